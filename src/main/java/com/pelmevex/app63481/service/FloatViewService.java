package com.pelmevex.app63481.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Keeps a live room playing in a floating window after its screen is left. isFloatPlaying is true
 * while it plays, so other live rooms are not opened over it.
 */
public class FloatViewService extends Service {

    /** True while a live room plays in the floating window. */
    public static boolean isFloatPlaying;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        isFloatPlaying = true;
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        isFloatPlaying = false;
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
