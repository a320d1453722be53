// Stand-in for the Easemob chat SDK (com.easemob.chat, not served): a chat contact.
package com.easemob.chat;

/**
 * A contact: its user name and nickname.
 */
public class EMContact {

    protected String username;
    protected String nick;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }
}
