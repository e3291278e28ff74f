/*
 * One withdrawal record: type text, hidden name, float amount, addtime as a long and status text.
 * All fields are read-only, since there is no setter or constructor.
 */
package com.ll.zshm.value;

public class WithdrawValue {

    private String typeStr;
    private String hideName;
    private float amount;
    private long addtime;
    private String statusStr;

    public String getTypeStr() {
        return typeStr;
    }

    public String getHideName() {
        return hideName;
    }

    public float getAmount() {
        return amount;
    }

    public long getAddtime() {
        return addtime;
    }

    public String getStatusStr() {
        return statusStr;
    }
}
