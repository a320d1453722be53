package com.pelmevex.app63481.wedgit.dialog;

/** SKELETON DisplayTextDialog */
public class DisplayTextDialog extends android.app.Dialog {

    public DisplayTextDialog(android.content.Context context) {
        super(context);
    }
}
