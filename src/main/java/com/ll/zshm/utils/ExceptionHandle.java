/*
 * Turns the Throwable from a failed request into a short message for the user.
 */
package com.ll.zshm.utils;

import com.google.gson.JsonParseException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.HttpException;

/**
 * 网络请求异常转成提示文字
 */
public class ExceptionHandle {

    /**
     * The checks run in this order and also match subclasses; any other type, and null, gets the
     * unknown-error text. A refused connection and a failed host lookup share one message.
     */
    public static String handleException(Throwable e) {
        if (e instanceof ConnectException || e instanceof UnknownHostException) {
            return "网络连接失败，请检查网络";
        } else if (e instanceof SocketTimeoutException) {
            return "网络连接超时";
        } else if (e instanceof HttpException) {
            return "服务器错误";
        } else if (e instanceof JsonParseException) {
            return "数据解析错误";
        }
        return "未知错误";
    }
}
