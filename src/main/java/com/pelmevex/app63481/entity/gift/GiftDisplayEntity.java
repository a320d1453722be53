/*
 * Holds one flat record that pairs a user's avatar and name with a gift's name, cover and count.
 * It has no ret or text fields and no logic beyond field access.
 */
package com.pelmevex.app63481.entity.gift;

public class GiftDisplayEntity {
    public String avatar;
    public String userName;
    public String giftName;
    public String giftCover;
    /**
     * An int that reads 0 when unset, and no range is enforced.
     */
    public int giftCount;

    public String getAvatar() {
        return avatar;
    }

    public String getUserName() {
        return userName;
    }

    public String getGiftName() {
        return giftName;
    }

    public String getGiftCover() {
        return giftCover;
    }

    public int getGiftCount() {
        return giftCount;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public void setGiftCover(String giftCover) {
        this.giftCover = giftCover;
    }

    public void setGiftCount(int giftCount) {
        this.giftCount = giftCount;
    }
}
