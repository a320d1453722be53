package com.pelmevex.app63481.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * Shares a post (title, link, text) to one of the five share platforms through the platform's
 * app: 1 WeChat friends, 2 WeChat moments, 3 QQ, 4 QQ zone, 5 Weibo. The text goes out as a
 * system share to that app; when the app is missing the system chooser opens instead.
 */
public class ShareHelper {

    private static final String WECHAT = "com.tencent.mm";
    private static final String QQ = "com.tencent.mobileqq";
    private static final String QZONE = "com.qzone";
    private static final String WEIBO = "com.sina.weibo";

    private final Context context;
    private final String title;
    private final String link;
    private final String content;
    private Bitmap bitmap;

    /**
     * tid, imageUrl and from (where the share starts, e.g. 3 the post page) name the shared post
     * for the platforms' cards; the text share needs only the title, the text and the link.
     */
    public ShareHelper(Context context, String tid, String title, String link, String content, String imageUrl, int from) {
        this.context = context;
        this.title = title;
        this.link = link;
        this.content = content;
    }

    /** A picture of the page, for platforms that share an image. */
    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public void shareToWechat() {
        share(WECHAT, "微信");
    }

    public void shareToWechatMoments() {
        share(WECHAT, "微信");
    }

    public void shareToQq() {
        share(QQ, "QQ");
    }

    public void shareToQzone() {
        share(QZONE, "QQ空间");
    }

    public void shareToWeibo() {
        share(WEIBO, "微博");
    }

    private void share(String packageName, String appName) {
        String text = TextUtils.isEmpty(content) ? title : title + "\n" + content;
        if (!TextUtils.isEmpty(link)) {
            text = text + "\n" + link;
        }
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_SUBJECT, title);
        send.putExtra(Intent.EXTRA_TEXT, text);
        send.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Intent target = new Intent(send).setPackage(packageName);
        try {
            if (isInstalled(packageName)) {
                context.startActivity(target);
            } else {
                Toast.makeText(context, "未安装" + appName, Toast.LENGTH_SHORT).show();
                context.startActivity(Intent.createChooser(send, title).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, "分享失败", Toast.LENGTH_SHORT).show();
        }
    }

    private boolean isInstalled(String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
