package com.qianfanyun.base.wedgit.expression.entity;

/**
 * One custom (big) expression of the user: its id, image URL and size. path "add" marks the
 * list's "add" cell; selected is the state in the sort / delete screen.
 */
public class EveryBigSmileExpression {

    private String face_id;
    private String url;
    private int width;
    private int height;
    private String path;
    private boolean selected;

    public String getFace_id() {
        return face_id;
    }

    public void setFace_id(String face_id) {
        this.face_id = face_id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    /** "" for a real expression, "add" for the add cell. */
    public String getPath() {
        return path == null ? "" : path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
