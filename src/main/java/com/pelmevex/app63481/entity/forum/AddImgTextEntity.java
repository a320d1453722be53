package com.pelmevex.app63481.entity.forum;

import java.util.ArrayList;
import java.util.List;

/**
 * One item of a forum post being written: its text, the images uploaded for it, and the hint
 * shown while it is empty (the text, hint and position come from the stored item it extends).
 * A list of them is sent to the server as JSON.
 */
public class AddImgTextEntity extends com.wangjing.dbhelper.model.AddImgTextEntity {
    private List<ForumQiNiuKeyEntity> imagePath = new ArrayList<>();

    public List<ForumQiNiuKeyEntity> getImagePath() {
        return imagePath;
    }

    public void setImagePath(List<ForumQiNiuKeyEntity> imagePath) {
        this.imagePath = imagePath;
    }

    /** Appends an uploaded image to this item, creating the list on first use. */
    public void addImage(ForumQiNiuKeyEntity image) {
        if (imagePath == null) {
            imagePath = new ArrayList<>();
        }
        imagePath.add(image);
    }
}
