package com.pelmevex.app63481.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.pelmevex.app63481.fragment.LoginFragment;
import com.pelmevex.app63481.fragment.LoginWxFragment;
import com.qianfanyun.skinlibrary.ConfigProvider;
import com.qianfanyun.skinlibrary.bean.config.Login;

import chat.ImLoginManager;

/**
 * The login screen: hosts LoginFragment, which gets this screen's extras as its arguments
 * (check_login, fill_account, isPwd, PERSON_HOME; an empty Bundle when there are none). With
 * login style {@link #STYLE_WX_PAGE} the WeChat page LoginWxFragment comes first and leads to
 * LoginFragment through its "account login" entry. Also gives the login flows the configured
 * login style and the IM login that follows a successful login.
 */
public class LoginActivity extends AppCompatActivity {

    /** Login style (base_setting.login.style) whose first page is the WeChat login page. */
    public static final String STYLE_WX_PAGE = "2";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(android.R.id.primary);
        setContentView(container);
        if (savedInstanceState == null) {
            Bundle args = getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle();
            Fragment page = STYLE_WX_PAGE.equals(getLoginStyle(this))
                    ? LoginWxFragment.newInstance(args) : LoginFragment.newInstance(args);
            getSupportFragmentManager().beginTransaction().replace(container.getId(), page).commit();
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
