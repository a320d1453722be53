/*
 * Holds one content item, the element type of ServiceMessageEntity.items, as plain fields: title,
 * cover with width and height, direct, pushAt, dividerType and type. There is no logic beyond
 * field access.
 */
package com.pelmevex.app63481.entity.chat.service;

public class ServiceItemEntity {

    public String title;
    public String cover;
    /**
     * Width and height are stored as given and never checked, so code that derives an aspect ratio
     * from them must guard against a zero height.
     */
    public int width;
    public int height;
    public String direct;
    /**
     * Kept as a String and never parsed, so ordering items by time needs a conversion first.
     */
    public String pushAt;
    public int dividerType;
    public int type;

    public String getTitle() {
        return title;
    }

    public String getCover() {
        return cover;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public String getDirect() {
        return direct;
    }

    public String getPushAt() {
        return pushAt;
    }

    public int getDividerType() {
        return dividerType;
    }

    public int getType() {
        return type;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setDirect(String direct) {
        this.direct = direct;
    }

    public void setPushAt(String pushAt) {
        this.pushAt = pushAt;
    }

    public void setDividerType(int dividerType) {
        this.dividerType = dividerType;
    }

    public void setType(int type) {
        this.type = type;
    }
}
