/*
 * Turns an OldPublishForumPageData into one request map and hands it to the inherited publish
 * call. Each block in mAddList becomes an item of type 7 holding its input text and an attaches
 * list built from the block's files. The items go under items_data, next to target_fid,
 * target_sid, title, anonymous, latitude and longitude taken from pageData.
 */
package com.pelmevex.app63481.entity.forum;

import com.pelmevex.app63481.newforum.entity.ForumPreviewResultData;
import com.pelmevex.app63481.newforum.entity.NewAddImgTextEntity;
import com.pelmevex.app63481.newforum.entity.OldPublishForumPageData;
import com.qianfanyun.base.business.newforum.GetDataListener;
import com.qianfanyun.base.entity.photo.FileEntity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import upload.BasePublishTask;

/**
 * The background publish of an old-style forum post; pageData is the post. Each text block goes
 * as a text item (type 7) with its pictures as attachments.
 */
public class OldPublishForumTask extends BasePublishTask {
    public OldPublishForumPageData pageData;

    public OldPublishForumTask(OldPublishForumPageData pageData) {
        this.pageData = pageData;
    }

    /** Puts the task on PublishTaskManager and sends the post. */
    public void start(GetDataListener<ForumPreviewResultData> listener) {
        // Every map is a LinkedHashMap, so iterating it yields keys in the order they are put. An
        // empty mAddList still sends items_data as an empty list.
        List<Map<String, Object>> items = new ArrayList<>();
        for (NewAddImgTextEntity block : pageData.mAddList) {
            List<Map<String, Object>> attaches = new ArrayList<>();
            // Each file gives one attach map holding its type, its path under url, its width and
            // its height. A block with no images gets an empty attaches list, not a missing key.
            for (FileEntity file : block.getImagePath()) {
                Map<String, Object> attach = new LinkedHashMap<>();
                attach.put("type", file.getType());
                attach.put("url", file.getPath());
                attach.put("width", file.getWidth());
                attach.put("height", file.getHeight());
                attaches.add(attach);
            }
            Map<String, Object> item = new LinkedHashMap<>();
            // Every item uses type 7, whether the block holds text, images or both.
            item.put("type", 7);
            item.put("content", block.getInputContent());
            item.put("attaches", attaches);
            items.add(item);
        }
        Map<String, Object> post = new LinkedHashMap<>();
        post.put("target_fid", pageData.fid);
        post.put("target_sid", pageData.sortId);
        post.put("title", pageData.publishTitle);
        post.put("anonymous", pageData.anonymous);
        post.put("latitude", pageData.mLatitude);
        post.put("longitude", pageData.mLongitude);
        post.put("items_data", items);
        publish(post, listener);
    }
}
