/*
 * Fluent builder for request parameter maps; build returns the same backing HashMap, so later puts
 * on the returned map still change it.
 */
package com.ll.zshm.utils;

import java.util.HashMap;
import java.util.Map;

/**
 * 请求参数构建
 */
public class ParamsMap {

    private Map<String, Object> params = new HashMap<>();

    public static ParamsMap create() {
        return new ParamsMap();
    }

    public ParamsMap putParams(String key, Object value) {
        params.put(key, value);
        return this;
    }

    public Map<String, Object> build() {
        return params;
    }
}
