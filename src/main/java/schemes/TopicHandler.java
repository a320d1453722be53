package schemes;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.route.MyTopicRouteHandler;

import route.SchemeHandler;

/**
 * Topic links (`topic://...?uid=..`): the topics of the user uid, as the app's "paimytopic" host;
 * it returns null.
 */
public class TopicHandler extends SchemeHandler {

    @Override
    public boolean canHandle(Context context, String scheme) {
        return "topic".equals(scheme);
    }

    @Override
    public Intent buildIntent(Context context, String url, Bundle extras) {
        return new MyTopicRouteHandler().buildIntent(context, url, extras);
    }
}
