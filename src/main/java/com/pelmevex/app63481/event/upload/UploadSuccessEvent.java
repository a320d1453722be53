/*
 * Upload success event with the new item's id and list position, plus the share image and share
 * URL strings.
 */
package com.pelmevex.app63481.event.upload;

/**
 * EventBus event: upload success.
 */
public class UploadSuccessEvent {
    private int id;
    private int position;
    private String shareImg;
    private String shareUrl;

    public int getId() {
        return id;
    }

    public int getPosition() {
        return position;
    }

    public String getShareImg() {
        return shareImg;
    }

    public String getShareUrl() {
        return shareUrl;
    }
}
