/*
 * Application entry point. onCreate stores the static instance, builds the Dagger AppComponent
 * from AppModule and HttpModule, and registers lifecycle callbacks that keep a list of living
 * activities. Activities reach the component through getAppComponent.
 */
package com.ll.zshm.base;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.ll.zshm.di.AppComponent;
import com.ll.zshm.di.DaggerAppComponent;
import com.ll.zshm.di.module.AppModule;
import com.ll.zshm.di.module.HttpModule;

import java.util.ArrayList;
import java.util.List;

public class BaseApplication extends Application {

    /**
     * Assigned in onCreate; getInstance returns null before the application's onCreate has run.
     */
    private static BaseApplication instance;
    private AppComponent appComponent;
    // 当前存活的Activity
    private List<Activity> activityList = new ArrayList<>();

    public static BaseApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Built once per process; every later getAppComponent call returns this same component.
        appComponent = DaggerAppComponent.builder()
                .appModule(new AppModule(this))
                .httpModule(new HttpModule())
                .build();
        // Each activity is added on create and removed on destroy, so the list keeps creation
        // order and holds only activities that have not been destroyed yet.
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                activityList.add(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                activityList.remove(activity);
            }
        });
    }

    public AppComponent getAppComponent() {
        return appComponent;
    }

    public List<Activity> getActivityList() {
        // Returns the live list itself, so changes made by a caller affect the tracking.
        return activityList;
    }
}
