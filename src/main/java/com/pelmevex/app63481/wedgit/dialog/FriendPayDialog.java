package com.pelmevex.app63481.wedgit.dialog;

/** SKELETON FriendPayDialog */
public class FriendPayDialog extends android.app.Dialog {

    public FriendPayDialog(android.content.Context context) {
        super(context);
    }
}
