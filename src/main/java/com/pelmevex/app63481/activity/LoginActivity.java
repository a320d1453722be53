package com.pelmevex.app63481.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.pelmevex.app63481.fragment.LoginFragment;
import com.qianfanyun.skinlibrary.ConfigProvider;
import com.qianfanyun.skinlibrary.bean.config.Login;

import chat.ImLoginManager;

/**
 * The login screen: hosts LoginFragment, which gets this screen's extras as its arguments
 * (check_login, fill_account, isPwd, PERSON_HOME). Also gives the login flows the configured
 * login style and the IM login that follows a successful login.
 */
public class LoginActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(View.generateViewId());
        setContentView(container);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(container.getId(), LoginFragment.newInstance(getIntent().getExtras()))
                    .commit();
        }
    }

    /** Closes the login screen once the login flow has finished. */
    public void finishActivity() {
        finish();
    }

    /**
     * The login page style of the site config (base_setting.login.style); "1" is the style
     * without background. Null when the config has none.
     */
    public static String getLoginStyle(Context context) {
        try {
            Login login = ConfigProvider.getInstance(context).getConfig().getBase_setting().getLogin();
            return login == null ? null : login.getStyle();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Logs the chat (IM) connection in as the user who just logged in. With forceRelogin false,
     * nothing happens when IM is already logged in as that user.
     */
    public static void getImAccount(boolean forceRelogin, int userId) {
        ImLoginManager manager = ImLoginManager.INSTANCE;
        if (forceRelogin || manager.needLogin()) {
            manager.login();
        }
    }
}
