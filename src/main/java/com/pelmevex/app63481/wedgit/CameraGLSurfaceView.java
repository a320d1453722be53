package com.pelmevex.app63481.wedgit;

import android.content.Context;
import android.util.AttributeSet;
import android.opengl.GLSurfaceView;

/**
 * The camera preview surface of the recording screens: a GLSurfaceView the camera frames are drawn on.
 */
public class CameraGLSurfaceView extends GLSurfaceView {

    public CameraGLSurfaceView(Context context) {
        this(context, null);
    }

    public CameraGLSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
