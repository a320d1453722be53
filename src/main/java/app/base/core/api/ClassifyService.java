package app.base.core.api;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import config.AppConstants;
import app.base.core.callback.HttpCallback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import session.UserSession;

/**
 * The classify (classified ads) requests: the user's collected items
 * (GET classify/my-collections?page=), un-collecting one (POST classify/cancel-collection, id) and
 * a category's page (GET classify/category?fid=) and the categories (GET classify/categories).
 * Answers are {ret, text, data}; ret 0 gives data as T on the main thread.
 */
public class ClassifyService<T> {

    private static final OkHttpClient CLIENT = new OkHttpClient();
    private final Handler main = new Handler(Looper.getMainLooper());

    public void getMyCollections(int page, HttpCallback<T> callback) {
        send(new Request.Builder().url(AppConstants.host + "classify/my-collections?page=" + page), callback);
    }

    /** The category page of fid, for {@link app.base.core.classify.helper.ClassifyHelper}. */
    public void getCategory(int fid, HttpCallback<T> callback) {
        send(new Request.Builder().url(AppConstants.host + "classify/category?fid=" + fid), callback);
    }

    /** The top categories with their children, for the classified-info tab (GET classify/categories). */
    public void getCategories(HttpCallback<T> callback) {
        send(new Request.Builder().url(AppConstants.host + "classify/categories"), callback);
    }

    public void cancelCollection(int id, HttpCallback<T> callback) {
        send(new Request.Builder().url(AppConstants.host + "classify/cancel-collection")
                .post(new FormBody.Builder().add("id", String.valueOf(id)).build()), callback);
    }

    private void send(Request.Builder builder, HttpCallback<T> callback) {
        Request request = builder.header("authorization", UserSession.getInstance().getToken()).build();
        main.post(() -> callback.onBefore(request));
        new Thread(() -> {
            try (Response response = CLIENT.newCall(request).execute()) {
                JSONObject body = JSON.parseObject(response.body() == null ? "{}" : response.body().string());
                int ret = body.getIntValue("ret");
                if (ret == 0) {
                    T data = body.getObject("data", dataType(callback));
                    main.post(() -> callback.onSuccess(data));
                } else {
                    main.post(() -> callback.onError(request, new Exception(body.getString("text")), ret));
                }
            } catch (Exception e) {
                main.post(() -> callback.onError(request, e, 0));
            }
            main.post(callback::onAfter);
        }).start();
    }

    /** The T of an anonymous {@code new HttpCallback<T>() {...}}. */
    private static Type dataType(HttpCallback<?> callback) {
        Type type = callback.getClass().getGenericSuperclass();
        return type instanceof ParameterizedType ? ((ParameterizedType) type).getActualTypeArguments()[0] : Object.class;
    }
}
