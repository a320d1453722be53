package com.qianfanyun.base.wedgit.button;

/** SKELETON VariableStateButton */
public class VariableStateButton extends androidx.appcompat.widget.AppCompatButton {

    public VariableStateButton(android.content.Context context) {
        super(context);
    }

    public VariableStateButton(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }
}
