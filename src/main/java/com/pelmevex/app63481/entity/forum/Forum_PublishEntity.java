package com.pelmevex.app63481.entity.forum;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.query.Select;

import java.util.List;

/**
 * A forum post kept with ActiveAndroid until its publish succeeds: forum, author, title, text and (in
 * its own table) the local images.
 */
public class Forum_PublishEntity extends Model {
    @Column(name = "fid")
    private String fid;
    @Column(name = "uid")
    private String uid;
    @Column(name = "forumContent")
    private String forumContent;
    @Column(name = "forumTitle")
    private String forumTitle;

    public String getForumContent() {
        return forumContent;
    }

    public void setForumContent(String forumContent) {
        this.forumContent = forumContent;
    }

    public String getForumTitle() {
        return forumTitle;
    }

    public void setForumTitle(String forumTitle) {
        this.forumTitle = forumTitle;
    }

    public String getFid() {
        return fid;
    }

    public void setFid(String fid) {
        this.fid = fid;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    /** The images saved with this publish (rows of ForumImagePathEntity whose publishId is this row id). */
    public List<ForumImagePathEntity> imagePaths() {
        return new Select().from(ForumImagePathEntity.class).where("publishId = ?", getId()).execute();
    }

    /**
     * A local image of a saved forum post.
     */
    public static class ForumImagePathEntity extends Model {
        @Column(name = "publishId")
        private long publishId;
        @Column(name = "localImagePath")
        private String localImagePath;

        public long getPublishId() {
            return publishId;
        }

        public void setPublishId(long publishId) {
            this.publishId = publishId;
        }

        public String getLocalImagePath() {
            return localImagePath;
        }

        public void setLocalImagePath(String localImagePath) {
            this.localImagePath = localImagePath;
        }
    }
}
