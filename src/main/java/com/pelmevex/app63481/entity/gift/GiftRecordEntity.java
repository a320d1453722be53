/*
 * Holds one gift log record: the acting user's id, name, avatar and is_vip, a target_id, an int
 * type with a type_name text, and gift_info and cost strings. There is no logic beyond field
 * access.
 */
package com.pelmevex.app63481.entity.gift;

public class GiftRecordEntity {

    public int is_vip;
    public String avatar;
    public String type_name;
    /**
     * target_id and user_id are separate ints, and neither is checked against the other.
     */
    public int target_id;
    public int user_id;
    public String gift_info;
    /**
     * Stored as a String, so parse it before summing costs across records.
     */
    public String cost;
    public String user_name;
    /**
     * Stored apart from type_name; setting one never updates the other, so the two can disagree.
     */
    public int type;

    public int getIs_vip() {
        return is_vip;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getType_name() {
        return type_name;
    }

    public int getTarget_id() {
        return target_id;
    }

    public int getUser_id() {
        return user_id;
    }

    public String getGift_info() {
        return gift_info;
    }

    public String getCost() {
        return cost;
    }

    public String getUser_name() {
        return user_name;
    }

    public int getType() {
        return type;
    }

    public void setIs_vip(int is_vip) {
        this.is_vip = is_vip;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }

    public void setTarget_id(int target_id) {
        this.target_id = target_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public void setGift_info(String gift_info) {
        this.gift_info = gift_info;
    }

    public void setCost(String cost) {
        this.cost = cost;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public void setType(int type) {
        this.type = type;
    }
}
