package network;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.pelmevex.app63481.base.retrofit.HostManager;
import com.pelmevex.app63481.base.retrofit.converter.FastJsonConverterFactory;

import java.util.concurrent.TimeUnit;

import config.AppConstants;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import session.UserSession;

/**
 * The app's one HTTP client: Retrofit over OkHttp to {@link HostManager#HOST}, with the fastjson
 * converter and the RxJava3 call adapter, so a service method may return a Call or a Flowable.
 * A Call's callbacks run on the main thread.
 * Requests to the app's host carry the User-Agent and, when logged in, the "authorization" token.
 */
public final class ApiClient {

    private static volatile ApiClient instance;

    private final OkHttpClient okHttpClient;
    private Retrofit retrofit;

    public static ApiClient getInstance() {
        if (instance == null) {
            synchronized (ApiClient.class) {
                if (instance == null) {
                    instance = new ApiClient();
                }
            }
        }
        return instance;
    }

    private ApiClient() {
        okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .addInterceptor(chain -> chain.proceed(withHeaders(chain.request())))
                .build();
    }

    /** The OkHttp client the services use (headers included), for plain okhttp requests. */
    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    /** The Retrofit instance for the current host; rebuilt when HostManager.updateHost changed it. */
    public synchronized Retrofit getRetrofit() {
        if (retrofit == null || !retrofit.baseUrl().toString().equals(HostManager.HOST)) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(HostManager.HOST)
                    .client(okHttpClient)
                    .addConverterFactory(FastJsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava3CallAdapterFactory.createSynchronous())
                    // callbacks on the main thread, as Retrofit does on Android
                    .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                    .build();
        }
        return retrofit;
    }

    public <T> T create(Class<T> service) {
        return getRetrofit().create(service);
    }

    public <T> T createService(Class<T> service) {
        return create(service);
    }

    public <T> T getService(Class<T> service) {
        return create(service);
    }

    public <T> T getRxService(Class<T> service) {
        return create(service);
    }

    private Request withHeaders(Request request) {
        HttpUrl host = HttpUrl.parse(HostManager.HOST);
        if (host == null || !host.host().equals(request.url().host())) {
            return request;
        }
        Request.Builder builder = request.newBuilder();
        if (!TextUtils.isEmpty(AppConstants.userAgent)) {
            // OkHttp rejects non-ASCII header values, so the app name part is kept ASCII.
            builder.header("User-Agent", AppConstants.userAgent.replaceAll("[^\\x20-\\x7e]", ""));
        }
        String token = UserSession.getInstance().getToken();
        if (!TextUtils.isEmpty(token)) {
            builder.header("authorization", token);
        }
        return builder.build();
    }
}
