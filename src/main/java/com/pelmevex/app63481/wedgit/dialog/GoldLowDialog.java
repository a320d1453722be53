/*
 * The chained setters only store values; the description reaches the base dialog's views when show
 * runs, and the confirm button's listener is also set there.
 */
package com.pelmevex.app63481.wedgit.dialog;

import android.content.Context;

import com.pelmevex.app63481.util.ActivityLauncher;

import dialog.BaseConfirmDialog;

/** "Not enough gold" notice: the description, "取消" and a button that opens the recharge link. */
public class GoldLowDialog extends BaseConfirmDialog {

    /** Creates the dialog for a context. */
    public static class Factory {
        public static GoldLowDialog create(Context context) {
            return new GoldLowDialog(context);
        }
    }

    private String description;
    private String rightUrl;

    public GoldLowDialog(Context context) {
        super(context);
    }

    public GoldLowDialog setDescription(String description) {
        this.description = description;
        return this;
    }

    public GoldLowDialog setRightUrl(String url) {
        this.rightUrl = url;
        return this;
    }

    @Override
    public void show() {
        // The listener reads rightUrl when tapped, not when show runs, and closes the dialog
        // before opening the link.
        getConfirmButton().setOnClickListener(v -> {
            dismiss();
            ActivityLauncher.openUrl(getContext(), rightUrl, true);
        });
        setContent(description, "去充值", "取消");
        super.show();
    }
}
