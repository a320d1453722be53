package com.qianfan.qfim.qiniu.uploadtoken;

/**
 * Upload tokens of one request: one per file kind, the bucket's domain, and the key type (1: the
 * client names the file, else Qiniu does).
 */
public class UploadTokenResult {

    private String imageToken;
    private String videoToken;
    private String audioToken;
    private String domain;
    private int keyType;

    public String getImageToken() {
        return imageToken;
    }

    public void setImageToken(String imageToken) {
        this.imageToken = imageToken;
    }

    public String getVideoToken() {
        return videoToken;
    }

    public void setVideoToken(String videoToken) {
        this.videoToken = videoToken;
    }

    public String getAudioToken() {
        return audioToken;
    }

    public void setAudioToken(String audioToken) {
        this.audioToken = audioToken;
    }

    /** The token for the first kind that has one (image, video, audio). */
    public String getToken() {
        if (imageToken != null) {
            return imageToken;
        }
        return videoToken != null ? videoToken : audioToken;
    }

    public String getDomain() {
        return domain;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public int getKeyType() {
        return keyType;
    }

    public void setKeyType(int keyType) {
        this.keyType = keyType;
    }
}
