/*
 * Presents two or three tappable text rows in a themed dialog, with a single-row variant. Callers
 * choose the rows through the show and set methods, attach a listener per row and call show()
 * themselves, since none of those methods displays the dialog.
 */
package com.pelmevex.app63481.wedgit;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.pelmevex.app63481.R;
import com.wangjing.utilslibrary.DensityUtils;
import com.wangjing.utilslibrary.LogUtils;

public class ThreeItemDialog extends Dialog {
    public TextView firstText;
    public TextView secondText;
    public TextView thirdText;
    public View divider;
    public Context context;

    public ThreeItemDialog(Context context) {

        super(context, R.style.DialogTheme);
        this.context = context;
        initView();
    }

    public ThreeItemDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
        initView();
    }

    public final void initView() {

        setContentView(R.layout.dialog_custom_item);

        //获取控件

        firstText = findViewById(R.id.text_1);
        secondText = findViewById(R.id.text_2);
        thirdText = findViewById(R.id.text_3);
        // Within this class only showThreeItems touches this divider, and it makes it visible.
        divider = findViewById(R.id.divider_2);

        // Outside taps dismiss the dialog until showThreeItems turns that off, and no method in
        // this class turns it back on.
        setCanceledOnTouchOutside(true);
    }

    public void setFirstClickListener(View.OnClickListener listener) {
        firstText.setOnClickListener(listener);

    }

    public void setSecondClickListener(View.OnClickListener listener) {
        secondText.setOnClickListener(listener);

    }

    public void setThirdClickListener(View.OnClickListener listener) {
        thirdText.setOnClickListener(listener);

    }

    /**
     * Hides only the third row; the divider and the second row keep their visibility.
     */
    public void showTwoItems(String items1, String items2) {

        firstText.setText(items1);
        secondText.setText(items2);
        thirdText.setVisibility(View.GONE);

    }


    /**
     * Besides the texts, this fixes the first row at 48dp high with zero padding, centres it, and
     * gives all rows the same color and size, which setTextSize(float) reads as scaled pixels.
     */
    public void showThreeItems(String items1, String items2, String items3,int textColor,float textSize) {

        firstText.setHeight(DensityUtils.dip2px(context, 48f));
        firstText.setPadding(0, 0,0, 0);
        firstText.setGravity(Gravity.CENTER);

        firstText.setText(items1);
        secondText.setText(items2);
        thirdText.setText(items3);
        firstText.setTextColor(textColor);
        secondText.setTextColor(textColor);
        thirdText.setTextColor(textColor);
        firstText.setTextSize(textSize);
        secondText.setTextSize(textSize);
        thirdText.setTextSize(textSize);
        divider.setVisibility(View.VISIBLE);
        thirdText.setVisibility(View.VISIBLE);
        setCanceledOnTouchOutside(false);


    }
    /**
     * Hides rows two and three; setThreeTexts shows the third again but not the second.
     */
    public void showSingleItem(String text){
        firstText.setText(text);

        secondText.setVisibility(View.GONE);
        thirdText.setVisibility(View.GONE);
    }

    public TextView getFirstText() {
        return firstText;
    }

    public TextView getSecondText() {
        return secondText;
    }
    /**
     * Logs the first text and the first row view at error level under a fixed tag before filling
     * the rows.
     */
    public void setThreeTexts(String items1,String items2,String items3){
        LogUtils.e("jordan_test","first: "+items1);
        LogUtils.e("jordan_test","item1: "+firstText);
        this.firstText.setText(items1);
        this.secondText.setText(items2);
        this.thirdText.setText(items3);
        this.thirdText.setVisibility(View.VISIBLE);
    }

    public TextView getThirdText() {
        return thirdText;
    }
}
