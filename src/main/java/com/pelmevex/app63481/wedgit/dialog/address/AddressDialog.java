package com.pelmevex.app63481.wedgit.dialog.address;

/** SKELETON AddressDialog */
public class AddressDialog extends android.app.Dialog {

    public AddressDialog(android.content.Context context) {
        super(context);
    }
}
