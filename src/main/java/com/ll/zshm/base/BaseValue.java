/*
 * Wraps each server response as a code, a message and a typed data payload.
 */
package com.ll.zshm.base;

/**
 * 接口返回的统一外层结构
 */
public class BaseValue<T> {

    private String code;
    private String msg;
    private T data;

    /**
     * Only the exact string "200" counts as success; a null code gives false.
     */
    public boolean isSuccess() {
        return "200".equals(code);
    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
