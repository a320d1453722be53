package com.qianfanyun.base.wedgit.share;

/**
 * Blacklist actions picked in the share dialog of an (anonymous) profile page. Each action does
 * nothing by default; a page overrides the ones it handles.
 */
public abstract class ShareActionListener {
    public void onAddToBlacklist() {
    }

    public void onRemoveFromBlacklist() {
    }
}
