/*
 * Holds one ranking entry: hot, rank and both costs as Strings, with is_vip and sender_id as ints.
 * GiftListEntity uses this type both for its rank list and for its single user_send entry.
 */
package com.pelmevex.app63481.entity.gift;

public class GiftHotListEntity {

    public String hot;
    /**
     * Because this is a String, a plain string sort puts "10" before "2"; parse it to a number
     * before ordering entries.
     */
    public String rank;
    public String sender_name;
    public int is_vip;
    /**
     * Cash and gold costs are both kept as Strings; parse them before doing any arithmetic.
     */
    public String cash_cost;
    public String avatar;
    public String gold_cost;
    public int sender_id;

    public String getHot() {
        return hot;
    }

    public String getRank() {
        return rank;
    }

    public String getSender_name() {
        return sender_name;
    }

    public int getIs_vip() {
        return is_vip;
    }

    public String getCash_cost() {
        return cash_cost;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getGold_cost() {
        return gold_cost;
    }

    public int getSender_id() {
        return sender_id;
    }

    public void setHot(String hot) {
        this.hot = hot;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public void setSender_name(String sender_name) {
        this.sender_name = sender_name;
    }

    public void setIs_vip(int is_vip) {
        this.is_vip = is_vip;
    }

    public void setCash_cost(String cash_cost) {
        this.cash_cost = cash_cost;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setGold_cost(String gold_cost) {
        this.gold_cost = gold_cost;
    }

    public void setSender_id(int sender_id) {
        this.sender_id = sender_id;
    }

}
