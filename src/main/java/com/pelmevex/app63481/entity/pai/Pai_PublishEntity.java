package com.pelmevex.app63481.entity.pai;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.query.Select;

import java.util.List;

/**
 * A pai (short post) kept with ActiveAndroid until its publish succeeds: author, text, place, video,
 * state and (in its own table) the images.
 */
public class Pai_PublishEntity extends Model {
    @Column(name = "uid")
    private String uid;
    @Column(name = "address")
    private String address;
    @Column(name = "content")
    private String content;
    @Column(name = "state")
    private int state;
    @Column(name = "video")
    private VideoEntity video;
    private boolean fromEdit;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public VideoEntity getVideo() {
        return video;
    }

    public void setVideo(VideoEntity video) {
        this.video = video;
    }

    public boolean isFromEdit() {
        return fromEdit;
    }

    public void setFromEdit(boolean fromEdit) {
        this.fromEdit = fromEdit;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    /** The images saved with this publish (rows of ImagePathEntity whose publishId is this row id). */
    public List<ImagePathEntity> imagePaths() {
        return new Select().from(ImagePathEntity.class).where("publishId = ?", getId()).execute();
    }

    /**
     * An image of a saved pai.
     */
    public static class ImagePathEntity extends Model {
        @Column(name = "publishId")
        private long publishId;
        @Column(name = "path")
        private String path;

        public long getPublishId() {
            return publishId;
        }

        public void setPublishId(long publishId) {
            this.publishId = publishId;
        }

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }
    }
}
