/*
 * Groups a read-only list of balance entries under a single day string.
 */
package com.ll.zshm.value;

import java.util.List;

public class IncomeValue {

    private String day;
    private List<BalanceValue> list;

    public String getDay() {
        return day;
    }

    public List<BalanceValue> getList() {
        return list;
    }
}
