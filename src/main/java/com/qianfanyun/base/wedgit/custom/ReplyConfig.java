package com.qianfanyun.base.wedgit.custom;

import java.io.Serializable;

/**
 * Settings of a reply box: its title (prefix + name), input hint, the anonymous option, and which
 * inputs it offers (text, emoticons, @, attachments with their options as JSON).
 */
public class ReplyConfig implements Serializable {
    public String page_title_pre;
    public String page_title_after;
    public String contentPlaceholder;
    /** The post's anonymous-reply setting. */
    public String hideUser;
    /** 1 requires login before replying. */
    public int login;
    /** 1 offers the text input. */
    public int content;
    public int style;
    /** 1 offers emoticons. */
    public int emoticon;
    /** 1 offers @ mentions. */
    public int at;
    /** Kinds of attachment offered. */
    public int attach;
    public int filter_type;
    /** Name of the page's JS function called back with the reply. */
    public String callBackName;
    /** Attachment options, as JSON. */
    public String attach_options;

    /** The title of the box: prefix then name. */
    public String getTitle() {
        return (page_title_pre == null ? "" : page_title_pre) + (page_title_after == null ? "" : page_title_after);
    }
}
