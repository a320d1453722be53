/*
 * Lets the user choose between following the system night mode, a light theme and a dark theme,
 * then passes the choice to MainTabActivity for a restart. init binds the views, shows the mode in
 * force, and wires the toggle and the two text rows so that each tap stores a candidate in
 * pendingMode and redraws through updateModeViews. themeMode holds the mode current when the
 * screen opened. The confirm button compares it with pendingMode: if nothing changed it just
 * closes, otherwise it asks first and then relaunches MainTabActivity with "restart" and
 * "new_mode" extras. This class never calls AppCompatDelegate to apply the mode; it only passes
 * the value on.
 */
package com.pelmevex.app63481.activity.Setting;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app63481.MainTabActivity;
import com.pelmevex.app63481.R;
import com.pelmevex.app63481.wedgit.ToggleButton;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.util.DarkModeUtils;
import com.qianfanyun.base.util.DrawableUtils;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;

public class DarkThemeActivity extends BaseActivity {

    @BindView(R.id.tool_bar)
    Toolbar toolbar;
    @BindView(R.id.rl_finish)
    RelativeLayout rlFinish;
    @BindView(R.id.btn_sure)
    Button btnSure;
    @BindView(R.id.tlb_follow_system)
    ToggleButton tlbFollowSystem;
    @BindView(R.id.ll_choose)
    LinearLayout llChoose;
    @BindView(R.id.tv_white)
    TextView tvWhite;
    @BindView(R.id.tv_night)
    TextView tvNight;
    /**
     * Read once when the activity instance is created and kept as the baseline that pendingMode is
     * compared against on confirm.
     */
    public int themeMode = DarkModeUtils.getNightMode();

    // -100 means the user has not picked a mode yet
    public int pendingMode = -100;

    /**
     * Tinted with the main skin colour and given bounds in init. setCompoundDrawables only draws
     * drawables whose bounds are already set, so setBounds must run before the first
     * updateModeViews call.
     */
    public Drawable checkIcon;

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_dark_theme);
        ButterKnife.bind(this);
        setSlideBack();

        checkIcon = DrawableUtils.tintDrawable(
                ContextCompat.getDrawable(this, R.mipmap.icon_private_check),
                getResources().getColor(R.color.qf_skin_color_main));
        checkIcon.setBounds(0, 0, checkIcon.getMinimumWidth(),
                checkIcon.getMinimumHeight());

        // Shows the mode in force at open. pendingMode is still -100 here, so an immediate confirm
        // only finishes.
        updateModeViews(themeMode);

        toolbar.setContentInsetsAbsolute(0, 0);

        rlFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Either no pick was made, or the pick equals the current mode, so there is
                // nothing to restart. For example, if the current mode is 2 and the user taps the
                // night row, pendingMode is also 2.
                if (themeMode == pendingMode || pendingMode == -100) {
                    finish();
                } else {
                    final Custom2btnDialog dialog = new Custom2btnDialog(mContext);
                    dialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            Intent intent = new Intent(mContext, MainTabActivity.class);
                            // CLEAR_TOP finishes the activities above an existing MainTabActivity
                            // in the task, so the relaunch lands on that instance.
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            intent.putExtra("restart", true);
                            intent.putExtra("new_mode", pendingMode);
                            startActivity(intent);
                            finish();
                        }
                    });
                    dialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                    dialog.showInfo("新的设置需要重启app才能生效", "确定", "取消");
                }
            }
        });

        // Toggle on stores MODE_NIGHT_FOLLOW_SYSTEM (-1), and toggle off falls back to light (1).
        // Turning follow-system off therefore shows light checked until night is tapped.
        tlbFollowSystem.setOnToggleChanged(new ToggleButton.OnToggleChangedListener() {
            @Override
            public void onToggleChanged(boolean on) {
                if (on) {
                    pendingMode = -1;
                } else {
                    pendingMode = 1;
                }
                updateModeViews(pendingMode);
            }
        });

        tvWhite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pendingMode = 1;
                updateModeViews(pendingMode);
            }
        });

        tvNight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pendingMode = 2;
                updateModeViews(pendingMode);
            }
        });
    }

    /**
     * The cases are the AppCompatDelegate constants: -1 is follow system, 1 is light and 2 is
     * dark. Any other value, such as the -100 sentinel, leaves the views as they are. The
     * follow-system case only flips the toggle and hides the rows, so their check marks keep
     * whatever they last showed.
     */
    public final void updateModeViews(int mode) {
        switch (mode) {
            case AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM:
                updateFollowSystemView(true);
                break;
            case AppCompatDelegate.MODE_NIGHT_NO:
                updateFollowSystemView(false);
                tvWhite.setCompoundDrawables(null, null, checkIcon, null);
                tvNight.setCompoundDrawables(null, null, null, null);
                break;
            case AppCompatDelegate.MODE_NIGHT_YES:
                updateFollowSystemView(false);
                tvNight.setCompoundDrawables(null, null, checkIcon, null);
                tvWhite.setCompoundDrawables(null, null, null, null);
                break;
        }
    }

    /**
     * Keeps the toggle and the choice list consistent. The manual light and dark rows are hidden
     * while follow-system is on and shown when it is off.
     */
    public final void updateFollowSystemView(boolean isFollow) {
        if (isFollow) {
            tlbFollowSystem.setToggleOn();
            llChoose.setVisibility(View.GONE);
        } else {
            tlbFollowSystem.setToggleOff();
            llChoose.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setAppTheme() {
    }
}
