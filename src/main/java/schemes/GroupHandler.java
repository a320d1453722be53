package schemes;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.route.ChatGroupListHandler;

import route.SchemeHandler;

/**
 * Group links (`group://...`): the user's chat groups after a login check, as the app's
 * "chatgrouplist" host; it returns null.
 */
public class GroupHandler extends SchemeHandler {

    @Override
    public boolean canHandle(Context context, String scheme) {
        return "group".equals(scheme);
    }

    @Override
    public Intent buildIntent(Context context, String url, Bundle extras) {
        return new ChatGroupListHandler().buildIntent(context, url, extras);
    }
}
