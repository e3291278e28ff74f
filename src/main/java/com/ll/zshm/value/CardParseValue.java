/*
 * Holds two read-only lists of card number values, one for water cards and one for electric cards.
 */
package com.ll.zshm.value;

import java.util.List;

public class CardParseValue {

    private List<CardNumberValue> waterList;
    private List<CardNumberValue> electricList;

    public List<CardNumberValue> getWaterList() {
        return waterList;
    }

    public List<CardNumberValue> getElectricList() {
        return electricList;
    }
}
