package com.pelmevex.app63481.wedgit;

/** SKELETON SuccessDialog */
public class SuccessDialog extends android.app.Dialog {

    public SuccessDialog(android.content.Context context) {
        super(context);
    }
}
