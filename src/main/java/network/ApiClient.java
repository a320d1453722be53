package network;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.pelmevex.app63481.base.retrofit.HostManager;
import com.pelmevex.app63481.base.retrofit.converter.FastJsonConverterFactory;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.util.concurrent.TimeUnit;

import config.AppConstants;
import httpapi.HttpRequest;
import httpapi.RequestUrl;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.ResponseBody;
import okio.Timeout;
import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Callback;
import retrofit2.Converter;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import session.UserSession;

/**
 * The app's one HTTP client: Retrofit over OkHttp to {@link HostManager#HOST}, with the fastjson
 * converter and the RxJava3 call adapter, so a service method may return a Call or a Flowable.
 * A Call's callbacks run on the main thread.
 * Requests to the app's host carry the User-Agent and, when logged in, the "authorization" token.
 * Services whose methods are marked {@link HttpRequest} GET a complete URL instead.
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

    @SuppressWarnings("unchecked")
    public <T> T create(Class<T> service) {
        if (!hasUrlMethods(service)) {
            return getRetrofit().create(service);
        }
        return (T) Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[]{service}, (proxy, method, args) -> {
            if (method.getDeclaringClass() == Object.class) {
                return method.invoke(this, args);
            }
            if (!method.isAnnotationPresent(HttpRequest.class)) {
                return method.invoke(getRetrofit().create(service), args);
            }
            return ((CallAdapter<Object, Object>) getRetrofit().callAdapter(method.getGenericReturnType(),
                    method.getAnnotations())).adapt(urlCall(method, args));
        });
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

    private static boolean hasUrlMethods(Class<?> service) {
        for (Method method : service.getMethods()) {
            if (method.isAnnotationPresent(HttpRequest.class)) {
                return true;
            }
        }
        return false;
    }

    private Call<Object> urlCall(Method method, Object[] args) {
        String url = null;
        Annotation[][] parameterAnnotations = method.getParameterAnnotations();
        for (int i = 0; i < parameterAnnotations.length; i++) {
            for (Annotation annotation : parameterAnnotations[i]) {
                if (annotation instanceof RequestUrl) {
                    url = String.valueOf(args[i]);
                }
            }
        }
        if (url == null) {
            throw new IllegalArgumentException(method.getName() + " has no @RequestUrl parameter");
        }
        Type type = getRetrofit().callAdapter(method.getGenericReturnType(), method.getAnnotations()).responseType();
        Converter<ResponseBody, Object> converter = getRetrofit().responseBodyConverter(type, method.getAnnotations());
        return new UrlCall<>(new Request.Builder().url(url).build(), converter);
    }

    /** A Call for an {@link HttpRequest} method; callbacks arrive on the main thread. */
    private final class UrlCall<T> implements Call<T> {
        private final Request request;
        private final Converter<ResponseBody, T> converter;
        private final okhttp3.Call rawCall;
        private final Handler mainHandler = new Handler(Looper.getMainLooper());

        UrlCall(Request request, Converter<ResponseBody, T> converter) {
            this.request = request;
            this.converter = converter;
            this.rawCall = okHttpClient.newCall(request);
        }

        private Response<T> parse(okhttp3.Response raw) throws IOException {
            ResponseBody body = raw.body();
            if (!raw.isSuccessful()) {
                return Response.error(body, raw);
            }
            return Response.success(converter.convert(body), raw);
        }

        @Override
        public Response<T> execute() throws IOException {
            return parse(rawCall.execute());
        }

        @Override
        public void enqueue(Callback<T> callback) {
            rawCall.enqueue(new okhttp3.Callback() {
                @Override
                public void onFailure(okhttp3.Call call, IOException e) {
                    mainHandler.post(() -> callback.onFailure(UrlCall.this, e));
                }

                @Override
                public void onResponse(okhttp3.Call call, okhttp3.Response raw) {
                    try {
                        Response<T> response = parse(raw);
                        mainHandler.post(() -> callback.onResponse(UrlCall.this, response));
                    } catch (Exception e) {
                        mainHandler.post(() -> callback.onFailure(UrlCall.this, e));
                    }
                }
            });
        }

        @Override
        public boolean isExecuted() {
            return rawCall.isExecuted();
        }

        @Override
        public void cancel() {
            rawCall.cancel();
        }

        @Override
        public boolean isCanceled() {
            return rawCall.isCanceled();
        }

        @Override
        public Call<T> clone() {
            return new UrlCall<>(request, converter);
        }

        @Override
        public Request request() {
            return request;
        }

        @Override
        public Timeout timeout() {
            return rawCall.timeout();
        }
    }
}
