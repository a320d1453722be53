package live;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.pelmevex.app63481.activity.live.StartLiveActivity;
import com.pelmevex.app63481.util.AppNavigator;

import session.UserSession;

/**
 * Opens the screen where the signed-in user starts a live broadcast; a logged-out user goes to
 * login.
 */
public class LiveLauncher {

    public static void createLive(Context context) {
        if (!UserSession.getInstance().isLogin()) {
            AppNavigator.goToLogin(context);
            return;
        }
        Intent intent = new Intent(context, StartLiveActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
