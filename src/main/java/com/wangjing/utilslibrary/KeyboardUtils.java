/*
 * Shows and hides the soft keyboard and reports its height changes for each activity. Registering
 * adds a global-layout listener to the activity's decor view. The listener is kept in a static map
 * so that unregistering removes the same instance. The map holds the activity until unregister is
 * called. On each layout pass the height is worked out again from the window's visible frame. The
 * callback runs only when the height differs from the last value.
 */
package com.wangjing.utilslibrary;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;

import java.util.HashMap;
import java.util.Map;

/**
 * Soft keyboard helpers: show/hide, and a listener told the keyboard's height whenever it changes
 * (measured from the visible frame of the activity's window).
 */
public class KeyboardUtils {

    private static final Map<Activity, ViewTreeObserver.OnGlobalLayoutListener> LISTENERS = new HashMap<>();

    /** Told the keyboard height in px (0 when hidden) after each change. */
    public interface OnSoftInputChangedListener {
        void onSoftInputChanged(int height);
    }

    public static void showSoftInput(View view) {
        // The view must be focusable and focused before the input method will attach to it.
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public static void hideKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view == null) {
            // With nothing focused, the decor view's window token is used, so the keyboard can
            // still be hidden.
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void registerSoftInputChangedListener(Activity activity, OnSoftInputChangedListener listener) {
        // Removing any earlier listener first keeps one listener per activity in the map and on
        // the decor view.
        unregisterSoftInputChangedListener(activity);
        final View decor = activity.getWindow().getDecorView();
        // The one-element array lets the lambda update the last height. It starts at the current
        // height, so registering alone triggers no callback.
        final int[] last = {keyboardHeight(decor)};
        ViewTreeObserver.OnGlobalLayoutListener layoutListener = () -> {
            int height = keyboardHeight(decor);
            if (height != last[0]) {
                last[0] = height;
                listener.onSoftInputChanged(height);
            }
        };
        decor.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        LISTENERS.put(activity, layoutListener);
    }

    public static void unregisterSoftInputChangedListener(Activity activity) {
        ViewTreeObserver.OnGlobalLayoutListener layoutListener = LISTENERS.remove(activity);
        if (layoutListener != null) {
            activity.getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        }
    }

    private static int keyboardHeight(View decor) {
        Rect visible = new Rect();
        decor.getWindowVisibleDisplayFrame(visible);
        // The keyboard height is the part of the root view below the visible frame. For example,
        // at density 3 the threshold is 300 px: a root of 2400 px with visible bottom 1500 gives
        // 900, which is reported. A bottom of 2256 gives 144, which is reported as 0.
        int hidden = decor.getRootView().getHeight() - visible.bottom;
        // small differences are the navigation bar, not the keyboard
        return hidden > DensityUtils.dp2px(decor.getContext(), 100) ? hidden : 0;
    }
}
