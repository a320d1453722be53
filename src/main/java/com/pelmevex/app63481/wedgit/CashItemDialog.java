/*
 * Presents up to three tappable text rows in a themed dialog that closes on an outside tap;
 * callers choose how many rows show through showSingleItem, showTwoItems or setThreeTexts and
 * attach one click listener per row.
 */
package com.pelmevex.app63481.wedgit;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.pelmevex.app63481.R;
import com.wangjing.utilslibrary.LogUtils;

public class CashItemDialog extends Dialog {
    public TextView firstText;
    public TextView secondText;
    public TextView thirdText;

    public CashItemDialog(Context context) {

        super(context,R.style.DialogTheme);
        initView();
    }

    public CashItemDialog(Context context, int theme) {
        super(context, theme);
        initView();
    }


    public final void initView() {

        setContentView(R.layout.dialog_custom_cash_item);

        //获取控件
        firstText = findViewById( R.id.text_1);
        secondText = findViewById( R.id.text_2);
        thirdText = findViewById( R.id.text_3);

        setCanceledOnTouchOutside(true);
    }

    /**
     * Listeners go on the row TextViews; the dialog sets none itself and does not dismiss on a row
     * tap.
     */
    public  void setFirstClickListener(View.OnClickListener listener){
        firstText.setOnClickListener(listener);

    }
    public  void setSecondClickListener(View.OnClickListener listener){
        secondText.setOnClickListener(listener);

    }
    public  void setThirdClickListener(View.OnClickListener listener){
        thirdText.setOnClickListener(listener);

    }


    /**
     * None of the row setters calls show(), and the second row keeps whatever visibility it had
     * before.
     */
    public void showTwoItems(String items1, String items2) {

        firstText.setText(items1);
        secondText.setText(items2);
        thirdText.setVisibility(View.GONE);

    }

    public TextView getFirstText() {
        return firstText;
    }

    public TextView getSecondText() {
        return secondText;
    }
    /**
     * Hides rows two and three. Only setThreeTexts makes them visible again.
     */
    public void showSingleItem(String text){
        firstText.setText(text);

        secondText.setVisibility(View.GONE);
        thirdText.setVisibility(View.GONE);
    }
    /**
     * Logs the first text and the first row view at error level under a fixed tag, then fills all
     * three rows and makes rows two and three visible.
     */
    public void setThreeTexts(String items1,String items2,String items3){
        LogUtils.e("jordan_test","first: "+items1);
        LogUtils.e("jordan_test","item1: "+firstText);
        this.firstText.setText(items1);
        this.secondText.setText(items2);
        this.thirdText.setText(items3);
        this.secondText.setVisibility(View.VISIBLE);
        this.thirdText.setVisibility(View.VISIBLE);
    }

    public TextView getThirdText() {
        return thirdText;
    }
}
