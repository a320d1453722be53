package com.pelmevex.app63481.util;

import java.util.HashMap;
import java.util.Map;

import session.UserSession;

/** Extra query parameters sent with the home column requests (the viewer's uid, and a timestamp). */
public final class RequestParamsHelper {

    public static final RequestParamsHelper INSTANCE = new RequestParamsHelper();

    private RequestParamsHelper() {
    }

    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("uid", String.valueOf(UserSession.getInstance().isLogin() ? UserSession.getInstance().getUid() : 0));
        params.put("t", String.valueOf(System.currentTimeMillis() / 1000));
        return params;
    }
}
