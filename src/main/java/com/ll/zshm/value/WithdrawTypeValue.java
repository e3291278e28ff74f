/*
 * Serializable withdrawal account: a numeric type with its display text, hidden and real names, an
 * account and a bank name.
 */
package com.ll.zshm.value;

import java.io.Serializable;

public class WithdrawTypeValue implements Serializable {

    private int type;
    private String typeStr;
    /**
     * The masked name and the real name are stored separately, so display code can pick whichever
     * one it needs.
     */
    private String hideName;
    private String realName;
    private String account;
    private String bank_name;

    public int getType() {
        return type;
    }

    public String getTypeStr() {
        return typeStr;
    }

    public String getHideName() {
        return hideName;
    }

    public String getRealName() {
        return realName;
    }

    public String getAccount() {
        return account;
    }

    public String getBank_name() {
        return bank_name;
    }
}
