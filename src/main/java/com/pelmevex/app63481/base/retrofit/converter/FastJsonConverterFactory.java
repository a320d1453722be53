/*
 * Supplies Retrofit with fastjson-based converters: outgoing request bodies are serialized with
 * the SerializeConfig the factory holds, and response bodies are parsed into whatever Type
 * Retrofit asks for. The config is fixed at construction and handed to every request converter the
 * factory creates, so they all share one config object.
 */
package com.pelmevex.app63481.base.retrofit.converter;

import com.alibaba.fastjson.serializer.SerializeConfig;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * 添加Fastjson转换器
 */
public class FastJsonConverterFactory extends Converter.Factory {
    /**
     * Never null, because the constructor rejects null, and the same object is passed to each
     * request converter.
     */
    public final SerializeConfig serializeConfig;

    /**
     * 添加Fastjson转换器
     * 实例化使用的是 SerializeConfig.getGlobalInstance()
     */
    public static FastJsonConverterFactory create() {
        return create(SerializeConfig.getGlobalInstance());
    }

    /**
     * 添加Fastjson转换器
     */
    public static FastJsonConverterFactory create(SerializeConfig serializeConfig) {
        return new FastJsonConverterFactory(serializeConfig);
    }

    public FastJsonConverterFactory(SerializeConfig serializeConfig) {
        if (serializeConfig == null) {
            throw new NullPointerException("serializeConfig == null");
        }
        this.serializeConfig = serializeConfig;
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
        return new FastJsonRequestBodyConverter<>(serializeConfig);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // Keeps the full generic Type, so a return type such as List<Foo> is parsed into Foo
        // elements rather than generic JSON objects.
        return new FastJsonResponseBodyConvert<>(type);
    }

}
