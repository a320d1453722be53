package com.pelmevex.app63481.wedgit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The first-time hint over a video telling the user that a double tap likes it; a tap hides it.
 */
public class VideoLikeHintView extends LinearLayout {

    public VideoLikeHintView(Context context) {
        this(context, null);
    }

    public VideoLikeHintView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        if (getChildCount() == 0) {
            TextView text = new TextView(context);
            text.setText("双击点赞");
            addView(text);
        }
        setOnClickListener(v -> setVisibility(GONE));
    }
}
