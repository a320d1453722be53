package callback;

import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.retrofit.RetrofitTemp;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The callback of a Retrofit call whose answer is a {@link BaseEntity}: ret 0 goes to onSuc, any
 * other ret first to the app's error handler (dialogs, session expiry, toast) and then to
 * onOtherRet, and a failed request (no answer, an HTTP error or an unreadable body) to onFail.
 * onAfter runs last in every case. T is the whole answer type, e.g. BaseEntity&lt;UserDataEntity&gt;.
 */
public abstract class ApiCallback<T> implements Callback<T> {

    /** The httpCode of onFail when the request got no HTTP answer at all (network, parse error). */
    public static final int NO_HTTP_CODE = 0;

    public abstract void onSuc(T response);

    public abstract void onOtherRet(T response, int ret);

    public abstract void onFail(Call<T> call, Throwable t, int httpCode);

    public abstract void onAfter();

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        try {
            T body = response.body();
            if (!response.isSuccessful() || !(body instanceof BaseEntity)) {
                RetrofitTemp.INSTANCE.handleFailure(path(call), getClass().getName());
                onFail(call, new Exception("HTTP " + response.code() + " " + response.message()), response.code());
                return;
            }
            BaseEntity<?> entity = (BaseEntity<?>) body;
            if (entity.getRet() == 0) {
                onSuc(body);
            } else {
                RetrofitTemp.INSTANCE.handleRet(entity.getRet(), entity.getText(), path(call));
                onOtherRet(body, entity.getRet());
            }
        } finally {
            onAfter();
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        try {
            RetrofitTemp.INSTANCE.handleFailure(path(call), getClass().getName());
            onFail(call, t, NO_HTTP_CODE);
        } finally {
            onAfter();
        }
    }

    private static String path(Call<?> call) {
        return call == null ? "" : call.request().url().encodedPath();
    }
}
