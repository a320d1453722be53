package com.qianfan.qfim.core;

import com.qianfan.qfim.db.dbhelper.model.im.QfConversation;
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The conversations kept in memory, by chat type and id. A message belongs to the conversation of
 * its peer: the receiver for a message I sent, the sender otherwise (the group id for groups).
 */
public final class ConversationManager {

    public static final ConversationManager INSTANCE = new ConversationManager();

    private final Map<String, QfConversation> conversations = new LinkedHashMap<>();

    private ConversationManager() {
    }

    private static String key(String id, int type) {
        return type + ":" + id;
    }

    /** The conversation with id (created empty if new). */
    public synchronized QfConversation getConversation(String id, int type) {
        String k = key(id, type);
        QfConversation c = conversations.get(k);
        if (c == null) {
            c = new QfConversation(id, type);
            conversations.put(k, c);
        }
        return c;
    }

    /** Stores the message in its conversation and returns that conversation. */
    public QfConversation addMessage(QfMessage message) {
        String peer = message.getChatType() == 2 || message.getDirection() == 1 ? message.getTo() : message.getFrom();
        QfConversation c = getConversation(peer, message.getChatType());
        c.addMessage(message);
        return c;
    }

    public synchronized List<QfConversation> getAllConversations() {
        return new ArrayList<>(conversations.values());
    }

    public synchronized int getUnreadCount() {
        int n = 0;
        for (QfConversation c : conversations.values()) {
            n += c.getUnreadCount();
        }
        return n;
    }

    public synchronized void removeConversation(String id, int type) {
        conversations.remove(key(id, type));
    }

    /** Forgets every conversation. */
    public synchronized void clear() {
        conversations.clear();
    }
}
