/*
 * Supplies HttpApi to the Dagger graph by calling provideHttpApi on the HttpModule it holds.
 */
package com.ll.zshm.di.module;

import com.ll.zshm.base.HttpApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HttpModule_ProvideHttpApiFactory implements Factory<HttpApi> {
  private final HttpModule module;

  public HttpModule_ProvideHttpApiFactory(HttpModule module) {
    this.module = module;
  }

  @Override
  public HttpApi get() {  
    return Preconditions.checkNotNull(
        module.provideHttpApi(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HttpApi> create(HttpModule module) {  
    return new HttpModule_ProvideHttpApiFactory(module);
  }

  /** Proxies {@link HttpModule#provideHttpApi()}. */
  public static HttpApi proxyProvideHttpApi(HttpModule instance) {  
    return instance.provideHttpApi();
  }
}
