/*
 * Uploads local images and videos for web-page JavaScript callers to Qiniu storage and reports the
 * outcome. requestTokenAndUpload fetches image and video tokens, then uploadMediaList sends each
 * path in turn through putToQiniu, compressing images first, and collects one QiNiuMediaInfoEntity
 * per file. Once every file is in, private-space results get URLs from PrivateUrlsRequest and
 * public ones from the token's domain. The outcome is posted as a JsUploadEvent on the application
 * bus, JSON with status 1 or a message with status 0, and also passed to the optional
 * UploadCallback. startUploadService instead hands a JS upload request to UpLoadService.
 */
package com.pelmevex.app63481.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.pelmevex.app63481.MyApplication;
import com.pelmevex.app63481.service.UpLoadService;
import com.qianfan.qfim.entity.PrivateUrlsEntity;
import com.qianfan.qfim.entity.QiNiuMediaInfoEntity;
import com.qianfan.qfim.qiniu.uploadtoken.Position;
import com.qianfan.qfim.qiniu.uploadtoken.QiNiuTokenProvider;
import com.qianfan.qfim.qiniu.uploadtoken.SpaceType;
import com.qianfan.qfim.qiniu.uploadtoken.TokenMineType;
import com.qianfan.qfim.qiniu.uploadtoken.UploadTokenResult;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.event.webview.JsUploadEvent;
import com.qianfanyun.base.entity.js.JsUploadOptions;
import com.qianfanyun.base.util.QiNiuManager;
import com.qianfanyun.base.util.UploadErrorHandler;
import com.qianfanyun.base.util.basesetting.BaseSettingUtils;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.wangjing.utilslibrary.LogUtils;
import com.wangjing.utilslibrary.video.VideoUtils;

