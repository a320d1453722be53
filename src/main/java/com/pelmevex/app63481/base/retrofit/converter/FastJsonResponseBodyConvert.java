/*
 * Parses a response body into the Type Retrofit asked for: the whole body is read into one string,
 * which fastjson then maps onto that type.
 */
package com.pelmevex.app63481.base.retrofit.converter;

import com.alibaba.fastjson.JSON;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;

public final class FastJsonResponseBodyConvert<T> implements Converter<ResponseBody, T> {

    public Type type;

    public FastJsonResponseBodyConvert(Type type) {
        this.type = type;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        return JSON.parseObject(value.string(), this.type);
    }
}
