package com.qianfan.qfim.db.dbhelper.model.im;

import java.util.ArrayList;
import java.util.List;

/** The messages of one chat (a user or a group), oldest first. type 1 is a single chat, 2 a group. */
public class QfConversation {

    private final String id;
    private final int type;
    private final List<QfMessage> messages = new ArrayList<>();

    public QfConversation(String id, int type) {
        this.id = id;
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    /** The messages, oldest first: the live list, so removing from it deletes the message. */
    public synchronized List<QfMessage> getMessageList() {
        return messages;
    }

    public synchronized QfMessage getLastMessage() {
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }

    /** Adds the message, or replaces the stored one with the same id. */
    public synchronized void addMessage(QfMessage message) {
        for (int i = 0; i < messages.size(); i++) {
            if (messages.get(i).getMsgId().equals(message.getMsgId())) {
                messages.set(i, message);
                return;
            }
        }
        messages.add(message);
    }

    public synchronized QfMessage findMessage(String msgId) {
        for (QfMessage m : messages) {
            if (m.getMsgId().equals(msgId)) {
                return m;
            }
        }
        return null;
    }

    public synchronized void removeMessage(String msgId) {
        messages.removeIf(m -> m.getMsgId().equals(msgId));
    }

    public synchronized int getUnreadCount() {
        int n = 0;
        for (QfMessage m : messages) {
            if (m.getDirection() == 0 && m.getUnread() != 2) {
                n++;
            }
        }
        return n;
    }

    /** Marks every message read for the signed-in user uid (the messages are that user's). */
    public synchronized void markAllMessageRead(String uid) {
        for (QfMessage m : messages) {
            m.setUnread(2);
        }
    }

    public synchronized void clear() {
        messages.clear();
    }
}
