package gdtad;

import android.content.Context;
import android.view.ViewGroup;

import com.qianfanyun.base.gdt.GDTNativeADUnifiedListener;

/**
 * Loads GDT (Tencent ads) native video ads into a container. This build carries no GDT SDK, so a
 * load fails at once and there is never a video ad to pause.
 */
public class GdtAdManager {

    private static final GdtAdManager INSTANCE = new GdtAdManager();

    public static GdtAdManager getInstance() {
        return INSTANCE;
    }

    public void loadNativeADUnifiedVideoAd(Context context, String adId, ViewGroup container,
                                           GDTNativeADUnifiedListener listener) {
        container.removeAllViews();
        listener.loadFail();
    }

    public void videoAdPause() {
    }
}
