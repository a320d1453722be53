/*
 * Fetches one thread page as HTML through RequestSender.get. Each string argument becomes a query
 * parameter of forum/thread-html. The answer is parsed into PostStringEntity unless the callback
 * subclass names its own type argument.
 */
package com.pelmevex.app63481.api;

import com.pelmevex.app63481.callback.ResponseCallback;
import com.pelmevex.app63481.entity.forum.PostStringEntity;

import static com.pelmevex.app63481.api.RequestSender.params;

/** The thread page as server-rendered HTML (data.data), for the post screen's WebView. */
public class PostDetailApi<T> {

    /**
     * Every argument is text, and any null one is dropped by params, so the server sees it as
     * absent rather than as the word null.
     */
    public void request(String tid, String uid, String token, String deviceId, String platform, String channel, String userAgent,
                        String networkType, String version, String appKey, String sort, String order, String filter, String replyId,
                        String page, String point, String isAdmin, ResponseCallback<T> callback) {
        RequestSender.get("forum/thread-html", params("tid", tid, "uid", uid, "token", token, "device_id", deviceId, "platform", platform,
                "channel", channel, "user_agent", userAgent, "network_type", networkType, "version", version, "app_key", appKey,
                "sort", sort, "order", order, "filter", filter, "reply_id", replyId, "page", page, "point", point, "is_admin", isAdmin),
                PostStringEntity.class, callback);
    }
}
