package com.pelmevex.app63481.activity;

import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;

import com.pelmevex.app63481.R;
import com.pelmevex.app63481.databinding.ActivityWebviewBinding;
import com.pelmevex.app63481.webviewlibrary.SystemWebViewFragment;

/**
 * Web page screen; extra url. With type_find_password the caller's bundle carries the
 * find-password page. It shows the page as a SystemWebViewFragment (the app's one web layer: login
 * cookie, app links, offline files, permissions); Back goes back in the page first.
 */
public class WebviewActivity extends AppCompatActivity {

    /** Extra "url". */
    private String url;
    /** Extra "type_find_password". */
    private boolean typeFindPassword;
    public SystemWebViewFragment webFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        url = intent.getStringExtra("url");
        typeFindPassword = intent.getBooleanExtra("type_find_password", false);
        ActivityWebviewBinding binding = ActivityWebviewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        if (savedInstanceState == null) {
            webFragment = SystemWebViewFragment.newInstance(url, "", false);
            getSupportFragmentManager().beginTransaction().replace(R.id.webview_container, webFragment).commit();
        } else {
            webFragment = (SystemWebViewFragment) getSupportFragmentManager().getFragments().get(0);
        }
    }

    /** The URL this screen was opened with ("" when none). */
    public String getUrl() {
        return url == null ? "" : url;
    }

    @Override
    public void onBackPressed() {
        if (webFragment == null || !webFragment.goBack()) {
            super.onBackPressed();
        }
    }
}
