package com.ll.zshm.base;

/**
 * UI层的统一接口
 */
public interface BaseView {
}
