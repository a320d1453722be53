package com.pelmevex.app63481.newforum.utils;

import com.qianfanyun.base.entity.forum.newforum.PublishInitConfig;

/**
 * Shared state of the forum publisher: the publish configuration of the current post (upload
 * prefix, visibility ranges, ...), set when the publisher loads it.
 */
public class ForumPublishDataManager {

    private static final ForumPublishDataManager INSTANCE = new ForumPublishDataManager();

    /** Configuration of the post being written; null before it is loaded. */
    public PublishInitConfig publishInitConfig;

    private ForumPublishDataManager() {
    }

    public static ForumPublishDataManager getInstance() {
        return INSTANCE;
    }
}
