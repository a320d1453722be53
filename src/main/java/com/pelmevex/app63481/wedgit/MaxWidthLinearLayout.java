/*
 * A LinearLayout that caps its measured width at maxWidth by rewriting the width MeasureSpec
 * before normal measuring; a maxWidth of 0 leaves measuring unchanged.
 */
package com.pelmevex.app63481.wedgit;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.wangjing.utilslibrary.DensityUtils;

public class MaxWidthLinearLayout extends LinearLayout{
    public int maxWidth;
    public int screenWidth;

    public MaxWidthLinearLayout(Context context) {
        super(context);
        // Screen width is read once here, and setMaxWidthPercent always scales this stored value.
        screenWidth = DensityUtils.getScreenWidth(context);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // maxWidth starts at 0, so there is no cap until a setter runs.
        if(maxWidth==0){
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }else{
            int widthMode = View.MeasureSpec.getMode(widthMeasureSpec);
            int widthSize = View.MeasureSpec.getSize(widthMeasureSpec);

            // The cap applies in every mode; an UNSPECIFIED width becomes AT_MOST maxWidth, other
            // modes are kept. An EXACTLY parent therefore gets exactly maxWidth when it asked for more.
            if (widthMode == View.MeasureSpec.EXACTLY && widthSize > maxWidth)
                widthSize = this.maxWidth;

            if (widthMode == View.MeasureSpec.UNSPECIFIED) {
                widthSize = this.maxWidth;
                widthMode = View.MeasureSpec.AT_MOST;
            }

            if (widthMode == View.MeasureSpec.AT_MOST && widthSize > this.maxWidth)
                widthSize = this.maxWidth;

            widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(widthSize, widthMode);

            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    public int getMaxWidth() {
        return maxWidth;
    }

    public void setMaxWidthPercent(float widthPercent){
        // The cast truncates: a screen width of 1080 and 0.8 give 864.
        this.maxWidth = (int) ((float)screenWidth * widthPercent);
    }
    /**
     * Neither setter requests a layout, so a new cap takes effect on the next measure pass.
     */
    public void setMaxWidth(int maxWidth) {
        this.maxWidth = maxWidth;
    }
}
