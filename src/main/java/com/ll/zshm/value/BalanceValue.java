/*
 * Holds one balance record: the resulting balance, the amount, the time, a description, and order,
 * payment, card, terminal and booth details, plus a flag for showing its details.
 */
package com.ll.zshm.value;

public class BalanceValue {

    private String balance;
    private String amount;
    private long addtime;
    private String typeDes;
    private String order_number;
    private String pay_type_name;
    private String member_card;
    private String pos_number;
    private String booth_name;
    /**
     * The only writable field; it holds local view state apart from the record's data and starts
     * as false.
     */
    private boolean showDetail;

    public String getBalance() {
        return balance;
    }

    public String getAmount() {
        return amount;
    }

    /**
     * Kept as a raw long; no unit or conversion is applied here.
     */
    public long getAddtime() {
        return addtime;
    }

    public String getTypeDes() {
        return typeDes;
    }

    public String getOrder_number() {
        return order_number;
    }

    public String getPay_type_name() {
        return pay_type_name;
    }

    public String getMember_card() {
        return member_card;
    }

    public String getPos_number() {
        return pos_number;
    }

    public String getBooth_name() {
        return booth_name;
    }

    public boolean isShowDetail() {
        return showDetail;
    }

    public void setShowDetail(boolean showDetail) {
        this.showDetail = showDetail;
    }
}
