package com.pelmevex.app63481.wedgit.dialog;

/** SKELETON NearbyDialog */
public class NearbyDialog extends android.app.Dialog {

    public NearbyDialog(android.content.Context context) {
        super(context);
    }
}
