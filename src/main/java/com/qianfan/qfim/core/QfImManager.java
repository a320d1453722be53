package com.qianfan.qfim.core;

/** Entry points over the whole IM store. */
public final class QfImManager {

    private QfImManager() {
    }

    /** Deletes every conversation and message kept by the IM core. */
    public static void clearAllData() {
        ConversationManager.INSTANCE.clear();
        ImCore.INSTANCE.notifyUnreadChanged();
    }
}
