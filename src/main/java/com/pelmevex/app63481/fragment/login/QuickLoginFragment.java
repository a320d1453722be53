/*
 * Shows the SMS-code login screen as a single TextView holding its title. onCreateView inflates no
 * layout and builds no input controls, so code that reads the public view fields must not assume
 * that creating the view has set them.
 */
package com.pelmevex.app63481.fragment.login;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import com.dd.processbutton.iml.ActionProcessButton;

/**
 * Quick (SMS code) login form.
 */
public class QuickLoginFragment extends Fragment {

    // View fields filled by the ButterKnife binding of this screen.
    public EditText et_phone;
    public TextView tv_regist;
    public TextView tv_forget;
    public Button btn_sms;
    public EditText et_verify_code;
    public ImageView icon_phone;
    public ImageView icon_code;
    public ActionProcessButton btn_login;
    public ImageView btnQq;
    public ImageView btnWeibo;
    public ImageView btnWeixin;
    public View view_left;
    public View view_right;
    public RelativeLayout rl_thirdlogin_tip;
    public LinearLayout ll_third;
    public RelativeLayout rl_check;
    public View view_check;
    public ImageView imv_check;
    public EditText et_check;
    public ImageView icon_check;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is built in code from the inflater's context rather than inflated, so container
        // is not used and nothing is attached to it here.
        TextView titleView = new TextView(inflater.getContext());
        titleView.setText("验证码登录");
        return titleView;
    }
}
