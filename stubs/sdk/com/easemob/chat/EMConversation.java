// Stand-in for the Easemob chat SDK (com.easemob.chat, not served): a conversation held in memory.
package com.easemob.chat;

import java.util.ArrayList;
import java.util.List;

/**
 * The messages exchanged with one user (or group), oldest first, and how many are unread.
 */
public class EMConversation {

    /** What kind of party the conversation is with. */
    public enum EMConversationType {
        Chat
    }

    private final List<EMMessage> messages = new ArrayList<>();
    private int unreadCount;

    /** A copy of the messages, oldest first. */
    public synchronized List<EMMessage> getAllMessages() {
        return new ArrayList<>(messages);
    }

    /** The newest message, or null when there is none. */
    public synchronized EMMessage getLastMessage() {
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }

    public synchronized void markAllMessagesAsRead() {
        unreadCount = 0;
    }
}
