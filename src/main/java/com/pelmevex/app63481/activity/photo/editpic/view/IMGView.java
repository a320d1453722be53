package com.pelmevex.app63481.activity.photo.editpic.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.pelmevex.app63481.activity.photo.editpic.core.DoodleMask;
import com.pelmevex.app63481.activity.photo.editpic.core.IMGMode;
import com.pelmevex.app63481.activity.photo.editpic.core.MskStyleMode;

/**
 * The picture editor's canvas: it shows the picture fitted to the view and, by mode, lets the
 * finger draw pen strokes (DOODLE) or mosaic strokes (MOSAIC) over it. In CLIP mode the picture
 * can be rotated by quarter turns; finishClip keeps the turns, cancelClip and resetClip go back to
 * the picture as it was when clipping began. exportBitmap gives the picture with its strokes.
 */
public class IMGView extends View {

    private final DoodleMask mask = new DoodleMask();
    private final Matrix toView = new Matrix();
    private final Matrix toPicture = new Matrix();
    private Bitmap picture;
    private Bitmap clipStart;
    private IMGMode mode = IMGMode.NONE;
    private MskStyleMode mosaicStyle = MskStyleMode.COMMONMSK;
    private int penColor = Color.WHITE;
    private Path stroke;
    private OnEditListener onEditListener;

    /** Told each time the picture is changed (a stroke or a turn). */
    public interface OnEditListener {
        void onEdit();
    }

    public IMGView(Context context) {
        this(context, null);
    }

    public IMGView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImageBitmap(Bitmap bitmap) {
        picture = bitmap;
        clipStart = null;
        mask.clear();
        requestLayout();
        invalidate();
    }

    public void setPenColor(int color) {
        penColor = color;
    }

    public void setDoodleMaskListener(DoodleMask.OnUndoStateListener listener) {
        mask.setOnUndoStateListener(listener);
    }

    public void setOnEditListener(OnEditListener onEditListener) {
        this.onEditListener = onEditListener;
    }

    public IMGMode getMode() {
        return mode;
    }

    /** Changes the mode; entering CLIP remembers the picture to go back to. */
    public void setMode(IMGMode mode) {
        if (mode == IMGMode.CLIP && this.mode != IMGMode.CLIP) {
            clipStart = picture;
        }
        this.mode = mode == null ? IMGMode.NONE : mode;
    }

    /** Chooses the mosaic style and switches to that mode. */
    public void changeMosaicStyle(IMGMode mode, MskStyleMode style) {
        mosaicStyle = style;
        setMode(mode);
    }

    public void undoDoodle() {
        mask.undoDoodle();
        invalidate();
    }

    public void undoMosaic() {
        mask.undoMosaic();
        invalidate();
    }

    /** Turns the picture a quarter to the right (strokes are drawn into it first). */
    public void rotate() {
        if (picture == null) {
            return;
        }
        Bitmap flat = exportBitmap();
        if (mode == IMGMode.CLIP && clipStart == picture) {
            clipStart = flat;
        }
        Matrix turn = new Matrix();
        turn.postRotate(90);
        picture = Bitmap.createBitmap(flat, 0, 0, flat.getWidth(), flat.getHeight(), turn, true);
        mask.clear();
        edited();
        requestLayout();
        invalidate();
    }

    /** Keeps the turns made while clipping. */
    public void finishClip() {
        clipStart = null;
        mode = IMGMode.NONE;
    }

    /** Drops the turns made while clipping and leaves clip mode. */
    public void cancelClip() {
        resetClip();
        clipStart = null;
        mode = IMGMode.NONE;
    }

    /** Drops the turns made while clipping, staying in clip mode. */
    public void resetClip() {
        if (clipStart != null && clipStart != picture) {
            picture = clipStart;
            mask.clear();
            requestLayout();
            invalidate();
        }
    }

    /** The picture with its strokes, at the picture's own size (null without a picture). */
    public Bitmap exportBitmap() {
        if (picture == null) {
            return null;
        }
        Bitmap out = picture.copy(Bitmap.Config.ARGB_8888, true);
        mask.draw(new Canvas(out), picture);
        return out;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY && picture != null && picture.getWidth() > 0) {
            int fitted = width * picture.getHeight() / picture.getWidth();
            height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST ? Math.min(fitted, height) : fitted;
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (picture == null) {
            return;
        }
        float scale = Math.min(getWidth() / (float) picture.getWidth(), getHeight() / (float) picture.getHeight());
        toView.setScale(scale, scale);
        toView.postTranslate((getWidth() - picture.getWidth() * scale) / 2f, (getHeight() - picture.getHeight() * scale) / 2f);
        toView.invert(toPicture);
        canvas.save();
        canvas.concat(toView);
        canvas.drawBitmap(picture, 0, 0, null);
        mask.draw(canvas, picture);
        canvas.restore();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (picture == null || (mode != IMGMode.DOODLE && mode != IMGMode.MOSAIC)) {
            return super.onTouchEvent(event);
        }
        float[] point = {event.getX(), event.getY()};
        toPicture.mapPoints(point);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                stroke = new Path();
                stroke.moveTo(point[0], point[1]);
                if (mode == IMGMode.DOODLE) {
                    mask.addDoodle(stroke, penColor);
                } else {
                    mask.addMosaic(stroke, mosaicStyle);
                }
                edited();
                break;
            case MotionEvent.ACTION_MOVE:
                if (stroke != null) {
                    stroke.lineTo(point[0], point[1]);
                }
                break;
            default:
                stroke = null;
                break;
        }
        invalidate();
        return true;
    }

    private void edited() {
        if (onEditListener != null) {
            onEditListener.onEdit();
        }
    }
}
