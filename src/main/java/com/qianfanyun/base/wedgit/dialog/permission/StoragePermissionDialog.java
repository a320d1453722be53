package com.qianfanyun.base.wedgit.dialog.permission;

import android.content.Context;

import dialog.BaseConfirmDialog;

/**
 * Explains, before the system asks, why the storage permission is needed, with the
 * purpose given, and the buttons to go on or not. Callers set the button listeners.
 */
public class StoragePermissionDialog extends BaseConfirmDialog {

    public StoragePermissionDialog(Context context, String purpose) {
        super(context);
        setContent("需要存储权限：用于" + purpose + "，需要您允许使用存储权限", "去允许", "取消");
    }
}
