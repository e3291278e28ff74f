/*
 * Immutable result of a login step: a success flag, a code string and an error string, all set
 * once in the constructor and only read afterwards.
 */
package com.ll.zshm.value.event;

public class WxLoginRefreshValue {

    private boolean success;
    private String code;
    private String errorStr;

    /**
     * No argument is checked, so code and errorStr can be null.
     */
    public WxLoginRefreshValue(boolean success, String code, String errorStr) {
        this.success = success;
        this.code = code;
        this.errorStr = errorStr;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getCode() {
        return code;
    }

    public String getErrorStr() {
        return errorStr;
    }
}
