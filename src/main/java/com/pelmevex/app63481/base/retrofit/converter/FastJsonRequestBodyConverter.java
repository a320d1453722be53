/*
 * Turns an outgoing Retrofit body object into a JSON request body: fastjson writes the value to
 * bytes using the given SerializeConfig, and the bytes are sent with a JSON, UTF-8 content type.
 */
package com.pelmevex.app63481.base.retrofit.converter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializeConfig;

import java.io.IOException;

import okhttp3.RequestBody;
import okhttp3.MediaType;

import retrofit2.Converter;

public final class FastJsonRequestBodyConverter<T> implements Converter<T, RequestBody> {

    /**
     * Parsed once and shared by all instances.
     */
    public static final MediaType MEDIA_TYPE = MediaType.parse("application/json; charset=UTF-8");
    public SerializeConfig serializeConfig;

    public FastJsonRequestBodyConverter(SerializeConfig serializeConfig) {
        this.serializeConfig = serializeConfig;
    }

    @Override
    public RequestBody convert(T value) throws IOException {
        return RequestBody.create(MEDIA_TYPE, JSON.toJSONBytes(value,
                serializeConfig));
    }

}
