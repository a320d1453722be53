/*
 * Holds a user summary whose identity is its uid. equals and hashCode both key on uid alone, so
 * hash-based sets and maps treat two instances with the same uid as one entry, whatever their
 * other fields hold.
 */
package com.pelmevex.app63481.entity.common;

import com.qianfanyun.base.entity.my.UserTagEntity;

import java.util.List;

public class CommonUserEntity {

    public int uid;
    public int gender;
    public int is_vip;
    public String signature;
    public String username;
    public String avatar;
    public List<String> badges;
    public int is_followed;
    public String direct;
    public UserTagEntity tags;
    /**
     * A separate int from uid; equals and hashCode ignore it.
     */
    public int user_id;

    /**
     * Returns true when o is a CommonUserEntity with the same uid; otherwise it falls back to
     * Object.equals, which is identity. Example: uid 7 with username "a" equals uid 7 with
     * username "b", while uid 7 and uid 8 are never equal as distinct objects. A null o fails
     * instanceof, and super.equals(null) returns false.
     */
    @Override public boolean equals(Object o) {
        if (o instanceof CommonUserEntity) {
            int uid = ((CommonUserEntity) o).getUid();
            if (uid == getUid()) {
                return true;
            }
        }
        return super.equals(o);
    }

    /**
     * Returns uid directly, which keeps it consistent with equals: equal uids give equal hashes.
     * Because setUid can change uid, an instance changed after it goes into a HashSet or HashMap
     * key sits in the wrong bucket and can no longer be found.
     */
    @Override public int hashCode() {
        return getUid();
    }

    public UserTagEntity getTags() {
        return tags;
    }

    public void setTags(UserTagEntity tags) {
        this.tags = tags;
    }

    public int getIs_vip() {
        return is_vip;
    }

    public void setIs_vip(int is_vip) {
        this.is_vip = is_vip;
    }

    public int getUid() {
        return uid;
    }

    public int getGender() {
        return gender;
    }

    public String getSignature() {
        return signature;
    }

    public String getUsername() {
        return username;
    }

    public String getAvatar() {
        return avatar;
    }

    public List<String> getBadges() {
        return badges;
    }

    public int getIs_followed() {
        return is_followed;
    }

    public String getDirect() {
        return direct;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setBadges(List<String> badges) {
        this.badges = badges;
    }

    public void setIs_followed(int is_followed) {
        this.is_followed = is_followed;
    }

    public void setDirect(String direct) {
        this.direct = direct;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }
}
