package callback;

import com.qianfanyun.base.entity.BaseEntity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A Retrofit callback for fire-and-forget requests: only an answer with ret 0 is passed on, to
 * onSuccess; other rets and failures are dropped.
 */
public abstract class SimpleCallback<T> implements Callback<T> {

    public abstract void onSuccess(T entity);

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        T body = response.body();
        if (response.isSuccessful() && body instanceof BaseEntity && ((BaseEntity<?>) body).getRet() == 0) {
            onSuccess(body);
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
    }
}
