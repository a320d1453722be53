/*
 * Shows a page whose whole content is a single title text view reading 你的资料. The public view
 * fields are declared for a layout binding and are not set in onCreate.
 */
package com.pelmevex.app63481.activity.login;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import com.pelmevex.app63481.wedgit.ClearableEditText;
import com.qianfanyun.base.wedgit.button.VariableStateButton;

/**
 * Fills name and gender after a one-click login.
 */
public class OneClickLoginUserInfoActivity extends AppCompatActivity {

    // View fields filled by the ButterKnife binding of this screen.
    public RelativeLayout backRl;
    public TextView tvPhone;
    public ClearableEditText mUsernameEditText;
    public ImageView icon_regist_male;
    public ImageView icon_regist_female;
    public TextView tv_female_label;
    public TextView tv_male_label;
    public ImageView icon_regist_baomi;
    public TextView tv_baomi_label;
    public VariableStateButton btn_next;
    public View v_username_divider;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView titleView = new TextView(this);
        titleView.setText("你的资料");
        // setContentView makes this one text view the entire content, so none of the declared view
        // fields appear on screen from this method.
        setContentView(titleView);
    }
}
