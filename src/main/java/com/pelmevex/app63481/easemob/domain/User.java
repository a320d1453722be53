/*
 * Chat user whose equality and hash depend only on the username, which must be non-null; toString
 * shows the nick, or the username when no nick is set.
 */
package com.pelmevex.app63481.easemob.domain;

import com.easemob.chat.EMContact;

/**
 * 环信用户类
 */
public class User extends EMContact {

    @Override
    public int hashCode() {
        return 17 * getUsername().hashCode();
    }

    @Override
    public boolean equals(Object o) {
        return o == null ? false : o instanceof User ? getUsername().equals(((User) o).getUsername()) : false;
    }

    @Override
    public String toString() {

        return nick == null ? username : nick;
    }

}
