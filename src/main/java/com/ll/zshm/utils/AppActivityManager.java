/*
 * Singleton that reports how many activities are alive by reading the list BaseApplication keeps;
 * it holds no state of its own.
 */
package com.ll.zshm.utils;

import com.ll.zshm.base.BaseApplication;

/**
 * 当前存活的Activity（由 BaseApplication 维护）
 */
public class AppActivityManager {

    private static AppActivityManager instance = new AppActivityManager();

    public static AppActivityManager getInstance() {
        return instance;
    }

    public int size() {
        return BaseApplication.getInstance().getActivityList().size();
    }
}
