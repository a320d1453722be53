package com.qianfanyun.base.wedgit.share;

/**
 * Actions on a user picked in the share dialog of a profile page. Each action does nothing by
 * default; a page overrides the ones it handles.
 */
public abstract class ShareActionCallback {
    public void onAddBlacklist() {
    }

    public void onRemoveBlacklist() {
    }

    public void onRemoveFans() {
    }
}
