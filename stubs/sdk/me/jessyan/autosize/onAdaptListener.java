// Stand-in for AndroidAutoSize (me.jessyan.autosize, JitPack only): the listener told before and after a screen is adapted.
package me.jessyan.autosize;

import android.app.Activity;

/**
 * Told around each adaptation; {@code target} is the adapted activity.
 */
public interface onAdaptListener {

    void onAdaptBefore(Object target, Activity activity);

    void onAdaptAfter(Object target, Activity activity);
}
