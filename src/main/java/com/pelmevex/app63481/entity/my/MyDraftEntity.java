/*
 * Holds one draft: its text content and title, an id, an image reference with an image type, a
 * timestamp, and its kind given as an int type, a type id and a type label, plus a long-click
 * publish text.
 */
package com.pelmevex.app63481.entity.my;

import java.io.Serializable;
import java.util.Date;

/**
 * Server data of my draft, parsed by fastjson.
 */
public class MyDraftEntity implements Serializable {
    private String content;
    private String id;
    /**
     * imageType and type are int codes that read 0 when absent, so a missing key and an explicit 0
     * cannot be told apart.
     */
    private int imageType;
    private String imageUrl;
    /**
     * A mutable java.util.Date. The setter stores the caller's instance itself, so later changes
     * made to that object through another reference also show here.
     */
    private Date time;
    private String title;
    private int type;
    /**
     * typeId is a String while type is an int; nothing in this class keeps the two consistent.
     */
    private String typeId;
    private String typeString;
    private String longClickPublishText;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getImageType() {
        return imageType;
    }

    public void setImageType(int imageType) {
        this.imageType = imageType;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public Date getTime() {
        return time;
    }

    public void setTime(Date time) {
        this.time = time;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public String getTypeString() {
        return typeString;
    }

    public void setTypeString(String typeString) {
        this.typeString = typeString;
    }

    public String isLongClickPublishText() {
        return longClickPublishText;
    }

    public void setLongClickPublishText(String longClickPublishText) {
        this.longClickPublishText = longClickPublishText;
    }
}
