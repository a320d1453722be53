package com.qianfanyun.base.wedgit.dialog;

/** SKELETON PaiItemManagerDialog */
public class PaiItemManagerDialog extends android.app.Dialog {

    public PaiItemManagerDialog(android.content.Context context) {
        super(context);
    }
}
