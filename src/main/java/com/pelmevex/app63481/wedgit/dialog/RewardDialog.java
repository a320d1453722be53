package com.pelmevex.app63481.wedgit.dialog;

/** SKELETON RewardDialog */
public class RewardDialog extends android.app.Dialog {

    public RewardDialog(android.content.Context context) {
        super(context);
    }
}
