package com.pelmevex.app63481.wedgit;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * The gestures of a video page (tap: play/pause, double tap: like, long press: fast play). It
 * consumes the down event so the later taps and the long press reach it.
 */
public class VideoGestureListener extends GestureDetector.SimpleOnGestureListener {

    @Override
    public boolean onDown(MotionEvent e) {
        return true;
    }
}
