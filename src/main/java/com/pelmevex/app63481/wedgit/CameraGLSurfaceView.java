package com.pelmevex.app63481.wedgit;

/** SKELETON CameraGLSurfaceView */
public class CameraGLSurfaceView extends android.opengl.GLSurfaceView {

    public CameraGLSurfaceView(android.content.Context context) {
        super(context);
    }

    public CameraGLSurfaceView(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }
}
