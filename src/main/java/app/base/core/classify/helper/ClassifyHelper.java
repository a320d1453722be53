package app.base.core.classify.helper;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app63481.classify.entity.RequestResultCallback;

import app.base.core.api.ClassifyService;
import app.base.core.callback.HttpCallback;
import app.base.core.util.JumpUtil;
import okhttp3.Request;

/**
 * Opens a classify category: asks the server for the category page of fid
 * (GET classify/category?fid=) and opens its link; result(1) on success, result(0) otherwise.
 */
public class ClassifyHelper {

    public static void requestCategory(Context context, int fid, String name, RequestResultCallback callback) {
        new ClassifyService<JSONObject>().getCategory(fid, new HttpCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject data) {
                callback.result(1);
                if (data != null) {
                    JumpUtil.jump(context, data.getString("direct"), 0);
                }
            }

            @Override
            public void onError(Request request, Exception e, int code) {
                callback.result(0);
            }
        });
    }
}
