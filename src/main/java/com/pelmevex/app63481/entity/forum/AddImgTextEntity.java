package com.pelmevex.app63481.entity.forum;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One item of a forum post being written: its text, the images uploaded for it, and the hint
 * shown while it is empty. A list of them is sent to the server as JSON.
 */
public class AddImgTextEntity implements Serializable {
    private List<ForumQiNiuKeyEntity> imagePath;
    private String inputContent;
    private String hintName;
    private int position;

    public List<ForumQiNiuKeyEntity> getImagePath() {
        return imagePath;
    }

    public void setImagePath(List<ForumQiNiuKeyEntity> imagePath) {
        this.imagePath = imagePath;
    }

    public String getInputContent() {
        return inputContent;
    }

    public void setInputContent(String inputContent) {
        this.inputContent = inputContent;
    }

    public void setHintName(String hintName) {
        this.hintName = hintName;
    }

    public String getHintName() {
        return hintName;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }

    /** Appends an uploaded image to this item, creating the list on first use. */
    public void addImage(ForumQiNiuKeyEntity image) {
        if (imagePath == null) {
            imagePath = new ArrayList<>();
        }
        imagePath.add(image);
    }
}
