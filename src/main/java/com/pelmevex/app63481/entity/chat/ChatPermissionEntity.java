/*
 * Permission flags for one conversation: relation markers, forbid state and reason, display name,
 * member count, group id, media support, close state and notice muting. Most are plain ints, and
 * the accessors apply no range checks to any of them.
 */
package com.pelmevex.app63481.entity.chat;

public class ChatPermissionEntity {
    /**
     * me_relative : 1
     * users_relative : 0
     */

    public int me_relative;
    public int is_forbid;
    public String user_forbid;
    public int users_relative;
    public String show_name;
    public int user_num;
    /**
     * Defaults to 0 when never set; the setter accepts any int.
     */
    public int gid;
    public int support_media;
    public int is_close;
    public int ignore_notice;
    public String forbid_reason;


    public int getSupport_media() {
        return support_media;
    }

    public void setSupport_media(int support_media) {
        this.support_media = support_media;
    }

    public int getIs_forbid() {
        return is_forbid;
    }

    public void setIs_forbid(int is_forbid) {
        this.is_forbid = is_forbid;
    }

    public String getUser_forbid() {
        return user_forbid;
    }

    public void setUser_forbid(String user_forbid) {
        this.user_forbid = user_forbid;
    }

    /**
     * The only getter here that substitutes "" for null, so the reason can be shown or
     * concatenated without a null check. user_forbid and show_name get no such default.
     */
    public String getForbid_reason() {
        return forbid_reason!=null?forbid_reason:"";
    }

    public void setForbid_reason(String forbid_reason) {
        this.forbid_reason = forbid_reason;
    }

    public int getIgnore_notice() {
        return ignore_notice;
    }

    public void setIgnore_notice(int ignore_notice) {
        this.ignore_notice = ignore_notice;
    }

    public int getIs_close() {
        return is_close;
    }

    public void setIs_close(int is_close) {
        this.is_close = is_close;
    }

    public int getGid() {
        return gid;
    }

    public void setGid(int gid) {
        this.gid = gid;
    }

    public int getUser_num() {
        return user_num;
    }

    public void setUser_num(int user_num) {
        this.user_num = user_num;
    }

    public String getShow_name() {
        return show_name;
    }

    public void setShow_name(String show_name) {
        this.show_name = show_name;
    }

    public int getMe_relative() {
        return me_relative;
    }

    public void setMe_relative(int me_relative) {
        this.me_relative = me_relative;
    }

    public int getUsers_relative() {
        return users_relative;
    }

    public void setUsers_relative(int users_relative) {
        this.users_relative = users_relative;
    }
}
