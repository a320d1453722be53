package com.pelmevex.app63481.activity.Chat;

/**
 * Video call screen. Extras: uid, isComingCall, headimagename, nickname.
 */
public class VideoCallActivity extends CallActivity {

    public VideoCallActivity() {
        super("视频");
    }
}
