package map;

import android.content.Context;

/**
 * Starts the map SDK with the site's API key; it is started once.
 */
public class MapSdkManager {

    private static final MapSdkManager INSTANCE = new MapSdkManager();

    private String apiKey;
    private boolean poiCacheOpen;

    public static MapSdkManager getInstance() {
        return INSTANCE;
    }

    public synchronized void initSdk(Context context, String apiKey, boolean poiCacheOpen) {
        if (this.apiKey != null) {
            return;
        }
        this.apiKey = apiKey;
        this.poiCacheOpen = poiCacheOpen;
    }
}
