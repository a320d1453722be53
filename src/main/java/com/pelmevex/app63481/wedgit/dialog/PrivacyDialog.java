/*
 * Builds the privacy consent prompt on top of BaseConfirmDialog: a blocking dialog whose body
 * mixes plain text with two tappable links, one opening the privacy policy and one the service
 * agreement. The constructor runs initPrivacyDialog, which locks the dialog open, resizes its
 * container and builds the styled body once into spannableText. showPrivacyDialog then hands that
 * text, the title and two button labels to showContent. Auto-dismiss is off, so closing after a
 * button press depends on BaseConfirmDialog's button handling.
 */
package com.pelmevex.app63481.wedgit.dialog;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.pelmevex.app63481.R;
import com.pelmevex.app63481.util.AppNavigator;
import com.wangjing.utilslibrary.DensityUtils;
import com.wangjing.utilslibrary.SpanUtils;

import config.AppConstants;

import dialog.BaseConfirmDialog;

public class PrivacyDialog extends BaseConfirmDialog {

    public Context context;
    public SpannableStringBuilder spannableText;

    public PrivacyDialog(Context context) {
        super(context, R.style.DialogTheme);
        this.context = context;
        initPrivacyDialog();
    }

    public final void initPrivacyDialog() {
        // With auto-dismiss, outside touches and cancel all disabled, the dialog stays up until
        // code explicitly dismisses it.
        setAutoDismiss(false);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        TextView tvContent = getContentTextView();
        tvContent.setGravity(Gravity.START);
        // A transparent highlight removes the selection flash when a link span is tapped.
        tvContent.setHighlightColor(Color.TRANSPARENT);

        View confirmFrameLayout = getContainerView();

        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) confirmFrameLayout.getLayoutParams();
        // The container width is 82.6% of the screen width, truncated to int; a 1080 px screen
        // gives 892 px.
        params.width = (int) (DensityUtils.getScreenWidth(context) * 0.826);
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        confirmFrameLayout.setLayoutParams(params);

        // Adds 21 px of extra line spacing with multiplier 1; the padding values are raw pixels,
        // not dp.
        tvContent.setLineSpacing(21, 1);
        tvContent.setPadding(23, 19, 27, 21);
        // Caps the body height at the stored screen height minus 200 dp; a 2340 px screen at
        // density 3 gives 2340 - 600 = 1740 px.
        tvContent.setMaxHeight(AppConstants.screenHeight - DensityUtils.dp2px(context, 200));

        getCancelView().setTextColor(context.getResources().getColor(R.color.color_999999));
        setTitleColor();
        setPrivacyText(tvContent);
    }

    /**
     * Appends the string resources in reading order, setting each click span right after the
     * segment it targets so that only the privacy and service segments become links. The result is
     * stored in spannableText for showPrivacyDialog.
     */
    public final void setPrivacyText(TextView tvContent) {
        spannableText = SpanUtils.with(tvContent)
                .append(context.getString(R.string.base_function_dialog_content_if_not_allow))
                .append(context.getString(R.string.base_function_dialog_content_privacy))
                .setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        AppNavigator.openPrivacyPolicy(context);
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        // Starts from the default link state, then overrides the colour and
                        // removes the underline so the link shows as coloured text.
                        super.updateDrawState(ds);
                        ds.setColor(Color.parseColor("#4C9EE8"));
                        ds.setUnderlineText(false);
                    }
                }).append(context.getString(R.string.base_function_dialog_content_and))
                .append(context.getString(R.string.base_function_dialog_content_service))
                .setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        AppNavigator.openServiceAgreement(context);
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(Color.parseColor("#4C9EE8"));
                        ds.setUnderlineText(false);
                    }
                }).append("")
                .append(context.getString(R.string.base_function_dialog_content_we_not_provide) + context.getString(R.string.app_name) + context.getString(R.string.base_function_dialog_content_choose_mode))
                .append("").create();
    }

    /**
     * Reuses the spannableText built in the constructor, so repeated calls show the same body
     * without rebuilding it.
     */
    public void showPrivacyDialog() {
        showContent(context.getString(R.string.base_function_dialog_title), spannableText, context.getString(R.string.base_function_dialog_allow), context.getString(R.string.base_function_dialog_use_base));
    }

    public final void setTitleColor() {
        getTitleView().setTextColor(context.getResources().getColor(R.color.color_4c9ee8));
    }

}
