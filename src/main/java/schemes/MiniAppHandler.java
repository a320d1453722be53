package schemes;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.route.MiniProgramHandler;

import route.SchemeHandler;

/**
 * Mini-program links (`miniprogram://open?pid=..&path=..`): opened like the app's own "gominiprogram"
 * host, or kept for after start-up; it returns null either way.
 */
public class MiniAppHandler extends SchemeHandler {

    @Override
    public boolean canHandle(Context context, String scheme) {
        return "miniprogram".equals(scheme);
    }

    @Override
    public Intent buildIntent(Context context, String url, Bundle extras) {
        return new MiniProgramHandler().buildIntent(context, url, extras);
    }
}
