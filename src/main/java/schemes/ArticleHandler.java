package schemes;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.route.YunInfoHandler;

import route.SchemeHandler;

/**
 * Article links (`article://...`): the cloud article list, as the app's "yun_info" host.
 */
public class ArticleHandler extends SchemeHandler {

    @Override
    public boolean canHandle(Context context, String scheme) {
        return "article".equals(scheme);
    }

    @Override
    public Intent buildIntent(Context context, String url, Bundle extras) {
        return new YunInfoHandler().buildIntent(context, url, extras);
    }
}
