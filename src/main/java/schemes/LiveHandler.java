package schemes;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import route.SchemeHandler;

/**
 * Live room links (`live://room?id=..&live_id=..`): the live room, as the app's "live" host
 * ({@link app.route.LiveHandler}).
 */
public class LiveHandler extends SchemeHandler {

    @Override
    public boolean canHandle(Context context, String scheme) {
        return "live".equals(scheme);
    }

    @Override
    public Intent buildIntent(Context context, String url, Bundle extras) {
        return new app.route.LiveHandler().buildIntent(context, url, extras);
    }
}
