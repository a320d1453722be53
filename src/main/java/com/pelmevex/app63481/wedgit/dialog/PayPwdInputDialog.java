package com.pelmevex.app63481.wedgit.dialog;

/** SKELETON PayPwdInputDialog */
public class PayPwdInputDialog extends android.app.Dialog {

    public PayPwdInputDialog(android.content.Context context) {
        super(context);
    }
}
