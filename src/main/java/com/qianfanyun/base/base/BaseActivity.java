package com.qianfanyun.base.base;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.fragment.app.Fragment;

import com.qianfanyun.base.wedgit.LoadingView;
import com.r0adkll.slidr.Slidr;
import com.r0adkll.slidr.model.SlidrConfig;
import com.r0adkll.slidr.model.SlidrPosition;

import java.util.ArrayList;
import java.util.List;

import debug.DebugFunction;

/**
 * Base of the library's activities. onCreate reads the extras ({@link #initExtras()}), applies the
 * screen's theme ({@link #setAppTheme()}) and then builds the screen ({@link #init(Bundle)}).
 * setContentView lays a {@link LoadingView} ({@link #mLoadingView}) over the layout unless
 * {@link #setIsShowLoadingView(boolean)} turned it off.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /** The app's home screen (named, as the library does not link the app's classes). */
    private static final String MAIN_ACTIVITY = "com.pelmevex.app63481.MainTabActivity";

    protected Context mContext = this;

    /** The loading / failed / empty overlay of the screen; null until setContentView (or initExtraViews). */
    public LoadingView mLoadingView;

    private boolean showLoadingView = true;
    private boolean useAutoSize = true;
    private boolean transparencyBar = false;
    private final List<DebugFunction> debugFunctions = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        initExtras();
        setAppTheme();
        if (!useAutoSize) {
            restoreSystemDensity();
        }
        if (transparencyBar) {
            applyTransparentStatusBar();
        }
        init(savedInstanceState);
    }

    /** Reads the intent extras; runs first in onCreate. */
    public void initExtras() {
    }

    /** Sets the screen's theme and window options; runs before {@link #init(Bundle)}. */
    public void setAppTheme() {
    }

    /** Builds the screen: sets the layout and loads the data. */
    public abstract void init(Bundle savedInstanceState);

    /** Whether setContentView lays the loading view over the layout; call it before setContentView. */
    public void setIsShowLoadingView(boolean isShow) {
        this.showLoadingView = isShow;
    }

    /** False keeps the system density for this screen instead of the design-size scaling; call it in setAppTheme. */
    public void setUseAutoSize(boolean useAutoSize) {
        this.useAutoSize = useAutoSize;
    }

    /** True draws the content under a transparent status bar; call it in setAppTheme. */
    public void setTransparencyBar(boolean transparencyBar) {
        this.transparencyBar = transparencyBar;
    }

    /** Creates the loading view (if shown) before a layout or view binding is set. */
    public void initExtraViews() {
        if (showLoadingView && mLoadingView == null) {
            mLoadingView = new LoadingView(this);
        }
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        addLoadingView();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        addLoadingView();
    }

    private void addLoadingView() {
        if (!showLoadingView) {
            return;
        }
        initExtraViews();
        if (mLoadingView.getParent() != null) {
            ((ViewGroup) mLoadingView.getParent()).removeView(mLoadingView);
        }
        FrameLayout content = findViewById(android.R.id.content);
        content.addView(mLoadingView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** Lets a swipe from the left edge close the screen. */
    public void setSlideBack() {
        Slidr.attach(this, new SlidrConfig.Builder()
                .position(SlidrPosition.LEFT)
                .sensitivity(1f)
                .scrimColor(Color.BLACK)
                .scrimStartAlpha(0.8f)
                .scrimEndAlpha(0f)
                .velocityThreshold(1000f)
                .distanceThreshold(0.25f)
                .edge(true)
                .edgeSize(0.18f)
                .build());
    }

    /** Same as {@link #setSlideBack()}. */
    public void setSlidrCanBack() {
        setSlideBack();
    }

    /** Dark (true) or light (false) status bar icons. */
    public void setStatusBarIconDark(boolean dark) {
        Window window = getWindow();
        new WindowInsetsControllerCompat(window, window.getDecorView()).setAppearanceLightStatusBars(dark);
    }

    /** A toolbar with the title and a back arrow that acts as the back key. */
    public void setBaseBackToolbar(Toolbar toolbar, String title) {
        if (toolbar == null) {
            return;
        }
        toolbar.setContentInsetsAbsolute(0, 0);
        toolbar.setTitle(title);
        toolbar.setNavigationIcon(androidx.appcompat.R.drawable.abc_ic_ab_back_material);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /** Same as {@link #setBaseBackToolbar(Toolbar, String)}. */
    public void initToolbar(Toolbar toolbar, String title) {
        setBaseBackToolbar(toolbar, title);
    }

    /** Gives a toolbar title the common (bold) title style. */
    public void setUniversalTitle(TextView titleView) {
        if (titleView != null) {
            titleView.setTypeface(Typeface.DEFAULT_BOLD);
        }
    }

    /** Puts the fragment into the container, replacing what was there. */
    public void loadRootFragment(int containerId, Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(containerId, fragment).commitAllowingStateLoss();
    }

    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /** Hides the soft keyboard of the focused view. */
    public void hideSoftKeyboard() {
        View focus = getCurrentFocus();
        if (focus == null) {
            focus = getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    /** Closes this screen and opens the home screen (for a screen that started a task of its own). */
    public void finishAndGoToMain() {
        Intent intent = new Intent().setClassName(this, MAIN_ACTIVITY);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        finish();
    }

    /** Adds an action to the screen's debug menu. */
    public void addDebugFunction(DebugFunction function) {
        debugFunctions.add(function);
    }

    /** The actions of the screen's debug menu. */
    public List<DebugFunction> getDebugFunctions() {
        return debugFunctions;
    }

    private void restoreSystemDensity() {
        DisplayMetrics system = Resources.getSystem().getDisplayMetrics();
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        metrics.density = system.density;
        metrics.densityDpi = system.densityDpi;
        metrics.scaledDensity = system.scaledDensity;
    }

    private void applyTransparentStatusBar() {
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.TRANSPARENT);
    }
}
