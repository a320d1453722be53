package com.qianfanyun.base.entity;

import com.pelmevex.app63481.R;

import java.io.Serializable;

/**
 * Server data of an empty state (a module item of type 140): its kind and the message to show.
 */
public class NoDataEntity implements Serializable {
    private String text;
    private String type;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * The picture for an empty-state type: the black-list picture for "blacklist" (the user is
     * blocked), the plain empty picture otherwise.
     */
    public static int getImg(String type) {
        if ("blacklist".equals(type)) {
            return R.mipmap.icon_pull_into_blacklist;
        }
        return R.mipmap.icon_empty;
    }
}
