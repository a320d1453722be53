package com.qianfanyun.base.entity.reward;

import java.io.Serializable;

/**
 * Server data of reward info, parsed by fastjson.
 */
public class RewardInfoEntity implements Serializable {
    /** The caller's gold and cash. */
    private int gold;
    private String cash;

    public int getGold() {
        return gold;
    }

    public void setGold(int gold) {
        this.gold = gold;
    }

    public String getCash() {
        return cash;
    }

    public void setCash(String cash) {
        this.cash = cash;
    }
}
