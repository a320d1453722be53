package com.pelmevex.app63481.wedgit.camera.progress;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * The thin bar across the camera screen that shows how much of the video is recorded.
 */
public class SectionProgressBar extends ProgressBar {

    public SectionProgressBar(Context context) {
        this(context, null);
    }

    public SectionProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
    }
}
