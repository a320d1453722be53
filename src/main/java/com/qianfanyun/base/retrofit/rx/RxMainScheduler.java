package com.qianfanyun.base.retrofit.rx;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.FlowableTransformer;

/** Delivers a stream's items and end on the Android main thread. */
public final class RxMainScheduler {

    private RxMainScheduler() {
    }

    public static <T> FlowableTransformer<T, T> transformer() {
        return upstream -> upstream.observeOn(AndroidSchedulers.mainThread());
    }

    public static <T> FlowableTransformer<T, T> getTransformer() {
        return transformer();
    }
}
