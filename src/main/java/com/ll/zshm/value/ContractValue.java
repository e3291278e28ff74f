/*
 * Serializable summary of one contract: order id, stall id, name, booth name, money, creation and
 * start times, a numeric status with its display text, a denial reason, a path, and the
 * ContractOrderValue entries that belong to it. There is no constructor or setter, so every value
 * comes from whatever fills the object.
 */
package com.ll.zshm.value;

import java.io.Serializable;
import java.util.List;

public class ContractValue implements Serializable {

    private String order_id;
    private int stallId;
    private String name;
    private String booth_name;
    private float money;
    private long addtime;
    private long start_time;
    /**
     * status is the raw code and statusStr its display text; nothing here keeps the two in step.
     */
    private int status;
    private String statusStr;
    private String denial_reason;
    private String path;
    /**
     * Serializing a contract also serializes each entry in this list, which works because
     * ContractOrderValue is Serializable.
     */
    private List<ContractOrderValue> orderList;

    public String getOrder_id() {
        return order_id;
    }

    public int getStallId() {
        return stallId;
    }

    public String getName() {
        return name;
    }

    public String getBooth_name() {
        return booth_name;
    }

    public float getMoney() {
        return money;
    }

    public long getAddtime() {
        return addtime;
    }

    public long getStart_time() {
        return start_time;
    }

    public int getStatus() {
        return status;
    }

    public String getStatusStr() {
        return statusStr;
    }

    public String getDenial_reason() {
        return denial_reason;
    }

    public String getPath() {
        return path;
    }

    public List<ContractOrderValue> getOrderList() {
        return orderList;
    }
}