import api.PrivateUrlsRequest;
import callback.ApiCallback;
import config.AppConstants;
import image.ImageUtil;
import session.UserSession;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import kotlin.Unit;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class UploadUtils {

    public static int STATUS_NONE = 0;
    public static int STATUS_UPLOADING = 1;
    public static int STATUS_SUCCESS = 2;
    public static int STATUS_FAILED = 0;
    public static int STATUS_PENDING = 1;
    public static int RETRY_COUNT = 0;
    public static int MAX_THREADS = 1;

    /**
     * Starts one Qiniu upload. On success it emits one entity and completes; on failure it reports
     * through the callback and signals an error to the emitter. The lock covers only queuing the
     * request.
     */
    public static synchronized void putToQiniu(final String fileName, final String key, final String uploadToken, final io.reactivex.rxjava3.core.ObservableEmitter<QiNiuMediaInfoEntity> e, final UploadCallback callback) {

        // The handler runs once per put; the trailing null leaves the SDK's default upload
        // options.
        QiNiuManager.getInstance().getUploadManager().put(fileName, key, uploadToken, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject response) {
                if (info.isOK()) {
                    try {
                        // "name" is required: if it is missing, or the body is null, the exception
                        // lands in the outer catch. "w" and "h" are optional and stay 0 when
                        // absent, so a body {"name":"k"} yields width and height 0.
                        String newKeyName = response.getString("name");
                        int w = 0;
                        int h = 0;
                        try {
                            w = response.getInt("w");
                        }catch (JSONException e){

                        }
                        try {
                            h = response.getInt("h");
                        }catch (JSONException e){

                        }
                        e.onNext(new QiNiuMediaInfoEntity(newKeyName, w, h, "", ""));
                        e.onComplete();
                    } catch (Exception exception) {
                        // tryOnError drops the error if the subscriber has already disposed,
                        // instead of sending it to RxJava's global error handler.
                        e.tryOnError(new Exception("七牛返回数据格式出问题啦！"));
                        callback.onError("七牛返回数据格式出问题啦！");
                        UploadErrorHandler.getInstance().handleError(info);
                    }
                } else {
                    // A non-OK response reports through the same three channels as a malformed
                    // body, with its own message.
                    e.tryOnError(new Exception("上传七牛失败！"));
                    callback.onError("上传七牛失败！");
                    UploadErrorHandler.getInstance().handleError(info);
                }
            }
        }, null);
    }

    /**
     * Adds nothing beyond putToQiniu, including its lock.
     */
    public static void uploadFile(String filePath, String fileKey, String token, io.reactivex.rxjava3.core.ObservableEmitter<QiNiuMediaInfoEntity> e, UploadCallback callback) {
        UploadUtils.putToQiniu(filePath, fileKey, token, e, callback);
    }

    /**
     * An eight-digit day stamp in the default time zone, the user id and epoch milliseconds,
     * joined by underscores; two calls for the same user within one millisecond give the same key.
     */
    public static String buildFileKey() {
        return new SimpleDateFormat("yyyyMMdd").format(new Date()) + "_" + UserSession.getInstance().getUid() + "_" + System.currentTimeMillis();
    }

    /**
     * A null intent does nothing. The callback name, tag, options, video path and JS type (0 when
     * absent) are copied over, with ISFROMJS set to true and type to 17; a missing callback name
     * arrives as the text "null".
     */
    public static void startUploadService(Context context, Intent intent) {
        if (intent != null) {
            String jsCallbackName = intent.getStringExtra("JSCALLBACKNAME");
            String webViewTAG = intent.getStringExtra("WEBVIEW_TAG");
            Intent service = new Intent(context, UpLoadService.class);
            int jsType = intent.getIntExtra("JSTYPE", 0);
            JsUploadOptions options = (JsUploadOptions) intent.getSerializableExtra("JsUploadOptions");
            String videoPath = intent.getStringExtra("VIDEOPATH");
            service.putExtra("JSTYPE", jsType);
            service.putExtra("JSCALLBACKNAME", "" + jsCallbackName);
            service.putExtra("JsUploadOptions", options);
            service.putExtra("WEBVIEW_TAG", webViewTAG);
            service.putExtra("VIDEOPATH", videoPath);
            service.putExtra("ISFROMJS", true);
            service.putExtra("type", 17);
            context.startService(service);
        }
    }

    /**
     * 获取七牛上传凭证后上传文件
     */
    public static void requestTokenAndUpload(int spaceType, JsUploadOptions options, List<String> fileLists, String jsCallbackName, String webviewTag, UploadCallback callback) {
        // Only a value equal to PUBLIC's selects the public space; any other integer falls to
        // PRIVATE. A token failure reaches only the callback, with no bus event. The lambdas
        // return Unit.INSTANCE because the provider takes Kotlin function types.
        QiNiuTokenProvider.INSTANCE.getUploadToken(spaceType == SpaceType.PUBLIC.getValue() ? SpaceType.PUBLIC : SpaceType.PRIVATE, Position.JS,
                new TokenMineType[]{TokenMineType.IMG, TokenMineType.VIDEO}, uploadTokenResult -> {
                    uploadMediaList(spaceType, options, fileLists, jsCallbackName, webviewTag, uploadTokenResult, callback);
                    return Unit.INSTANCE;
                }, errorMessage ->
                {
                    if (callback != null) {
                        callback.onError(errorMessage);
                    }
                    return Unit.INSTANCE;
                });
    }

    /**
     * 上传多个媒体文件
     */
    @SuppressLint("CheckResult")
    public static void uploadMediaList(int spaceType, JsUploadOptions options, List<String> fileLists, String jsCallbackName, String webviewTag, UploadTokenResult uploadTokenResult, UploadCallback callback) {
        // The subscriber below fills this list. concatMap subscribes to one file's observable at a
        // time and waits for its onComplete, so uploads run one after another on the io scheduler
        // and results keep list order. An empty list completes with no item, so no event or
        // callback fires.
        List<QiNiuMediaInfoEntity> results = new ArrayList<>();
        io.reactivex.rxjava3.core.Observable.fromIterable(fileLists).concatMap(new io.reactivex.rxjava3.functions.Function<String, io.reactivex.rxjava3.core.ObservableSource<QiNiuMediaInfoEntity>>() {
            @Override
            public io.reactivex.rxjava3.core.ObservableSource<QiNiuMediaInfoEntity> apply(String s) throws Exception {
                return io.reactivex.rxjava3.core.Observable.create(new io.reactivex.rxjava3.core.ObservableOnSubscribe<QiNiuMediaInfoEntity>() {

                    @Override
                    public void subscribe(io.reactivex.rxjava3.core.ObservableEmitter<QiNiuMediaInfoEntity> e) throws Exception {
                        String fileKey = null;
                        // Key type 1 appends the original extension: "/a/b.photo.jpg" gives name
                        // "b.photo.jpg", last dot at 7, suffix ".jpg"; a name with no dot gets no
                        // suffix. Other key types pass a null key.
                        if (uploadTokenResult.getKeyType() == 1) {
                            String fileName = s.substring(s.lastIndexOf('/') + 1);
                            int dot = fileName.lastIndexOf('.');
                            fileKey = UploadUtils.buildFileKey() + (dot >= 0 ? fileName.substring(dot) : "");
                        }
                        String localPath = s;
                        if (localPath.startsWith("file://")) {
                            localPath = s.replace("file://", "");
                        } else if (s.startsWith("file:/")) {
                            localPath = s.substring("file:".length());
                        }
                        LogUtils.e("subscribe", "key==>" + fileKey + "\nlocalPath==>" + localPath);
                        // Videos upload unchanged with the video token; everything else is
                        // compressed first, and the returned path is uploaded with the image
                        // token.
                        if (VideoUtils.isVideo(localPath)) {
                            String uploadToken = uploadTokenResult.getVideoToken();
                            String urlResourceVideo = AppConstants.URL_RESOURCE_VIDEO;
                            long now = System.currentTimeMillis();
                            uploadFile(localPath, fileKey, "" + uploadToken, e, callback);
                        } else {
                            String uploadToken = uploadTokenResult.getImageToken();
                            // The compress option is 80 without options; the size setting is
                            // scaled to bytes, so a setting of 2 gives 2 × 1024 × 1024 = 2097152.
                            int compressOption = options == null ? 80 : options.getCompressOption();
                            int maxImageSize = (int) (BaseSettingUtils.getInstance().getUploadImageMaxSize() * 1024 * 1024);
                            uploadFile(ImageUtil.compressImage(localPath, AppConstants.COMPRESS_IMAGE_PATH, compressOption, maxImageSize, false), fileKey, "" + uploadToken, e, callback);
                        }
                    }
                }).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io());
            }
        }).subscribe(new io.reactivex.rxjava3.functions.Consumer<QiNiuMediaInfoEntity>() {
            @Override
            public void accept(QiNiuMediaInfoEntity qiNiuMediaInfoEntity) throws Exception {
                if (qiNiuMediaInfoEntity != null) {
                    results.add(qiNiuMediaInfoEntity);
                }
                // The final step runs only once every path has produced an entity, so a failed
                // file is reported by the error consumer below instead.
                if (results.size() == fileLists.size()) {
                    // In private space every failure branch posts the same message with status 0
                    // and calls onError.
                    if (spaceType == SpaceType.PRIVATE.getValue()) {
                        // No options asks with upload type 0, the options' default.
                        new PrivateUrlsRequest().requestPrivateUrls(spaceType, options == null ? 0 : options.getUploadType(), results, new ApiCallback<BaseEntity<PrivateUrlsEntity>>() {
                            @Override
                            public void onAfter() {

                            }

                            @Override
                            public void onFail(Call<BaseEntity<PrivateUrlsEntity>> call, Throwable t, int retry) {
                                MyApplication.getBus().post(new JsUploadEvent(jsCallbackName, webviewTag, "请求私人空间获取Urls报错", 0));
                                if (callback != null) {
                                    callback.onError("请求私人空间获取Urls报错");
                                }
                            }

                            @Override
                            public void onOtherRet(BaseEntity<PrivateUrlsEntity> t, int retry) {
                                MyApplication.getBus().post(new JsUploadEvent(jsCallbackName, webviewTag, "请求私人空间获取Urls报错", 0));
                                if (callback != null) {
                                    callback.onError("请求私人空间获取Urls报错");
                                }
                            }

                            @Override
                            public void onSuc(BaseEntity<PrivateUrlsEntity> privateUrlsEntityBaseEntity) {
                                // Success needs both data and its url list, and that list becomes
                                // the event's JSON payload.
                                if (privateUrlsEntityBaseEntity.getData() != null && privateUrlsEntityBaseEntity.getData().getUrls() != null) {
                                    MyApplication.getBus().post(new JsUploadEvent(jsCallbackName, webviewTag, JSON.toJSONString(privateUrlsEntityBaseEntity.getData().getUrls()), 1));
                                    if (callback != null) {
                                        callback.onSuccess();
                                    }
                                } else {
                                    MyApplication.getBus().post(new JsUploadEvent(jsCallbackName, webviewTag, "请求私人空间获取Urls报错", 0));
                                    if (callback != null) {
                                        callback.onError("请求私人空间获取Urls报错");
                                    }
                                }
                            }
                        });
                    } else {
                        // In public space each url is domain + "/" + key, so domain D and key K
                        // give "D/K"; upload type 1 also sets a thumbnail url asking Qiniu's
                        // vframe for a JPEG frame at offset 0.1.
                        if (results != null && !results.isEmpty()) {
                            for (int i = 0; i < results.size(); i++) {
                                results.get(i).setUrl(uploadTokenResult.getDomain() + "/" + results.get(i).getKey());
                                if (options != null && options.getUploadType() == 1) {
                                    results.get(i).setThumbnailUrl(results.get(i).getUrl() + "?vframe/jpg/offset/0.1");
                                }
                            }
                        }
                        LogUtils.e("JsonTOString", "" + JSON.toJSONString(results));
                        MyApplication.getBus().post(new JsUploadEvent(jsCallbackName, webviewTag, JSON.toJSONString(results), 1));
                        if (callback != null) {
                            callback.onSuccess();
                        }
                    }
                }
            }
        }, new io.reactivex.rxjava3.functions.Consumer<Throwable>() {
            // Any upload error ends the stream, so later files are never uploaded; this consumer
            // posts a status 0 event, and without it RxJava would send the error to its global
            // handler.
            @Override
            public void accept(Throwable throwable) throws Exception {
                MyApplication.getBus().post(new JsUploadEvent(jsCallbackName, webviewTag, "上传失败", 0));
            }
        });
    }


    /**
     * onSuccess comes only after the result event is posted; onError receives a readable message.
     */
    public interface UploadCallback {
        void onSuccess();

        void onError(String msg);
    }
}
