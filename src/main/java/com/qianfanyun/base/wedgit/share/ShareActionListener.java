package com.qianfanyun.base.wedgit.share;

/** Blacklist actions picked in the share dialog of an (anonymous) profile page. */
public interface ShareActionListener {
    void onAddToBlacklist();

    void onRemoveFromBlacklist();
}
