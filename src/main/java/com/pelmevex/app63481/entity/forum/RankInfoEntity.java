package com.pelmevex.app63481.entity.forum;

import java.io.Serializable;
import java.util.List;

/**
 * Server data of rank info, parsed by fastjson: a page of the reward rank (list), how many users
 * rewarded (total_num) and the gold they gave (total_gold).
 */
public class RankInfoEntity implements Serializable {
    private List<RankEntity> list;
    private int total_num;
    private double total_gold;

    public List<RankEntity> getList() {
        return list;
    }

    public void setList(List<RankEntity> list) {
        this.list = list;
    }

    public int getTotal_num() {
        return total_num;
    }

    public void setTotal_num(int total_num) {
        this.total_num = total_num;
    }

    public double getTotal_gold() {
        return total_gold;
    }

    public void setTotal_gold(double total_gold) {
        this.total_gold = total_gold;
    }

    /** One rewarding user: place, who, and the gold given. */
    public static class RankEntity implements Serializable {
        private int rank;
        private int user_id;
        private String username;
        private double gold;

        public int getRank() {
            return rank;
        }

        public void setRank(int rank) {
            this.rank = rank;
        }

        public int getUser_id() {
            return user_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public double getGold() {
            return gold;
        }

        public void setGold(double gold) {
            this.gold = gold;
        }
    }
}
