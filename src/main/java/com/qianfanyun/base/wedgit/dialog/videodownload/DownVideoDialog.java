package com.qianfanyun.base.wedgit.dialog.videodownload;

/** SKELETON DownVideoDialog */
public class DownVideoDialog extends android.app.Dialog {

    public DownVideoDialog(android.content.Context context) {
        super(context);
    }
}
