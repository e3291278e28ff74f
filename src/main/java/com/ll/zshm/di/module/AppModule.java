/*
 * Binds the application object as the singleton Context for the whole graph.
 */
package com.ll.zshm.di.module;

import android.content.Context;

import com.ll.zshm.base.BaseApplication;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class AppModule {
    private final BaseApplication application;

    public AppModule(BaseApplication application) {
        this.application = application;
    }

    /**
     * Returning the application rather than an activity keeps this Context valid for the whole
     * process, not just one screen.
     */
    @Provides
    @Singleton
    Context provideContext() {
        return application;
    }
}
