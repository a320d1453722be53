/*
 * Returns the front activity by delegating to ActivityUtils.getTopActivity.
 */
package common.base.tools;

import android.app.Activity;

import com.wangjing.utilslibrary.ActivityUtils;

/**
 * The activity in front.
 */
public class ActivityHelper {

    public static Activity getTopActivity() {
        return ActivityUtils.getTopActivity();
    }
}
