/*
 * Builds the one-click login screen in code under the title layout. A button in the main color and
 * a plain text link go into a padded vertical column that is appended to the root. The button
 * starts SMS login and closes the current activity. The link swaps this fragment for the password
 * login and hands it the same arguments bundle.
 */
package com.pelmevex.app63481.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelmevex.app63481.R;
import com.pelmevex.app63481.activity.login.LoginSmsActivity;
import com.qianfanyun.base.BaseFragment;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;
import com.qianfanyun.base.wedgit.button.VariableStateButton;

/**
 * Login page for logging in with this phone's number. The number is confirmed by SMS code on
 * {@link LoginSmsActivity}; "其他方式登录" goes back to the password login with the same arguments
 * (argument "comeType" tells which page opened this one, e.g. "pwd").
 */
public class OneClickLoginFragment extends BaseFragment {

    /**
     * The bundle is kept as the arguments and later passed unchanged to LoginFragment when the
     * user picks another way to log in.
     */
    public static OneClickLoginFragment newInstance(Bundle bundle) {
        OneClickLoginFragment fragment = new OneClickLoginFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.title_onclicklogin;
    }

    @Override
    public void init() {
        // Back goes through the activity's normal back handling; the null check covers a click
        // that arrives after the fragment is detached.
        mRootView.findViewById(R.id.rl_finish_title_oneclick).setOnClickListener(v -> {
            if (getActivity() != null) {
                getActivity().onBackPressed();
            }
        });
        // 24dp converted to pixels: at density 2.0 this is 48px, giving the button 24px above and
        // below its text and the link 48px of space above it.
        int padding = (int) (24 * getResources().getDisplayMetrics().density);
        LinearLayout content = new LinearLayout(mContext);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER_HORIZONTAL);
        content.setPadding(padding, padding, padding, padding);

        VariableStateButton loginButton = new VariableStateButton(mContext);
        loginButton.setText("本机号码一键登录");
        loginButton.setPadding(0, padding / 2, 0, padding / 2);
        loginButton.setBgColor(ConfigHelper.getColorMainInt(mContext));
        // Unlike the back button, this lambda does not check getActivity before openPhoneLogin,
        // which does its own check before finishing.
        loginButton.setOnClickListener(v -> openPhoneLogin());
        content.addView(loginButton, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));

        TextView otherWay = new TextView(mContext);
        otherWay.setText("其他方式登录");
        otherWay.setPadding(0, padding, 0, 0);
        otherWay.setOnClickListener(v -> switchFragment(LoginFragment.newInstance(getArguments())));
        content.addView(otherWay);

        ((LinearLayout) mRootView).addView(content);
    }

    private void openPhoneLogin() {
        // Finishing the activity after starting SMS login means back from that screen does not
        // return here.
        startActivity(new Intent(mContext, LoginSmsActivity.class));
        if (getActivity() != null) {
            getActivity().finish();
        }
    }
}
