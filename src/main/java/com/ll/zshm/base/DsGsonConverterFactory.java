/*
 * Retrofit converter factory that hands both response parsing and request body encoding to a
 * single GsonConverterFactory built with the default Gson. Instances come only from create(),
 * because the constructor is private.
 */
package com.ll.zshm.base;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Gson 转换器（交给 GsonConverterFactory 处理）
 */
public final class DsGsonConverterFactory extends Converter.Factory {

    /**
     * Every converter this factory returns comes from this one delegate.
     */
    private final GsonConverterFactory factory = GsonConverterFactory.create();

    public static DsGsonConverterFactory create() {
        return new DsGsonConverterFactory();
    }

    private DsGsonConverterFactory() {
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        return factory.responseBodyConverter(type, annotations, retrofit);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
        return factory.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit);
    }
}
