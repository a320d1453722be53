/*
 * Serializable editor entry holding typed text, mention content, mentioned user ids, a hint,
 * attached images and a position. User ids exist in two forms: a comma-joined string and an int
 * array. setAtUidsArray fills both from one array. setAtUids and setAtUidsInt each change only one
 * form, so after them the two forms can disagree.
 */
package com.pelmevex.app63481.newforum.entity;

import com.qianfanyun.base.entity.photo.FileEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class NewAddImgTextEntity implements Serializable {

    /**
     * Fixed serialVersionUID keeps serialized instances readable after compatible class changes.
     */
    private static final long serialVersionUID = 1889161524672752794L;

    private String inputContent = "";
    private String atContent;
    private String atUids;
    private String hintName;//前提提示语
    /**
     * Starts as an empty, non-null list, but setImagePath can replace it with any value, including
     * null.
     */
    private List<FileEntity> imagePath = new ArrayList<FileEntity>();
    /**
     * Starts at -1 until setPosition is called.
     */
    private int position = -1;
    private int[] atUidsInt;

    public String getAtContent() {
        return atContent;
    }

    public String getAtUids() {
        return atUids;
    }

    public int[] getAtUidsInt() {
        return atUidsInt;
    }

    public String getHintName() {
        return hintName;
    }

    public List<FileEntity> getImagePath() {
        return imagePath;
    }

    public String getInputContent() {
        return inputContent;
    }

    public int getPosition() {
        return position;
    }

    public void setAtContent(String atContent) {
        this.atContent = atContent;
    }

    /**
     * Updates only the string form; atUidsInt keeps its old value.
     */
    public void setAtUids(String atUids) {
        this.atUids = atUids;
    }

    /**
     * Stores the given array reference itself and rebuilds the string with commas between the ids.
     * For example, {3, 7, 12} gives "3,7,12"; an empty array gives ""; a null array throws at
     * atUids.length.
     */
    public void setAtUidsArray(int[] atUids) {
        this.atUids = "";
        this.atUidsInt = atUids;
        for (int i = 0; i < atUids.length; i++) {
            if (i != atUids.length - 1) {
                this.atUids += atUids[i] + ",";
            } else {
                this.atUids += atUids[i];
            }
        }
    }

    /**
     * Changes only the array form; the atUids string keeps its old value.
     */
    public void setAtUidsInt(int[] atUidsInt) {
        this.atUidsInt = atUidsInt;
    }

    public void setHintName(String hintName) {
        this.hintName = hintName;
    }

    public void setImagePath(List<FileEntity> imagePath) {
        this.imagePath = imagePath;
    }

    public void setInputContent(String inputContent) {
        this.inputContent = inputContent;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    @Override
    public String toString() {
        // Arrays.toString prints the id array's contents, or "null" when it is unset.
        return "NewAddImgTextEntity{" +
                "inputContent='" + inputContent + '\'' +
                ", atContent='" + atContent + '\'' +
                ", atUids='" + atUids + '\'' +
                ", imagePath=" + imagePath +
                ", position=" + position +
                ", hintName='" + hintName + '\'' +
                ", atUidsInt=" + Arrays.toString(atUidsInt) +
                '}';
    }
}
