package com.pelmevex.app63481.wedgit.listVideo.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A video view for a row of a list: a TextureVideoView that a list screen starts when the row is
 * in view.
 */
public class ListTextureVideoView extends TextureVideoView {

    public ListTextureVideoView(Context context) {
        this(context, null);
    }

    public ListTextureVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Starts playing from the beginning. */
    public void startPlay() {
        start();
    }
}
