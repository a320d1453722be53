package com.qianfanyun.base.retrofit.rx;

import com.qianfanyun.base.entity.BaseEntity;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.FlowableTransformer;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Runs a request stream on the io scheduler and unwraps its {@link BaseEntity}: ret 0 goes on as
 * the data, any other ret (or a missing body) ends the stream with a {@link RetException}.
 * A null data with ret 0 cannot travel in Rx, so it also ends the stream that way.
 */
public final class RxIoScheduler {

    private RxIoScheduler() {
    }

    public static <T> FlowableTransformer<BaseEntity<T>, T> transformer() {
        return upstream -> upstream.subscribeOn(Schedulers.io()).flatMap(entity -> {
            if (entity.getRet() == 0 && entity.getData() != null) {
                return Flowable.just(entity.getData());
            }
            return Flowable.error(new RetException(entity));
        });
    }

    public static <T> FlowableTransformer<BaseEntity<T>, T> getTransformer() {
        return transformer();
    }
}
