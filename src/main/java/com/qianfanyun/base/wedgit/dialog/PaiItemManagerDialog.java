package com.qianfanyun.base.wedgit.dialog;

/**
 * The manage menu of a pai (post) item in a feed. Its callers use only its listener, through which
 * the feed learns that the item was deleted or its author blacklisted.
 */
public class PaiItemManagerDialog {

    /** Told what the manage menu changed, so the feed can update its list. */
    public interface OnUpdateListListener {

        /** The item with this id was deleted. */
        void onDelete(int id);

        /** The user with this uid was blacklisted. */
        void onAddBlackList(int uid);
    }
}
