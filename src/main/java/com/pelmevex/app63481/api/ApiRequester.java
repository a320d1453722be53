package com.pelmevex.app63481.api;

import com.pelmevex.app63481.callback.ResponseCallback;
import com.pelmevex.app63481.entity.chat.NearbyEntity;
import com.pelmevex.app63481.entity.chat.UserInfoEntity;
import com.pelmevex.app63481.entity.chat.WalletEntity;

import static com.pelmevex.app63481.api.RequestSender.params;

/** Older requests of the nearby list, the wallet detail and a user's card; T is the answer entity. */
public class ApiRequester<T> {

    /** 附近的人; the filters are indexes of the screen's filter menus, pageTag the server's paging tag. */
    public void requestNearby(String longitude, String latitude, int type, int area, int sort, int page, String pageTag, ResponseCallback<T> callback) {
        RequestSender.get("user/nearby", params("longitude", longitude, "latitude", latitude, "type", type, "area", area,
                "sort", sort, "page", page, "page_tag", pageTag), NearbyEntity.class, callback);
    }

    /** 钱包明细 after lastId; the request is tagged with the calling screen's name. */
    public void requestWalletDetail(String lastId, String tag, ResponseCallback<T> callback) {
        RequestSender.get("wallet/detail-list", params("last_id", lastId), WalletEntity.class, tag, callback);
    }

    /** 用户名片 of uid */
    public void getUserInfo(String uid, ResponseCallback<T> callback) {
        RequestSender.get("user/user-info", params("uid", uid), UserInfoEntity.class, callback);
    }
}
