package com.pelmevex.app63481.util;

/**
 * Counts the seconds the app spends in the background: {@link #start()} ticks {@link #count} once
 * a second; resuming an activity sets count back to 0.
 */
public final class BackgroundTimer {

    /** Seconds since the app went to the background (0 while in front). */
    public static volatile int count;

    private static java.util.Timer timer;

    private BackgroundTimer() {
    }

    public static synchronized void start() {
        stop();
        count = 0;
        timer = new java.util.Timer("BackgroundTimer", true);
        timer.scheduleAtFixedRate(new java.util.TimerTask() {
            @Override
            public void run() {
                count++;
            }
        }, 1000, 1000);
    }

    public static synchronized void stop() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
