package ccb;

import android.app.Application;
import android.content.Context;
import android.widget.Toast;

import com.wangjing.dbhelper.model.UserDataEntity;

import java.util.Iterator;
import java.util.ServiceLoader;

/**
 * Finds the CCB provider of the build (a {@link CcbProvider} registered as a service). A build
 * without the CCB module gets one that tells the user the service is not available.
 */
public final class CcbProviders {

    private static CcbProvider provider;

    private CcbProviders() {
    }

    public static synchronized CcbProvider getProvider() {
        if (provider == null) {
            Iterator<CcbProvider> found = ServiceLoader.load(CcbProvider.class).iterator();
            provider = found.hasNext() ? found.next() : new Unavailable();
        }
        return provider;
    }

    /** The provider of a build without the CCB module. */
    private static class Unavailable implements CcbProvider {

        @Override
        public void initSDK(Application application) {
        }

        @Override
        public void jumpCcb(Context context, UserDataEntity user) {
            Toast.makeText(context, "当前版本暂不支持建行服务", Toast.LENGTH_SHORT).show();
        }
    }
}
