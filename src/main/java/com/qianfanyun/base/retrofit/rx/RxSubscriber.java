package com.qianfanyun.base.retrofit.rx;

import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.retrofit.RetrofitTemp;

import org.reactivestreams.Subscription;

import io.reactivex.rxjava3.core.FlowableSubscriber;
import retrofit2.HttpException;

/**
 * The subscriber of a request stream unwrapped by {@link RxIoScheduler}: each item goes to
 * onSuccess; a non-zero ret goes to the app's error handler and then to onOtherRet; any other
 * error to onFail with the HTTP code (0 without an HTTP answer). onAfter runs once at the end.
 */
public abstract class RxSubscriber<T> implements FlowableSubscriber<T> {

    public abstract void onSuccess(T t);

    public abstract void onOtherRet(BaseEntity<T> entity, int ret);

    public abstract void onFail(Throwable e, int code);

    public void onAfter() {
    }

    @Override
    public void onSubscribe(Subscription s) {
        s.request(Long.MAX_VALUE);
    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onError(Throwable e) {
        try {
            if (e instanceof RetException) {
                BaseEntity<T> entity = (BaseEntity<T>) ((RetException) e).getEntity();
                RetrofitTemp.INSTANCE.handleRet(entity.getRet(), entity.getText(), "");
                onOtherRet(entity, entity.getRet());
            } else {
                RetrofitTemp.INSTANCE.handleFailure("", getClass().getName());
                onFail(e, e instanceof HttpException ? ((HttpException) e).code() : 0);
            }
        } finally {
            onAfter();
        }
    }

    @Override
    public void onComplete() {
        onAfter();
    }
}
