package com.qianfanyun.base.wedgit.dialog.permission;

/** SKELETON StoragePermissionDialog */
public class StoragePermissionDialog extends android.app.Dialog {

    public StoragePermissionDialog(android.content.Context context) {
        super(context);
    }
}
