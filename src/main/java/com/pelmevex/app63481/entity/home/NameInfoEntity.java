/*
 * Holds a nickname, a list of strings and a need_change flag from the server, each filled by
 * fastjson through its setter.
 */
package com.pelmevex.app63481.entity.home;

import java.io.Serializable;
import java.util.List;

/**
 * Server data of name info, parsed by fastjson.
 */
public class NameInfoEntity implements Serializable {
    private List<String> list;

    public List<String> getList() {
        return list;
    }

    public void setList(List<String> list) {
        this.list = list;
    }

    private String nickname;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    /**
     * A boxed Integer, so an absent need_change stays null and must be checked before unboxing.
     */
    private Integer need_change;

    public Integer getNeed_change() {
        return need_change;
    }

    public void setNeed_change(Integer need_change) {
        this.need_change = need_change;
    }
}
