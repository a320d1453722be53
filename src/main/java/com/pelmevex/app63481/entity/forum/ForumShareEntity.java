/*
 * Carries what is shared for a forum post. The six-argument constructor sets tid, title, link,
 * content, imageUrl and from, which have getters only. authorId, bitmap and isCollect are set
 * afterwards through their setters.
 */
package com.pelmevex.app63481.entity.forum;

import android.graphics.Bitmap;

import java.io.Serializable;

/**
 * What a forum post shares: thread id, title, link, text, image, where it comes from, plus the
 * author, a snapshot of the page and whether the post is collected.
 */
public class ForumShareEntity implements Serializable {
    private int authorId;
    private Bitmap bitmap;
    private int isCollect;
    private String tid;
    private String title;
    private String link;
    private String content;
    private String imageUrl;
    /**
     * A number passed in by the caller; this class gives no meaning to its values.
     */
    private int from;

    /**
     * Leaves every field null or 0. Since tid through from have no setters, an instance built this
     * way returns only null or 0 from those getters.
     */
    public ForumShareEntity() {
    }

    public ForumShareEntity(String tid, String title, String link, String content, String imageUrl, int from) {
        this.tid = tid;
        this.title = title;
        this.link = link;
        this.content = content;
        this.imageUrl = imageUrl;
        this.from = from;
    }

    public String getTid() {
        return tid;
    }

    public String getTitle() {
        return title;
    }

    public String getLink() {
        return link;
    }

    public String getContent() {
        return content;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getFrom() {
        return from;
    }

    public void setAuthorId(int authorId) {
        this.authorId = authorId;
    }

    public int getAuthorId() {
        return authorId;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setIsCollect(int isCollect) {
        this.isCollect = isCollect;
    }

    public int getIsCollect() {
        return isCollect;
    }
}
