package com.pelmevex.app63481.wedgit.dialog;

/** SKELETON PageSelectDialog */
public class PageSelectDialog extends android.app.Dialog {

    public PageSelectDialog(android.content.Context context) {
        super(context);
    }
}
