package com.pelmevex.app63481.activity.Chat;

/**
 * Voice call screen. Extras: uid, isComingCall, headimagename, nickname.
 */
public class VoiceCallActivity extends CallActivity {

    public VoiceCallActivity() {
        super("Voice");
    }
}
