package api;

import network.ApiClient;

/** The older entry to the app's Retrofit services; it hands out the same services as ApiClient. */
public final class RetrofitManager {

    private static final RetrofitManager INSTANCE = new RetrofitManager();

    private RetrofitManager() {
    }

    public static RetrofitManager getInstance() {
        return INSTANCE;
    }

    public <T> T create(Class<T> service) {
        return ApiClient.getInstance().create(service);
    }
}
