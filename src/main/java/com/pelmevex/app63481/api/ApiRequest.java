package com.pelmevex.app63481.api;

import com.pelmevex.app63481.callback.ResponseCallback;
import com.pelmevex.app63481.entity.home.HomeHotEntity;
import com.pelmevex.app63481.entity.my.MyLikeEntity;

import static com.pelmevex.app63481.api.RequestSender.params;

/** Older requests of the like lists and the home hot list; T is the entity of the answer. */
public class ApiRequest<T> {

    /** 我喜欢的陌生人 of uid, by page */
    public void requestLikeData(int uid, int page, ResponseCallback<T> callback) {
        RequestSender.get("meet/like-stranger", params("uid", uid, "page", page), MyLikeEntity.class, callback);
    }

    /** type 0 喜欢我的, 1 我喜欢的, 2 互相喜欢, by page */
    public void requestLikeList(int type, int page, ResponseCallback<T> callback) {
        RequestSender.get("meet/like-list", params("type", type, "page", page), MyLikeEntity.class, callback);
    }

    /** 首页热门, by page */
    public void requestHomeHot(int page, ResponseCallback<T> callback) {
        RequestSender.get("home/hot", params("page", page), HomeHotEntity.class, callback);
    }
}
