package com.wangjing.dbhelper.model;

import java.io.Serializable;

/**
 * One item of a forum post being written (text, hint, position); the list of them is sent to the
 * server as JSON.
 */
public class AddImgTextEntity implements Serializable {
    private String inputContent;
    private String hintName;
    private int position;

    public String getInputContent() {
        return inputContent;
    }

    public void setInputContent(String inputContent) {
        this.inputContent = inputContent;
    }

    public String getHintName() {
        return hintName;
    }

    public void setHintName(String hintName) {
        this.hintName = hintName;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
