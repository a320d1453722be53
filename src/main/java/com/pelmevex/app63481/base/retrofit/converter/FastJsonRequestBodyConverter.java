package com.pelmevex.app63481.base.retrofit.converter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializeConfig;

import java.io.IOException;

import m.b0;
import m.w;

import q.f_2;

public final class FastJsonRequestBodyConverter<T> implements f_2<T, b0> {

    /**
     * toJSONBytes emits UTF-8, so the declared charset matches the bytes sent.
     */
    public static final w MEDIA_TYPE = w.b("application/json; charset=UTF-8");
    public SerializeConfig serializeConfig;

    public FastJsonRequestBodyConverter(SerializeConfig serializeConfig) {
        this.serializeConfig = serializeConfig;
    }

    @Override
    public b0 convert(T value) throws IOException {
        // Serializes with the config from the factory rather than fastjson's defaults.
        return b0.create(MEDIA_TYPE, JSON.toJSONBytes(value,
                serializeConfig));
    }

}
