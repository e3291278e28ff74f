/*
 * Supplies one HttpApi per singleton component, backed by an OkHttp client with fixed timeouts and
 * a header interceptor.
 */
package com.ll.zshm.di.module;

import android.text.TextUtils;

import com.ll.zshm.base.HttpApi;
import com.ll.zshm.utils.UserUtils;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import dagger.Module;
import dagger.Provides;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import javax.inject.Singleton;

@Module
public class HttpModule {

    @Provides
    @Singleton
    HttpApi provideHttpApi() {
        // Connecting waits up to 15 seconds; reads and writes each wait up to 30.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                // 登录后每个请求带上 token
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Request request = chain.request();
                        // The token is read on every request, not when the client is built, so a
                        // login or logout applies from the next call.
                        String token = UserUtils.getToken();
                        // With no stored token the request is sent unchanged, without a token
                        // header.
                        if (!TextUtils.isEmpty(token)) {
                            request = request.newBuilder().header("token", token).build();
                        }
                        return chain.proceed(request);
                    }
                })
                .build();
        return new HttpApi(okHttpClient);
    }
}
