/*
 * Builds the application-wide component. The Builder collects the two modules, initialize wraps
 * each module's factory in a DoubleCheck provider, and the getters return the resulting instances.
 * build() must run before any getter is called.
 */
package com.ll.zshm.di;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.ll.zshm.base.HttpApi;
import com.ll.zshm.di.module.AppModule;
import com.ll.zshm.di.module.AppModule_ProvideContextFactory;
import com.ll.zshm.di.module.HttpModule;
import com.ll.zshm.di.module.HttpModule_ProvideHttpApiFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerAppComponent implements AppComponent {
  private Provider<HttpApi> provideHttpApiProvider;

  private Provider<Context> provideContextProvider;

  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // DoubleCheck lets the factory run at most once: the first get() creates the HttpApi and every
    // later call returns that same instance.
    this.provideHttpApiProvider =
        DoubleCheck.provider(HttpModule_ProvideHttpApiFactory.create(builder.httpModule));
    this.provideContextProvider =
        DoubleCheck.provider(AppModule_ProvideContextFactory.create(builder.appModule));
  }

  @Override
  public HttpApi getHttpApi() {
    return provideHttpApiProvider.get();
  }

  @Override
  public Context getContext() {
    return provideContextProvider.get();
  }

  @Override
  public void inject(Application application) {}

  @Override
  public void inject(Activity activity) {}

  public static final class Builder {
    private AppModule appModule;

    private HttpModule httpModule;

    private Builder() {}

    public AppComponent build() {
      // AppModule has no default, so calling build() without appModule(...) throws
      // IllegalStateException; an HttpModule is created here when none was supplied.
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      if (httpModule == null) {
        this.httpModule = new HttpModule();
      }
      return new DaggerAppComponent(this);
    }

    public Builder appModule(AppModule appModule) {
      // A null module is rejected at once with NullPointerException, instead of failing later in
      // build().
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder httpModule(HttpModule httpModule) {
      this.httpModule = Preconditions.checkNotNull(httpModule);
      return this;
    }
  }
}
