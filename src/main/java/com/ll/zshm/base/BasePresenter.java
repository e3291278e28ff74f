package com.ll.zshm.base;

/**
 * Presenter层的统一接口
 */
public interface BasePresenter<T extends BaseView> {

    /**
     * 绑定View
     */
    void attachView(T baseView);

    /**
     * 解绑View
     */
    void detachView();
}
