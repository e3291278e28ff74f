package com.ll.zshm.value;

import java.io.Serializable;

/**
 * Serializable record of one order in a contract: detail id, money, creation time, payment time,
 * payment name and status. Payment time, payment name and status have setters, so they can change
 * after the object is filled, while the other fields stay read-only.
 */
public class ContractOrderValue implements Serializable {

    private String order_detail_id;
    /**
     * Held as a float, so a decimal amount such as 0.1 is stored only approximately.
     */
    private float money;
    private long addtime;
    private long payment_time;
    private String payment_name;
    private int status;

    public String getOrder_detail_id() {
        return order_detail_id;
    }

    public float getMoney() {
        return money;
    }

    public long getAddtime() {
        return addtime;
    }

    public long getPayment_time() {
        return payment_time;
    }

    public void setPayment_time(long payment_time) {
        this.payment_time = payment_time;
    }

    public String getPayment_name() {
        return payment_name;
    }

    public void setPayment_name(String payment_name) {
        this.payment_name = payment_name;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
