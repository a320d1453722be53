package com.qianfanyun.base.wedgit.collect;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.wangjing.utilslibrary.ActivityUtils;

/**
 * The toast after something was collected: "收藏成功", followed by the server's favourite text
 * when it sends one.
 */
public class CollectToastUtil {

    public static final CollectToastUtil INSTANCE = new CollectToastUtil();

    private CollectToastUtil() {
    }

    /**
     * @param favorite the server's text about the collection, may be empty
     * @param id       the id of what was collected
     * @param type     what was collected (1 a share item, 2 a thread)
     */
    public void showCollectToast(String favorite, int id, int type) {
        Context context = ActivityUtils.getAppContext();
        if (context == null) {
            return;
        }
        String text = TextUtils.isEmpty(favorite) ? "收藏成功" : "收藏成功，" + favorite;
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
