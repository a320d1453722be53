/*
 * Shows one picture that the user can zoom and pan. Glide loads the picture from its URL, and
 * fit() scales it to fill as much of the view as it can and centres it in the base matrix. The two
 * gesture detectors change only the user matrix, and apply() joins the two matrices into the one
 * the view draws. Setting a new drawable or changing the view's size refits the picture, and a new
 * drawable also drops any zoom and pan.
 */
package com.pelmevex.app63481.photoview.PhotoImageView;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;

/**
 * An image view for looking at one picture: it loads the picture from its URL, fits it to the
 * view, zooms it with two fingers (1x to 4x) and moves it with one; a double tap goes back to the
 * fitted size, and a long press is reported to the listener.
 */
public class PhotoImageView extends AppCompatImageView {

    /** Told when the picture is long pressed. */
    public interface OnImageLongClickListener {
        void onImageLongClick();
    }

    /**
     * Upper limit of zoom; the lower limit is 1, the fitted size.
     */
    private static final float MAX_ZOOM = 4f;

    /**
     * base fits and centres the drawable in the view, user holds the gesture zoom and pan in view
     * coordinates, and shown is base followed by user.
     */
    private final Matrix base = new Matrix();
    private final Matrix user = new Matrix();
    private final Matrix shown = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;
    /**
     * Product of the scale factors applied to user, kept within 1 to MAX_ZOOM; pan does not change
     * it.
     */
    private float zoom = 1f;
    private OnImageLongClickListener onImageLongClickListener;

    public PhotoImageView(Context context) {
        this(context, null);
    }

    public PhotoImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Clamps the step so zoom stays within 1 to MAX_ZOOM: at zoom 3 a step of 1.5
                // becomes 4/3 (zoom 4), and at zoom 1.2 a step of 0.5 becomes 1/1.2 (zoom 1).
                float factor = Math.max(1f / zoom, Math.min(detector.getScaleFactor(), MAX_ZOOM / zoom));
                zoom *= factor;
                user.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                apply();
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // Panning works only while zoomed in, so the fitted picture cannot be dragged.
                if (zoom > 1f) {
                    user.postTranslate(-distanceX, -distanceY);
                    apply();
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                zoom = 1f;
                user.reset();
                apply();
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                if (onImageLongClickListener != null) {
                    onImageLongClickListener.onImageLongClick();
                }
            }
        });
    }

    /** Loads the picture at url. */
    public void loadImage(String url) {
        Glide.with(getContext()).load(url).into(this);
    }

    public void setOnImageLongClickListener(OnImageLongClickListener onImageLongClickListener) {
        this.onImageLongClickListener = onImageLongClickListener;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // Each drawable, including each one Glide sets, starts unzoomed and refitted.
        zoom = 1f;
        user.reset();
        fit();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Before layout getWidth() is 0 and fit() leaves base as identity, so the real fit happens
        // here once the view has a size.
        fit();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        // Both detectors see every event. Returning true, including for the first touch, keeps the
        // rest of the gesture coming to this view.
        gestureDetector.onTouchEvent(event);
        return true;
    }

    private void fit() {
        Drawable drawable = getDrawable();
        base.reset();
        if (drawable != null && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0 && getWidth() > 0) {
            // Picks the smaller ratio so the whole picture fits: a 500x500 picture in a 1000x2000
            // view gets scale 2 (1000x1000), then is shifted down by (2000 - 1000) / 2 = 500.
            float scale = Math.min(getWidth() / (float) drawable.getIntrinsicWidth(), getHeight() / (float) drawable.getIntrinsicHeight());
            base.setScale(scale, scale);
            base.postTranslate((getWidth() - drawable.getIntrinsicWidth() * scale) / 2f, (getHeight() - drawable.getIntrinsicHeight() * scale) / 2f);
        }
        apply();
    }

    private void apply() {
        shown.set(base);
        // postConcat puts user after base, so gesture focus points and pan distances apply in view
        // pixels.
        shown.postConcat(user);
        setImageMatrix(shown);
    }
}
