/*
 * Holds a response with an int ret code, a text message and an int data value. The ints read as 0
 * when unset, and the setters return nothing, so calls cannot be chained.
 */
package com.pelmevex.app63481.entity.wallet;

public class BuyVipCardEntity {

    public int ret;
    public String text;
    public int data;

    public int getData() {
        return data;
    }

    public int getRet() {
        return ret;
    }

    public String getText() {
        return text;
    }

    public void setData(int data) {
        this.data = data;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public void setText(String text) {
        this.text = text;
    }
}
