package com.qianfanyun.base.wedgit;

import android.content.Context;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatEditText;

/**
 * An EditText for replies and chat input, in which text may be pasted.
 */
public class PasteEditText extends AppCompatEditText {

    public PasteEditText(Context context) {
        this(context, null);
    }

    public PasteEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
