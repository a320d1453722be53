package com.qianfanyun.base.wedgit.share;

/** Actions on a user picked in the share dialog of a profile page. */
public interface ShareActionCallback {
    void onAddBlacklist();

    void onRemoveBlacklist();

    void onRemoveFans();
}
