// Stand-in for the Easemob chat SDK (com.easemob.chat, not served): one chat message.
package com.easemob.chat;

import java.util.HashMap;
import java.util.Map;

/**
 * A message: sender, receiver, time (ms) and its extension attributes.
 */
public class EMMessage {

    private final String from;
    private final String to;
    private final long msgTime;
    private final Map<String, Object> attributes = new HashMap<>();

    EMMessage(String from, String to, long msgTime) {
        this.from = from;
        this.to = to;
        this.msgTime = msgTime;
    }

    public String getFrom() {
        return from;
    }

    /** The other party of the conversation: the receiver. */
    public String getUserName() {
        return to;
    }

    public long getMsgTime() {
        return msgTime;
    }

    /** The attribute as text, or {@code defaultValue} when it is missing. */
    public String getStringAttribute(String name, String defaultValue) {
        Object value = attributes.get(name);
        return value == null ? defaultValue : value.toString();
    }

    /** The attribute as a number, or {@code defaultValue} when it is missing or not a number. */
    public int getIntAttribute(String name, int defaultValue) {
        Object value = attributes.get(name);
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        try {
            return value == null ? defaultValue : Integer.parseInt(value.toString());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }
}
