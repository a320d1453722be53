// Stand-in for the Easemob chat SDK (com.easemob.chat, not served): an in-memory chat manager; no chat server is reached.
package com.easemob.chat;

import java.util.Hashtable;

/**
 * Keeps the conversations of this process by user name. A conversation asked for by name is made
 * when it does not exist yet.
 */
public class EMChatManager {

    private static final EMChatManager INSTANCE = new EMChatManager();

    private final Hashtable<String, EMConversation> conversations = new Hashtable<>();

    public static EMChatManager getInstance() {
        return INSTANCE;
    }

    /** The conversation with {@code username}, made empty if there is none yet. */
    public EMConversation getConversationByType(String username, EMConversation.EMConversationType type) {
        synchronized (conversations) {
            EMConversation conversation = conversations.get(username);
            if (conversation == null) {
                conversation = new EMConversation();
                conversations.put(username, conversation);
            }
            return conversation;
        }
    }

    /** Drops the conversation with {@code username}; true if there was one. */
    public boolean deleteConversation(String username) {
        return conversations.remove(username) != null;
    }

    /** The live table of conversations by user name (lock it while iterating). */
    public Hashtable<String, EMConversation> getAllConversations() {
        return conversations;
    }
}
