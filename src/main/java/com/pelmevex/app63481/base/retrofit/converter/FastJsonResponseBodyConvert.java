package com.pelmevex.app63481.base.retrofit.converter;

import com.alibaba.fastjson.JSON;

import java.io.IOException;
import java.lang.reflect.Type;

import m.d0;

import q.f_2;

public final class FastJsonResponseBodyConvert<T> implements f_2<d0, T> {

    public Type type;

    public FastJsonResponseBodyConvert(Type type) {
        this.type = type;
    }

    @Override
    public T convert(d0 value) throws IOException {
        // The type fixed at construction decides what the text is parsed into.
        return JSON.parseObject(value.M(), this.type);
    }
}
