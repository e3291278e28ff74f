/*
 * Singleton root component built from AppModule and HttpModule; getHttpApi and getContext are the
 * only bindings that dependent components such as ActivityComponent can see.
 */
package com.ll.zshm.di;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.ll.zshm.base.HttpApi;
import com.ll.zshm.di.module.AppModule;
import com.ll.zshm.di.module.HttpModule;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {AppModule.class, HttpModule.class})
public interface AppComponent {
    HttpApi getHttpApi();

    Context getContext();

    void inject(Application application);

    void inject(Activity activity);
}
