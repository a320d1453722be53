package com.pelmevex.app63481.wedgit;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * A ConstraintLayout with a "lightning" shine: a light diagonal band that sweeps over the children
 * again and again while it runs. startLightning()/stopLightning() run and stop it; with autoRun
 * set it starts by itself when the layout is attached to a window.
 */
public class LightningConstraintLayout extends ConstraintLayout {

    private static final long SWEEP_DURATION = 1500L;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Matrix matrix = new Matrix();
    private LinearGradient gradient;
    private ValueAnimator animator;
    private float progress = -1f;
    private boolean autoRun;

    public LightningConstraintLayout(Context context) {
        this(context, null);
    }

    public LightningConstraintLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LightningConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
    }

    /**
     * Whether the shine starts by itself when the layout is attached to a window.
     */
    public void setAutoRun(boolean autoRun) {
        this.autoRun = autoRun;
        if (autoRun && isAttachedToWindow()) {
            startLightning();
        }
    }

    /**
     * Starts the sweep (again from the left edge if it already runs).
     */
    public void startLightning() {
        stopLightning();
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(SWEEP_DURATION);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(animation -> {
            progress = (float) animation.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    /**
     * Stops the sweep and removes the band.
     */
    public void stopLightning() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        progress = -1f;
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The band is a third of the width wide, transparent at both edges.
        float band = w / 3f;
        gradient = new LinearGradient(0, 0, band, h,
                new int[]{0x00FFFFFF, 0x66FFFFFF, 0x00FFFFFF}, null, Shader.TileMode.CLAMP);
        paint.setShader(gradient);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (progress < 0 || gradient == null) {
            return;
        }
        float band = getWidth() / 3f;
        // The band travels from fully left of the view to fully right of it.
        matrix.setTranslate(-band + (getWidth() + band) * progress, 0);
        gradient.setLocalMatrix(matrix);
        canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (autoRun && animator == null) {
            startLightning();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        stopLightning();
        super.onDetachedFromWindow();
    }
}
