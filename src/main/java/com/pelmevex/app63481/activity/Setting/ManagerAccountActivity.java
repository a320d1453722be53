/*
 * Lists the accounts saved on the device and lets the user swipe to delete them. init binds the
 * views, registers on the app event bus and loads the list. loadAccounts must precede initView,
 * because initView hands the adapter and layout manager that loadAccounts creates to the
 * RecyclerView. Deleting another account removes it from the database and the list; deleting the
 * current one logs out through AccountUtil and relaunches MainTabActivity. Bus events keep rows in
 * sync, and leaving after any adapter change also relaunches MainTabActivity with a restart flag.
 */
package com.pelmevex.app63481.activity.Setting;

import account.AccountStateManager;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app63481.MainTabActivity;
import com.pelmevex.app63481.MyApplication;
import com.pelmevex.app63481.R;
import com.pelmevex.app63481.activity.Setting.adapter.AccountManagerAdapter;
import com.pelmevex.app63481.js.system.SystemCookieUtil;
import com.pelmevex.app63481.util.AccountUtil;
import com.qianfanyun.base.base.BaseActivity;
import com.pelmevex.app63481.entity.cmd.UpdateUserInfoEvent;
import com.qianfanyun.base.entity.event.LoginEvent;
import com.qianfanyun.base.util.basesetting.BaseSettingUtils;
import com.wangjing.dbhelper.model.UserLoginEntity;
import com.wangjing.utilslibrary.DensityUtils;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import db.UserLoginDbHelper;

import events.AccountUpdateEvent;

import java.util.List;

import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;

import session.UserSession;

import dialog.DialogFactory;

/**
 * 多账号管理界面
 */

public class ManagerAccountActivity extends BaseActivity implements SwipeMenuItemClickListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recyclerView)
    SwipeMenuRecyclerView recyclerView;

    public AccountManagerAdapter adapter;
    public LinearLayoutManager layoutManager;
    public ProgressDialog progressDialog;

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_manager_account);
        setSlideBack();
        ButterKnife.bind(this);

        toolbar.setContentInsetsAbsolute(0, 0);

        MyApplication.getBus().register(this);

        loadAccounts();
        initView();
    }

    private void initView() {
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setSwipeMenuCreator(menuCreator);
        recyclerView.setSwipeMenuItemClickListener(this);
        progressDialog = DialogFactory.createProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("正在退出登录");
    }


    /**
     * If the signed-in uid has no saved entry and session data exists, that data is saved and the
     * list reread, so the current account appears. Without session data the list is used as it is.
     */
    private void loadAccounts() {
        adapter = new AccountManagerAdapter(this);
        layoutManager = new LinearLayoutManager(this);
        List<UserLoginEntity> accounts = AccountUtil.getLoginUsers();
        if (AccountUtil.getLoginUser(UserSession.getInstance().getUid()) == null) {
            if (UserSession.getInstance().getUserData() != null) {
                AccountUtil.saveLoginUser(UserSession.getInstance().getUserData());
            }
            accounts = AccountUtil.getLoginUsers();
        }
        adapter.setData(accounts);
    }

    public void backClick(View v) {
        onBackPressed();
    }

    /**
     * The adapter reports whether its accounts changed. Only then is MainTabActivity relaunched
     * with "restart"; finish runs in both cases.
     */
    @Override
    public void onBackPressed() {
        if (adapter != null && adapter.isChanged()) {
            Intent intent = new Intent(mContext, MainTabActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("restart", true);
            startActivity(intent);
        }
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in init. Without it, the bus would keep a reference to the
        // destroyed activity.
        MyApplication.getBus().unregister(this);
    }

    /**
     * Only rows of view type 1 get a right-side delete item 70 dp wide. All other view types get
     * no menu items.
     */
    public SwipeMenuCreator menuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu,
                             int viewType) {
            if (viewType == 1) {
                int width = DensityUtils.dp2px(mContext, 70.0F);
                //删除
                SwipeMenuItem deleteItem = new SwipeMenuItem(mContext)
                        .setBackground(new ColorDrawable(Color.rgb(249, 63, 37)))
                        .setText("删除")
                        .setTextColor(Color.WHITE)
                        .setTextSize(16)
                        .setWidth(width)
                        .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                rightMenu.addMenuItem(deleteItem);
            }
        }
    };


    @Override
    public void setAppTheme() {

    }

    /**
     * Refreshes the single row for the uid carried by the event.
     */
    public void onEventMainThread(AccountUpdateEvent event) {
        int uid = event.getUid();
        adapter.updateAccount(uid);
    }

    /**
     * Rereads every saved account from storage and replaces the adapter data with it.
     */
    public void onEvent(UpdateUserInfoEvent event) {
        List<UserLoginEntity> accounts = AccountUtil.getLoginUsers();
        adapter.setData(accounts);
    }

    /**
     * Moves the current-account marker to the uid that just logged in, then asks
     * AccountStateManager to refresh.
     */
    public void onEventMainThread(LoginEvent event) {
        int uid = event.getUid();
        adapter.setCurrentUid(uid);
        AccountStateManager.getInstance().refresh();
    }

    @Override
    public void onItemClick(com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge menuBridge) {
        // Closes the menu first, so the row is not left swiped open after the action.
        menuBridge.closeMenu();
        int adapterPosition = menuBridge.getAdapterPosition();
        // Index of the tapped menu item; 0 is the only one, delete.
        if (menuBridge.getPosition() == 0) {
            // Adapter positions run one ahead of the data list; for example, adapter position 3
            // maps to getData() index 2. getCurrentPosition is compared in adapter positions,
            // while data access uses transPos.
            int transPos = adapterPosition - 1;
            if (adapter.getCurrentPosition() == adapterPosition) {
                logoutAccount(transPos);
            } else {
                // Removes the login from the database, then from the in-memory list, and then
                // redraws the whole list.
                UserLoginDbHelper.getInstance().delete(adapter.getData().get(transPos));
                adapter.getData().remove(transPos);
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * position is a data index, not an adapter position. onStart shows the spinner. onSuccess
     * clears user data and cookies, deletes the stored login and relaunches the main screen.
     * onFailure only hides the spinner and shows a toast, leaving the account in place.
     */
    public final void logoutAccount(final int position) {
        AccountUtil.logout(new AccountUtil.LogoutCallback() {
            @Override
            public void onStart() {
                progressDialog.show();
            }

            @Override
            public void onSuccess() {
                BaseSettingUtils.getInstance().clearUserData();
                SystemCookieUtil.removeCookie();
                UserLoginDbHelper.getInstance().delete(adapter.getData().get(position));
                progressDialog.dismiss();
                //退出后打开首页
                Intent intent = new Intent(mContext, MainTabActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("restart", true);
                startActivity(intent);
            }

            @Override
            public void onFailure(String msg) {
                progressDialog.dismiss();
                Toast.makeText(mContext, "退出登录失败……", Toast.LENGTH_SHORT).show();
            }
        });
    }

}
