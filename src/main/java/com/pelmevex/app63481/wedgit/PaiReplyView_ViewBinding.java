/*
 * Carries out PaiReplyView's @BindView declarations. The constructor finds each of the seven ids
 * in the source view, casts it, and stores it straight into the target's package-private field.
 * unbind nulls those fields and drops the target, so each binding can be cleared only once.
 */
package com.pelmevex.app63481.wedgit;

import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app63481.R;

public class PaiReplyView_ViewBinding<T extends PaiReplyView> implements Unbinder {
    protected T target;

    public PaiReplyView_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or has the wrong type; the
        // description string names the field in that error.
        target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
        target.cbEmoji = Utils.findRequiredViewAsType(source, R.id.cb_emoji, "field 'cbEmoji'", CheckBox.class);
        target.btnSend = Utils.findRequiredViewAsType(source, R.id.btn_send, "field 'btnSend'", TextView.class);
        target.emojiViewpager = Utils.findRequiredViewAsType(source, R.id.emoji_viewpager, "field 'emojiViewpager'", ViewPager.class);
        target.llReplyRoot = Utils.findRequiredViewAsType(source, R.id.ll_reply_root, "field 'llReplyRoot'", LinearLayout.class);
        target.circleIndicator = Utils.findRequiredViewAsType(source, R.id.circleIndicator, "field 'circleIndicator'", CircleIndicator.class);
        target.llEmojiRoot = Utils.findRequiredViewAsType(source, R.id.ll_emoji_root, "field 'llEmojiRoot'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.etInput = null;
        target.cbEmoji = null;
        target.btnSend = null;
        target.emojiViewpager = null;
        target.llReplyRoot = null;
        target.circleIndicator = null;
        target.llEmojiRoot = null;

        // Dropping the target reference releases the fragment and marks this binding as cleared.
        this.target = null;
    }
}
