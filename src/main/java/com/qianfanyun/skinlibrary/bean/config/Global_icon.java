package com.qianfanyun.skinlibrary.bean.config;

/** Global icons of the site config; chat holds the chat-related switches. */
public class Global_icon {

    private Chat chat;

    public Chat getChat() {
        return chat;
    }

    public void setChat(Chat chat) {
        this.chat = chat;
    }
}
