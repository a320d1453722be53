/*
 * Builds a fixed view tree in the constructor: a full-width frame holding a 280dp white rounded
 * panel with a title, a message, a 1px rule and a row of cancel and confirm buttons split by a 1px
 * divider. Every show and set method funnels into setTexts, which sets each text and hides any
 * view whose text is empty, so the same dialog serves one- and two-button layouts. Both buttons
 * start with a shared listener that dismisses only while autoDismiss is true. A caller's own
 * listener replaces it entirely, so that path must dismiss the dialog itself. The getters hand out
 * the live views, several of them under more than one name.
 */
package dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A centred confirm dialog: a title, a message and a cancel and a confirm button, built in code.
 * The show* methods set the texts and show it; an empty title or button text hides that view.
 * Until a caller sets its own click listener, a button just dismisses (see setAutoDismiss).
 */
public class BaseConfirmDialog extends Dialog {

    private final FrameLayout root;
    private final LinearLayout container;
    private final TextView titleView;
    private final TextView contentView;
    private final View buttonDivider;
    private final TextView cancelView;
    private final TextView confirmView;
    /**
     * Read at click time, not at construction, so setAutoDismiss takes effect even after the
     * listeners are attached.
     */
    private boolean autoDismiss = true;

    public BaseConfirmDialog(Context context) {
        this(context, 0);
    }

    public BaseConfirmDialog(Context context, int themeResId) {
        super(context, themeResId);
        // Must come before setContentView below, because a window feature cannot be requested once
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        root = new FrameLayout(context);
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(dp(8));
        container.setBackground(background);
        // The width is fixed at 280dp, and the panel is centred inside the root frame whatever the
        // window width.
        FrameLayout.LayoutParams containerParams = new FrameLayout.LayoutParams(dp(280),
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        root.addView(container, containerParams);

        titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        titleView.setTextColor(Color.parseColor("#222222"));
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        titleView.setGravity(Gravity.CENTER);
        titleView.setPadding(dp(16), dp(20), dp(16), 0);
        container.addView(titleView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        contentView = new TextView(context);
        contentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        contentView.setTextColor(Color.parseColor("#666666"));
        contentView.setGravity(Gravity.CENTER);
        contentView.setPadding(dp(16), dp(16), dp(16), dp(20));
        // Lets clickable spans in a CharSequence message respond to taps.
        contentView.setMovementMethod(LinkMovementMethod.getInstance());
        container.addView(contentView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        View line = new View(context);
        line.setBackgroundColor(Color.parseColor("#E5E5E5"));
        // The height of 1 is in pixels, not dp.
        container.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        cancelView = button(context, "#666666");
        buttonDivider = new View(context);
        buttonDivider.setBackgroundColor(Color.parseColor("#E5E5E5"));
        confirmView = button(context, "#0072FF");
        // Weight 1 with width 0 splits the row evenly between the visible buttons; when one button
        // is GONE, the other takes the whole width.
        buttons.addView(cancelView, new LinearLayout.LayoutParams(0, dp(48), 1));
        buttons.addView(buttonDivider, new LinearLayout.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT));
        buttons.addView(confirmView, new LinearLayout.LayoutParams(0, dp(48), 1));
        container.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        // A View holds one click listener, so a caller's setOnClickListener discards this one, and
        // the button then no longer dismisses on its own.
        View.OnClickListener dismissOnClick = v -> {
            if (autoDismiss) {
                dismiss();
            }
        };
        cancelView.setOnClickListener(dismissOnClick);
        confirmView.setOnClickListener(dismissOnClick);
        setContentView(root);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (window != null) {
            // A transparent window background lets the panel's rounded corners show. The window is
            // made full width so that the root frame, not the system's default width, decides
            // where the panel sits.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private TextView button(Context context, String color) {
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        view.setTextColor(Color.parseColor(color));
        return view;
    }

    private int dp(float value) {
        // Rounds to the nearest pixel: at density 2.75, dp(8) is 8*2.75+0.5 = 22.5, truncated to
        // 22.
        return (int) (value * getContext().getResources().getDisplayMetrics().density + 0.5f);
    }

    /** False keeps the dialog open when a button with no listener of the caller's is tapped. */
    public void setAutoDismiss(boolean autoDismiss) {
        this.autoDismiss = autoDismiss;
    }

    /** Title, message and both buttons. */
    public void showInfo(String title, CharSequence content, String confirm, String cancel) {
        showContent(title, content, confirm, cancel);
    }

    /** Message and both buttons, no title. */
    public void showInfo(CharSequence content, String confirm, String cancel) {
        showContent(null, content, confirm, cancel);
    }

    public void showDialog(String title, CharSequence content, String confirm, String cancel) {
        showContent(title, content, confirm, cancel);
    }

    /** Shows the dialog with the texts it has. */
    public void showDialog() {
        show();
    }

    /** A message with the confirm button only. */
    public void showMessage(CharSequence content, String confirm) {
        showContent(null, content, confirm, null);
    }

    public void showContent(String title, CharSequence content, String confirm, String cancel) {
        setTexts(title, content, confirm, cancel);
        // setTexts runs before show, so the views are already hidden or shown when the dialog
        // first appears.
        show();
    }

    /** Sets the texts without showing. */
    public void setContent(CharSequence content, String confirm, String cancel) {
        setTexts(null, content, confirm, cancel);
    }

    void setTexts(String title, CharSequence content, String confirm, String cancel) {
        titleView.setText(title);
        // TextUtils.isEmpty treats null and "" alike, so passing null for the title, confirm or
        // cancel hides that view; showMessage and the no-title showInfo rely on this.
        titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        contentView.setText(content);
        contentView.setVisibility(TextUtils.isEmpty(content) ? View.GONE : View.VISIBLE);
        // The message gets more top space (24dp) when there is no title above it, and 12dp when
        // there is one.
        contentView.setPadding(dp(16), TextUtils.isEmpty(title) ? dp(24) : dp(12), dp(16), dp(20));
        confirmView.setText(confirm);
        confirmView.setVisibility(TextUtils.isEmpty(confirm) ? View.GONE : View.VISIBLE);
        cancelView.setText(cancel);
        cancelView.setVisibility(TextUtils.isEmpty(cancel) ? View.GONE : View.VISIBLE);
        // The divider shows only when both buttons show; with the confirm button alone, the row
        // has no split.
        buttonDivider.setVisibility(TextUtils.isEmpty(confirm) || TextUtils.isEmpty(cancel) ? View.GONE : View.VISIBLE);
    }

    public TextView getTitleView() {
        return titleView;
    }

    public TextView getContentTextView() {
        return contentView;
    }

    /** The white panel; its layout params are FrameLayout params. */
    public View getContainerView() {
        return container;
    }

    public TextView getConfirmButton() {
        return confirmView;
    }

    public TextView getCancelButton() {
        return cancelView;
    }

    /**
     * getPositiveButton, getSettingButton and getConfirmButton all return the same confirm view,
     * and getNegativeButton, getCancelView, getBackButton and getCancelButton all return the
     * cancel view.
     */
    public TextView getPositiveButton() {
        return confirmView;
    }

    public TextView getNegativeButton() {
        return cancelView;
    }

    public TextView getCancelView() {
        return cancelView;
    }

    /** The confirm button of the privacy dialog, which opens the settings. */
    public TextView getSettingButton() {
        return confirmView;
    }

    /** The cancel button of the privacy dialog, which goes back to the policy. */
    public TextView getBackButton() {
        return cancelView;
    }
}
