/*
 * Serializable contact profile holding ids, nickname, avatar and signature. It also has friend,
 * admin, vip and in-group markers, a display name, a max count and a selection flag. Accessors
 * read and write the public fields directly.
 */
package com.pelmevex.app63481.entity.chat;

import java.io.Serializable;

public class ContactsDetailEntity implements Serializable {

    /**
     * is_friend : 是否是好友 1是  0不是
     */

    public int uid;
    public String nickname;
    public String avatar;
    public int is_friend;
    public String sign;
    /**
     * Separate from uid. The three-argument constructor sets only user_id and leaves uid at 0.
     */
    public int user_id;
    public int is_vip;


    public int getIs_admin() {
        return is_admin;
    }

    public void setIs_admin(int is_admin) {
        this.is_admin = is_admin;
    }

    public String getShow_name() {
        return show_name;
    }

    public void setShow_name(String show_name) {
        this.show_name = show_name;
    }

    public int is_admin;
    public String show_name; //名字显示

    public int getIn_group() {
        return in_group;
    }

    public void setIn_group(int in_group) {
        this.in_group = in_group;
    }

    public int in_group;

    public int getMax() {
        return max;
    }

    public void setMax(int max) {
        this.max = max;
    }

    public int getIs_vip() {
        return is_vip;
    }

    public void setIs_vip(int is_vip) {
        this.is_vip = is_vip;
    }

    public int max;
    /**
     * Fixed value that keeps serialized instances readable by this class. Changing it makes
     * previously serialized data fail to deserialize.
     */
    public static final long serialVersionUID = -8078501117119485141L;

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    /**
     * A boolean, unlike most flags here, and defaults to false. It is not transient, so it is
     * serialized with the rest of the object.
     */
    public boolean isChoose = false;

    public boolean isChoose() {
        return isChoose;
    }

    public void setChoose(boolean choose) {
        isChoose = choose;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getIs_friend() {
        return is_friend;
    }

    public void setIs_friend(int is_friend) {
        this.is_friend = is_friend;
    }

    /**
     * Sets avatar, nickname and user_id only; every other field keeps its default of 0, null or
     * false.
     */
    public ContactsDetailEntity(String avatar,String nickname, int user_id){
        this.avatar = avatar;
        this.nickname = nickname;
        this.user_id = user_id;

    }
    public ContactsDetailEntity(){
    }

}
