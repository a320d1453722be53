package com.pelmevex.app63481.wedgit;

import android.content.Context;
import android.widget.Toast;

/** Toast creation that never fails on a missing context: uses the application context. */
public final class ToastCompat {

    private ToastCompat() {
    }

    public static Toast makeText(Context context, CharSequence text, int duration) {
        return Toast.makeText(context.getApplicationContext() != null ? context.getApplicationContext() : context, text, duration);
    }
}
