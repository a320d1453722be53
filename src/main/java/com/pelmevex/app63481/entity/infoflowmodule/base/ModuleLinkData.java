package com.pelmevex.app63481.entity.infoflowmodule.base;

import java.io.Serializable;

/**
 * Server data of a titled, linked item of an info-flow module, parsed by fastjson: its id, title,
 * link (direct) and whether opening it needs a login.
 */
public class ModuleLinkData implements Serializable {
    private String direct;
    private String id;
    private String need_login;
    private String title;

    public String getDirect() {
        return direct;
    }

    public void setDirect(String direct) {
        this.direct = direct;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNeed_login() {
        return need_login;
    }

    public void setNeed_login(String need_login) {
        this.need_login = need_login;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
