/*
 * Handles incoming call broadcasts while the user is logged in: it looks up the caller's profile
 * by the "from" id and then opens the video or voice call screen with the caller's id, avatar and
 * name. When the lookup returns a nonzero ret it shows the response text in a toast instead.
 */
package com.pelmevex.app63481.easemob.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import config.AppConfig;
import com.pelmevex.app63481.activity.Chat.VideoCallActivity;
import com.pelmevex.app63481.activity.Chat.VoiceCallActivity;
import com.pelmevex.app63481.api.ApiRequester;
import com.pelmevex.app63481.callback.ResponseCallback;
import com.pelmevex.app63481.entity.chat.UserInfoEntity;
import com.easemob.util.EMLog;
import okhttp3.Request;

/**
 * 呼叫请求接收器
 */
public class CallReceiver extends BroadcastReceiver {

    /**
     * One requester per receiver instance; each broadcast starts its own lookup.
     */
    private ApiRequester<UserInfoEntity> userInfoLoader = new ApiRequester<UserInfoEntity>();

    @Override
    public void onReceive(final Context context, Intent intent) {
        if (AppConfig.getInstance().isLogin()) {
            // String concatenation turns a missing extra into the text "null" instead of a null
            // reference.
            final String from = "" + intent.getStringExtra("from");
            // A missing type thus becomes "null", which is not "video", so such a call opens the
            // voice screen.
            final String type = "" + intent.getStringExtra("type");
            userInfoLoader.getUserInfo(from, new ResponseCallback<UserInfoEntity>() {

                @Override
                public void onResponse(UserInfoEntity response) {
                    handleCallerInfo(response);
                }

                @Override
                public void onBefore(Request request) {
                    super.onBefore(request);

                }

                @Override
                public void onAfter() {
                    super.onAfter();
                }

                @Override
                public void onError(Request request, Exception e) {
                    super.onError(request, e);
                }

                public void handleCallerInfo(UserInfoEntity response) {
                    // Only ret 0 launches a call screen; any other value shows response.getText().
                    if (response.getRet() == 0) {
                        String headImgUrl = "" + response.getData().getAvatar();
                        String nickName = "" + response.getData().getUsername();

                        // 视频通话
                        if ("video".equals(type)) {
                            Intent i = new Intent(context, VideoCallActivity.class);
                            i.putExtra("uid", "" + from);
                            i.putExtra("isComingCall", true);
                            i.putExtra("headimagename", "" + headImgUrl);
                            i.putExtra("nickname", "" + nickName);
                            // NEW_TASK is needed because the context given to a receiver is not an
                            // activity.
                            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(i);
                        } else {// 语音通话
                            Intent i = new Intent(context, VoiceCallActivity.class);
                            i.putExtra("uid", "" + from);
                            i.putExtra("isComingCall", true);
                            i.putExtra("headimagename", "" + headImgUrl);
                            i.putExtra("nickname", "" + nickName);
                            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(i);
                        }
                        EMLog.d("CallReceiver", "app received a incoming call");
                    } else {
                        Toast.makeText(context, "" + response.getText(), Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
    }
}
