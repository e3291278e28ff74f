/*
 * Holds a card entry with its number, type name, price and type code, plus a selection flag.
 */
package com.ll.zshm.value;

public class CardNumberValue {

    private String card_no;
    private String typeName;
    private float price;
    private int type;
    /**
     * Only select can change after creation, and it starts as false.
     */
    private boolean select;

    public String getCard_no() {
        return card_no;
    }

    public String getTypeName() {
        return typeName;
    }

    public float getPrice() {
        return price;
    }

    public int getType() {
        return type;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
