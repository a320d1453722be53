package com.pelmevex.app63481.wedgit.camera;

/** SKELETON UnClickGLSurfaceView */
public class UnClickGLSurfaceView extends android.opengl.GLSurfaceView {

    public UnClickGLSurfaceView(android.content.Context context) {
        super(context);
    }

    public UnClickGLSurfaceView(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }
}
