/*
 * Hosts the send red packet screen. It reads a SendPacketEntity from the intent under
 * "red_packet_entity" and finishes at once if none is present. The toolbar title depends on the
 * target type. It then requests the base setting; when that reports open, it loads the person or
 * group fragment with the same entity, otherwise it shows a failure view that retries. The
 * activity is registered on the app event bus for its whole life, and a PayResultEvent with code
 * 9000 posts a RedPacketSendEvent for the target and closes the screen.
 */
package com.pelmevex.app63481.activity.redpacket;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.pelmevex.app63481.MyApplication;
import com.pelmevex.app63481.R;
import com.pelmevex.app63481.fragment.chat.sendGroupRedPacketFragment;
import com.pelmevex.app63481.fragment.chat.sendPersonRedPacketFragment;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.event.my.PayResultEvent;
import com.qianfanyun.base.entity.packet.SendPacketEntity;
import com.qianfanyun.base.util.basesetting.BaseSettingUtils;
import com.qianfanyun.base.util.basesetting.observer.BaseSettingObserver_SendRedPacketActivity;

import event.RedPacketSendEvent;

public class SendRedPacketActivity extends BaseActivity implements BaseSettingObserver_SendRedPacketActivity {
    public static final String TAG = "SendRedPacketActivity";
    public Toolbar toolbar;
    public SendPacketEntity sendPacketEntity;

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_send_red_packet);
        setSlideBack();
        // The bus registration is paired with the unregister in onDestroy, so onEvent receives
        // events only while the activity exists.
        MyApplication.getBus().register(this);
        if (mLoadingView != null) {
            mLoadingView.showLoading();
        }
        // The toolbar must be found before initView, because initView passes it to
        // setBaseBackToolbar.
        initToolbar();
        initView();
    }

    private void initView() {
        if (getIntent() != null) {
            sendPacketEntity = (SendPacketEntity) getIntent().getSerializableExtra("red_packet_entity");
        }
        // A missing entity ends the activity before the toolbar or the base setting request is
        // touched.
        if (sendPacketEntity == null) {
            finish();
            return;
        }
        // Chat and group targets get the plain send title; every other target type gets the share
        // red packet title.
        if ((sendPacketEntity.getTargetType() == SendPacketEntity.RedPacketTargetType.RED_PACKET_TARGET_TYPE_CHAT) || ((sendPacketEntity.getTargetType() == SendPacketEntity.RedPacketTargetType.RED_PACKET_TARGET_TYPE_GROUP))) {
            setBaseBackToolbar(toolbar, "发红包");
        } else {
            setBaseBackToolbar(toolbar, "发分享红包");
        }
        // The result arrives asynchronously in onBaseSettingReceived.
        BaseSettingUtils.getInstance().requestBaseSetting(this);
        // A tap on empty container space closes the soft keyboard.
        findViewById(R.id.fl_container).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideSoftKeyboard();
            }
        });
    }

    private void initToolbar() {
        toolbar = findViewById(R.id.tool_bar);
    }

    @Override
    public void setAppTheme() {
    }

    @Override
    public void onBackPressed() {
        hideSoftKeyboard();
        finish();
    }

    @Override
    public void onBaseSettingReceived(boolean isOpen) {
        if (isOpen) {
            if (mLoadingView != null) {
                mLoadingView.dismissLoadingView();
            }
            Bundle bundle = new Bundle();
            bundle.putSerializable("red_packet_entity", sendPacketEntity);
            // Only chat targets get the person fragment; group and any other target types get the
            // group fragment.
            if (sendPacketEntity.getTargetType() == SendPacketEntity.RedPacketTargetType.RED_PACKET_TARGET_TYPE_CHAT) {
                loadRootFragment(R.id.fl_container, sendPersonRedPacketFragment.newInstance(bundle));
            } else {
                loadRootFragment(R.id.fl_container, sendGroupRedPacketFragment.newInstance(bundle));
            }
        } else {
            if (mLoadingView != null) {
                // The failed view is shown with code 9998, and tapping it repeats the base setting
                // request.
                mLoadingView.showFailed(9998);
                mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        BaseSettingUtils.getInstance().requestBaseSetting(SendRedPacketActivity.this);
                    }
                });
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);
    }

    public void onEvent(PayResultEvent payResultEvent) {
        // Only result code 9000 sends the event and finishes the activity; every other result is
        // ignored and the screen stays open.
        if (payResultEvent != null && payResultEvent.getResultCode() == 9000) {
            if (sendPacketEntity != null) {
                MyApplication.getBus().post(new RedPacketSendEvent(sendPacketEntity.getTargetType(), sendPacketEntity.getTargetId()));
            }
            finish();
        }

    }
}
