package com.pelmevex.app63481.activity.Chat;

import android.net.Uri;
import android.os.Bundle;

import com.pelmevex.app63481.databinding.ActivityVoicecallBinding;
import com.qianfanyun.base.util.AvatarUtils;

/**
 * Voice call screen. Extras: uid, isComingCall, headimagename, nickname. Shows the caller's name and
 * avatar; refusing closes it (no call SDK can be had, so answering connects nothing).
 */
public class VoiceCallActivity extends CallActivity {

    public VoiceCallActivity() {
        super("语音");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityVoicecallBinding binding = ActivityVoicecallBinding.inflate(getLayoutInflater());
        binding.titleVoiceCallChat.setText(isComingCall ? "邀请你语音通话" : "正在等待对方接听");
        binding.usernameVoiceCallChat.setText(nickname);
        AvatarUtils.INSTANCE.loadAvatar(binding.avatarVoiceCallChat, Uri.parse("" + headImageName));
        binding.refusedVoiceCallChat.setOnClickListener(v -> finish());
        setContentView(binding.getRoot());
    }
}
