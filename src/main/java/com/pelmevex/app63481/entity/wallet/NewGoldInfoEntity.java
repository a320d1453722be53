/*
 * Holds gold settings: gold_name and price as Strings, and max and is_open as ints that default to
 * 0 when never set. max can be compared directly as a number, while price needs parsing first.
 */
package com.pelmevex.app63481.entity.wallet;

/**
 * 业务相关  板块__用户金币信息实体类
 */
public class NewGoldInfoEntity {

    public String gold_name;
    public String price;
    public int max;
    public int is_open;

    public String getGold_name() {
        return gold_name;
    }

    public int getIs_open() {
        return is_open;
    }

    public int getMax() {
        return max;
    }

    public String getPrice() {
        return price;
    }

    public void setGold_name(String gold_name) {
        this.gold_name = gold_name;
    }

    public void setIs_open(int is_open) {
        this.is_open = is_open;
    }

    public void setMax(int max) {
        this.max = max;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
