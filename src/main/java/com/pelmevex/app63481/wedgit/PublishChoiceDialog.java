package com.pelmevex.app63481.wedgit;

/** SKELETON PublishChoiceDialog */
public class PublishChoiceDialog extends android.app.Dialog {

    public PublishChoiceDialog(android.content.Context context) {
        super(context);
    }
}
