/*
 * Dagger module that provides the Activity passed to its constructor, scoped so that one component
 * sees one instance.
 */
package com.ll.zshm.di.module;

import android.app.Activity;

import com.ll.zshm.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

@Module
public class ActivityModule {
    private final Activity activity;

    public ActivityModule(Activity activity) {
        this.activity = activity;
    }

    @Provides
    @ActivityScope
    Activity provideActivity() {
        return activity;
    }
}
