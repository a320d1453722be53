/*
 * Draws a filled red heart shaped to the view's size, hidden at first through zero alpha.
 * playLikeAnimation makes it visible at 60% scale, grows it to 120% and then fades it out after a
 * pause. Calling it again cancels the running animation and starts over.
 */
package com.pelmevex.app63481.wedgit;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * The red heart that pops up where a video is double-tapped: playLikeAnimation shows it,
 * grows it and fades it out.
 */
public class VideoLikeView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path heart = new Path();

    public VideoLikeView(Context context) {
        this(context, null);
    }

    public VideoLikeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.rgb(0xFF, 0x3B, 0x5C));
        // Starts invisible, so only playLikeAnimation shows the heart.
        setAlpha(0f);
    }

    public void playLikeAnimation() {
        // Cancelling first lets a quick second double tap restart from 0.6 scale instead of
        // stacking animations.
        animate().cancel();
        setScaleX(0.6f);
        setScaleY(0.6f);
        setAlpha(1f);
        // The heart grows for 200ms, then waits 300ms and fades over 300ms. The start delay is
        // reset to 0 because the view's animator keeps the fade's 300ms delay.
        animate().setStartDelay(0).scaleX(1.2f).scaleY(1.2f).setDuration(200)
                .withEndAction(() -> animate().alpha(0f).setStartDelay(300).setDuration(300).start())
                .start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth();
        float h = getHeight();
        // The path is rebuilt on each draw from the current size. Two cubic curves run from the
        // bottom tip to the top notch and back, with control points outside the bounds to form the
        // lobes.
        heart.reset();
        heart.moveTo(w / 2, h * 0.9f);
        heart.cubicTo(-w * 0.2f, h * 0.45f, w * 0.25f, -h * 0.1f, w / 2, h * 0.3f);
        heart.cubicTo(w * 0.75f, -h * 0.1f, w * 1.2f, h * 0.45f, w / 2, h * 0.9f);
        canvas.drawPath(heart, paint);
    }
}
