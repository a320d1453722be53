package ccb;

import android.app.Application;
import android.content.Context;

import com.wangjing.dbhelper.model.UserDataEntity;

/**
 * The CCB (China Construction Bank) service of the site: set up its SDK, then open it for the
 * logged-in user.
 */
public interface CcbProvider {

    void initSDK(Application application);

    void jumpCcb(Context context, UserDataEntity user);
}
