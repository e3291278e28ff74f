/*
 * Serializable property order: order id, owner and booth names, money, addtime, status and a list
 * of PropertySubOrderValue entries. All fields are read-only, with no setters or constructor.
 */
package com.ll.zshm.value;

import java.io.Serializable;
import java.util.List;

public class PropertyOrderValue implements Serializable {

    private String order_id;
    private String owner_name;
    private String booth_name;
    /**
     * A float, so decimal amounts are held only approximately.
     */
    private float money;
    private long addtime;
    private int status;
    /**
     * Serializing the order also serializes each sub-order held in this list.
     */
    private List<PropertySubOrderValue> orderList;

    public String getOrder_id() {
        return order_id;
    }

    public String getOwner_name() {
        return owner_name;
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

    public int getStatus() {
        return status;
    }

    public List<PropertySubOrderValue> getOrderList() {
        return orderList;
    }
}
