package com.pelmevex.app63481.wedgit;

import android.os.CountDownTimer;

/**
 * Base of the app's countdowns (splash and full-screen ad): subclasses give onTick and onFinish,
 * start() runs it on the main looper and cancel() stops it.
 */
public abstract class CountDownTimerBase extends CountDownTimer {

    public CountDownTimerBase(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }
}
