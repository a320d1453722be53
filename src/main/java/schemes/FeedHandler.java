package schemes;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.pelmevex.app63481.util.AppNavigator;

import route.SchemeHandler;

/**
 * Web links (http and https), last in UrlRouter's order: the app's web view, as the "webview" host
 * opens it.
 */
public class FeedHandler extends SchemeHandler {

    @Override
    public boolean canHandle(Context context, String scheme) {
        return "http".equals(scheme) || "https".equals(scheme);
    }

    @Override
    public Intent buildIntent(Context context, String url, Bundle extras) {
        return AppNavigator.webViewIntent(Uri.parse(url));
    }
}
