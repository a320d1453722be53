/*
 * Holds a redirect target from the server: the address in redirct_url and its label in
 * redirect_name.
 */
package com.pelmevex.app63481.entity.chat;

import java.io.Serializable;

/**
 * Server data of chat admin direct, parsed by fastjson.
 */
public class ChatAdminDirectEntity implements Serializable {
    /**
     * The spelling redirct_url must stay, because the parser matches the server's key through this
     * setter name.
     */
    private String redirct_url;
    private String redirect_name;

    public String getRedirct_url() {
        return redirct_url;
    }

    public void setRedirct_url(String redirct_url) {
        this.redirct_url = redirct_url;
    }

    public String getRedirect_name() {
        return redirect_name;
    }

    public void setRedirect_name(String redirect_name) {
        this.redirect_name = redirect_name;
    }
}
