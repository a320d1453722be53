/*
 * Looks up each required child view of a login user-info screen by resource id and stores it in
 * the matching field of the activity, and unbind clears those fields again. Construction does all
 * lookups in one pass. Unbind may run only once per binding, since a second call finds the target
 * already null and throws.
 */
package com.pelmevex.app63481.activity.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app63481.R;
import com.pelmevex.app63481.wedgit.ClearableEditText;
import com.qianfanyun.base.wedgit.button.VariableStateButton;

public class OneClickLoginUserInfoActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields were filled; unbind sets it to null, which is how a repeated unbind is
     * detected.
     */
    public OneClickLoginUserInfoActivity target;

    /**
     * Searches the window's decor view, so the activity's content view must already be set or the
     * required lookups fail.
     */
    @UiThread
    public OneClickLoginUserInfoActivity_ViewBinding(OneClickLoginUserInfoActivity oneClickLoginUserInfoActivity) {
        this(oneClickLoginUserInfoActivity, oneClickLoginUserInfoActivity.getWindow().getDecorView());
    }

    /**
     * Every lookup here is required: if an id is absent from the view tree, ButterKnife throws an
     * IllegalStateException naming the field from the description string, so a layout that drops
     * one of these ids breaks construction.
     */
    @UiThread
    public OneClickLoginUserInfoActivity_ViewBinding(OneClickLoginUserInfoActivity oneClickLoginUserInfoActivity, View view) {
        this.target = oneClickLoginUserInfoActivity;
        // findRequiredViewAsType also casts the found view to the given class, so a view of
        // another type fails here rather than at later use.
        oneClickLoginUserInfoActivity.backRl = Utils.findRequiredViewAsType(view, R.id.rl_finish_oneclick_userinfo, "field 'backRl'", RelativeLayout.class);
        oneClickLoginUserInfoActivity.tvPhone = Utils.findRequiredViewAsType(view, R.id.tv_phone_oneclick_userinfo, "field 'tvPhone'", TextView.class);
        oneClickLoginUserInfoActivity.mUsernameEditText = Utils.findRequiredViewAsType(view, R.id.et_username_oneclick_userinfo, "field 'mUsernameEditText'", ClearableEditText.class);
        oneClickLoginUserInfoActivity.icon_regist_male = Utils.findRequiredViewAsType(view, R.id.icon_regist_male_oneclick_userinfo, "field 'icon_regist_male'", ImageView.class);
        oneClickLoginUserInfoActivity.icon_regist_female = Utils.findRequiredViewAsType(view, R.id.icon_regist_female_oneclick_userinfo, "field 'icon_regist_female'", ImageView.class);
        oneClickLoginUserInfoActivity.tv_female_label = Utils.findRequiredViewAsType(view, R.id.tv_female_label_oneclick_userinfo, "field 'tv_female_label'", TextView.class);
        oneClickLoginUserInfoActivity.tv_male_label = Utils.findRequiredViewAsType(view, R.id.tv_male_label_oneclick_userinfo, "field 'tv_male_label'", TextView.class);
        oneClickLoginUserInfoActivity.icon_regist_baomi = Utils.findRequiredViewAsType(view, R.id.icon_regist_baomi_oneclick_userinfo, "field 'icon_regist_baomi'", ImageView.class);
        oneClickLoginUserInfoActivity.tv_baomi_label = Utils.findRequiredViewAsType(view, R.id.tv_baomi_label_oneclick_userinfo, "field 'tv_baomi_label'", TextView.class);
        oneClickLoginUserInfoActivity.btn_next = Utils.findRequiredViewAsType(view, R.id.btn_next_oneclick_userinfo, "field 'btn_next'", VariableStateButton.class);
        // The divider only needs a plain View, so no cast is made.
        oneClickLoginUserInfoActivity.v_username_divider = Utils.findRequiredView(view, R.id.v_username_divider_oneclick_userinfo, "field 'v_username_divider'");
    }

    /**
     * Clears the same set of fields the constructor filled, so any field added there must also be
     * nulled here.
     */
    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        OneClickLoginUserInfoActivity oneClickLoginUserInfoActivity = this.target;
        if (oneClickLoginUserInfoActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the target marks this binding as spent, so a later call hits the exception
        // above.
        this.target = null;
        oneClickLoginUserInfoActivity.backRl = null;
        oneClickLoginUserInfoActivity.tvPhone = null;
        oneClickLoginUserInfoActivity.mUsernameEditText = null;
        oneClickLoginUserInfoActivity.icon_regist_male = null;
        oneClickLoginUserInfoActivity.icon_regist_female = null;
        oneClickLoginUserInfoActivity.tv_female_label = null;
        oneClickLoginUserInfoActivity.tv_male_label = null;
        oneClickLoginUserInfoActivity.icon_regist_baomi = null;
        oneClickLoginUserInfoActivity.tv_baomi_label = null;
        oneClickLoginUserInfoActivity.btn_next = null;
        oneClickLoginUserInfoActivity.v_username_divider = null;
    }
}
