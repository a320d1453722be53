package com.qianfanyun.base.entity.event.pai;

/**
 * EventBus event: the user picked a greeting in the greeting dialog: the user to greet, the greeting text id, and the tag of the screen that opened the dialog.
 */
public class PaiGreetEvent {
    private final int uid;
    private final int notifytext_id;
    private final String tag;

    public PaiGreetEvent(int uid, int notifytext_id, String tag) {
        this.uid = uid;
        this.notifytext_id = notifytext_id;
        this.tag = tag;
    }

    public int getUid() {
        return uid;
    }

    public int getNotifytext_id() {
        return notifytext_id;
    }

    public String getTag() {
        return tag;
    }
}
