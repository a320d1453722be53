package com.pelmevex.app63481.wedgit.dialog;

/** SKELETON PageJumpDialog */
public class PageJumpDialog extends android.app.Dialog {

    public PageJumpDialog(android.content.Context context) {
        super(context);
    }
}
