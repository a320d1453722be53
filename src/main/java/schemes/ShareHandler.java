/*
 * Turns a share link into a chooser over an ACTION_SEND text intent: the title becomes the subject
 * and the chooser heading.
 */
package schemes;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import route.SchemeHandler;

/**
 * Share links (`share://?title=..&url=..`): the system share sheet with the title and the link as
 * text.
 */
public class ShareHandler extends SchemeHandler {

    @Override
    public boolean canHandle(Context context, String scheme) {
        return "share".equals(scheme);
    }

    @Override
    public Intent buildIntent(Context context, String url, Bundle extras) {
        Uri uri = Uri.parse(url);
        // An opaque URI cannot have its query read, so it counts as having no title and no link.
        String title = uri.isHierarchical() ? uri.getQueryParameter("title") : null;
        String link = uri.isHierarchical() ? uri.getQueryParameter("url") : null;
        String text = TextUtils.isEmpty(title) ? link : title + (TextUtils.isEmpty(link) ? "" : " " + link);
        // With neither a title nor a link there is nothing to share.
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_SUBJECT, title);
        send.putExtra(Intent.EXTRA_TEXT, text);
        return Intent.createChooser(send, title);
    }
}
