/*
 * Fits the image's width to the view's content width with one uniform scale and pins its top or
 * bottom edge, recomputing the matrix on each size, drawable or alignment change.
 */
package com.pelmevex.app63481.wedgit;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView that, with scale type MATRIX, scales its image to the view's width and aligns it to
 * the top or the bottom edge, cropping the other edge.
 */
public class AlignedImageView extends AppCompatImageView {

    /** Which edge of the image stays visible. */
    public enum AlignType {
        TOP, BOTTOM
    }

    private AlignType alignType = AlignType.TOP;

    public AlignedImageView(Context context) {
        super(context);
    }

    public AlignedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAlignType(AlignType alignType) {
        this.alignType = alignType;
        applyMatrix();
    }

    public AlignType getAlignType() {
        return alignType;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        applyMatrix();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        applyMatrix();
    }

    private void applyMatrix() {
        Drawable drawable = getDrawable();
        // Other scale types ignore the image matrix, so nothing is done for them.
        if (getScaleType() != ScaleType.MATRIX || drawable == null) {
            return;
        }
        int viewWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int viewHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        int imageWidth = drawable.getIntrinsicWidth();
        int imageHeight = drawable.getIntrinsicHeight();
        // Before layout the sizes are 0, and a drawable without an intrinsic size reports -1; in
        // either case the matrix is left unchanged.
        if (viewWidth <= 0 || viewHeight <= 0 || imageWidth <= 0 || imageHeight <= 0) {
            return;
        }
        // Example: content 300x300 and image 600x800 give scale 0.5 and a 300x400 image; TOP crops
        // 100 px at the bottom, BOTTOM shifts it by 300 - 400 = -100, cropping the top.
        float scale = (float) viewWidth / imageWidth;
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        if (alignType == AlignType.BOTTOM) {
            matrix.postTranslate(0, viewHeight - imageHeight * scale);
        }
        setImageMatrix(matrix);
    }
}
