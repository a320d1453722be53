package com.pelmevex.app63481.wedgit;

/** SKELETON PayPwdEditText */
public class PayPwdEditText extends androidx.appcompat.widget.AppCompatEditText {

    public PayPwdEditText(android.content.Context context) {
        super(context);
    }

    public PayPwdEditText(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }
}
