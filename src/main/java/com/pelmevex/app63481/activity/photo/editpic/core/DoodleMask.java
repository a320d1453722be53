package com.pelmevex.app63481.activity.photo.editpic.core;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;

import java.util.ArrayList;
import java.util.List;

/**
 * The strokes drawn over a picture being edited, in picture coordinates: pen (doodle) strokes with
 * their colour and mosaic strokes with their style. Each kind can be undone stroke by stroke, and
 * the listener hears whether an undo is still possible.
 */
public class DoodleMask {

    /** Told whether the last doodle or mosaic stroke can be undone. */
    public interface OnUndoStateListener {
        void onMosaicUndoStateChanged(boolean canCancel);

        void onDoodleUndoStateChanged(boolean canCancel);
    }

    private static final float DOODLE_WIDTH = 12f;
    private static final float MOSAIC_WIDTH = 48f;

    private final List<Path> doodlePaths = new ArrayList<>();
    private final List<Integer> doodleColors = new ArrayList<>();
    private final List<Path> mosaicPaths = new ArrayList<>();
    private final List<MskStyleMode> mosaicStyles = new ArrayList<>();
    private OnUndoStateListener listener;

    public void setOnUndoStateListener(OnUndoStateListener listener) {
        this.listener = listener;
    }

    public void addDoodle(Path path, int color) {
        doodlePaths.add(path);
        doodleColors.add(color);
        notifyDoodle();
    }

    public void addMosaic(Path path, MskStyleMode style) {
        mosaicPaths.add(path);
        mosaicStyles.add(style);
        notifyMosaic();
    }

    public void undoDoodle() {
        if (!doodlePaths.isEmpty()) {
            doodlePaths.remove(doodlePaths.size() - 1);
            doodleColors.remove(doodleColors.size() - 1);
        }
        notifyDoodle();
    }

    public void undoMosaic() {
        if (!mosaicPaths.isEmpty()) {
            mosaicPaths.remove(mosaicPaths.size() - 1);
            mosaicStyles.remove(mosaicStyles.size() - 1);
        }
        notifyMosaic();
    }

    /** Removes every stroke (the picture under them changed). */
    public void clear() {
        doodlePaths.clear();
        doodleColors.clear();
        mosaicPaths.clear();
        mosaicStyles.clear();
        notifyDoodle();
        notifyMosaic();
    }

    public boolean isEmpty() {
        return doodlePaths.isEmpty() && mosaicPaths.isEmpty();
    }

    /**
     * Draws the strokes onto a canvas in picture coordinates: mosaic strokes first (they show a
     * coarse or blurred copy of the picture), then the pen strokes.
     */
    public void draw(Canvas canvas, Bitmap picture) {
        if (picture != null && !mosaicPaths.isEmpty()) {
            Paint coarse = mosaicPaint(picture, 24, false);
            Paint blur = mosaicPaint(picture, 6, true);
            for (int i = 0; i < mosaicPaths.size(); i++) {
                canvas.drawPath(mosaicPaths.get(i), mosaicStyles.get(i) == MskStyleMode.BLUR ? blur : coarse);
            }
        }
        Paint pen = strokePaint(DOODLE_WIDTH);
        for (int i = 0; i < doodlePaths.size(); i++) {
            pen.setColor(doodleColors.get(i));
            canvas.drawPath(doodlePaths.get(i), pen);
        }
    }

    /** A stroke paint whose fill is the picture shrunk by factor and stretched back. */
    private static Paint mosaicPaint(Bitmap picture, int factor, boolean smooth) {
        int w = Math.max(1, picture.getWidth() / factor);
        int h = Math.max(1, picture.getHeight() / factor);
        Bitmap small = Bitmap.createScaledBitmap(picture, w, h, smooth);
        Bitmap big = Bitmap.createScaledBitmap(small, picture.getWidth(), picture.getHeight(), smooth);
        Paint paint = strokePaint(MOSAIC_WIDTH);
        paint.setShader(new BitmapShader(big, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        return paint;
    }

    private static Paint strokePaint(float width) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeWidth(width);
        return paint;
    }

    private void notifyDoodle() {
        if (listener != null) {
            listener.onDoodleUndoStateChanged(!doodlePaths.isEmpty());
        }
    }

    private void notifyMosaic() {
        if (listener != null) {
            listener.onMosaicUndoStateChanged(!mosaicPaths.isEmpty());
        }
    }
}
