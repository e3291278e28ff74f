/*
 * Serializable record of one recharge: order id, booth and owner names, money, addtime, card
 * number and payment type. Every field is read-only, with no setters.
 */
package com.ll.zshm.value;

import java.io.Serializable;

public class RechargeRecordValue implements Serializable {

    private String order_id;
    private String booth_name;
    private String owner_name;
    /**
     * A float, so a decimal amount is held only approximately.
     */
    private float money;
    private long addtime;
    /**
     * Kept as a String, so leading zeros in a card number are preserved.
     */
    private String card_number;
    private String payment_type;

    public String getOrder_id() {
        return order_id;
    }

    public String getBooth_name() {
        return booth_name;
    }

    public String getOwner_name() {
        return owner_name;
    }

    public float getMoney() {
        return money;
    }

    public long getAddtime() {
        return addtime;
    }

    public String getCard_number() {
        return card_number;
    }

    public String getPayment_type() {
        return payment_type;
    }
}
