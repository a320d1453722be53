package callback;

import retrofit2.Call;

/**
 * An {@link ApiCallback} that acts on ret 0 only: other rets get the app's error handling (its
 * toast) and nothing more, failures nothing.
 */
public abstract class OnSucCallback<T> extends ApiCallback<T> {

    @Override
    public void onOtherRet(T response, int ret) {
    }

    @Override
    public void onFail(Call<T> call, Throwable t, int httpCode) {
    }

    @Override
    public void onAfter() {
    }
}
