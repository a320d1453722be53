/*
 * Holds one selectable gift: an int type meant to match FREE, GOLD or CASH, an id, name and cover,
 * and int gold and cash amounts beside int vip_only and hot fields. No method checks type against
 * the constants.
 */
package com.pelmevex.app63481.entity.gift;

public class GiftDialogEntity {

    /**
     * Candidate values for type; setType accepts any int, so code that branches on type should
     * handle values outside these three.
     */
    public static final int FREE = 0;
    public static final int GOLD = 1;
    public static final int CASH = 2;

    public int type;
    public int gid;
    public String name;
    /**
     * Both gold and cash are stored whatever type holds, and each reads 0 when unset.
     */
    public int gold;
    public String cover;
    public int cash;
    public int vip_only;
    public int hot;

    public int getType() {
        return type;
    }

    public int getGid() {
        return gid;
    }

    public String getName() {
        return name;
    }

    public int getGold() {
        return gold;
    }

    public String getCover() {
        return cover;
    }

    public int getCash() {
        return cash;
    }

    public int getVip_only() {
        return vip_only;
    }

    public int getHot() {
        return hot;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setGid(int gid) {
        this.gid = gid;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setGold(int gold) {
        this.gold = gold;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setCash(int cash) {
        this.cash = cash;
    }

    public void setVip_only(int vip_only) {
        this.vip_only = vip_only;
    }

    public void setHot(int hot) {
        this.hot = hot;
    }
}
