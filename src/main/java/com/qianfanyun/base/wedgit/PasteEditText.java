package com.qianfanyun.base.wedgit;

/** SKELETON PasteEditText */
public class PasteEditText extends androidx.appcompat.widget.AppCompatEditText {

    public PasteEditText(android.content.Context context) {
        super(context);
    }

    public PasteEditText(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }
}
