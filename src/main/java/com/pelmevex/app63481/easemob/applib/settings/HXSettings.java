/*
 * Wraps one SharedPreferences handle in a process-wide singleton that init creates and getInstance
 * hands out. The tri-state getters report an unset key as null so callers can apply their own
 * default, while the plain boolean getters fold a default in.
 */
package com.pelmevex.app63481.easemob.applib.settings;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Chat settings kept in the preferences file "hx_settings". The sound, vibration and speaker
 * switches read as null while never set (the model then treats them as on); the other switches
 * have their defaults.
 */
public class HXSettings {

    private static final String PREFS = "hx_settings";
    /**
     * Read and written only inside the class-locked init and getInstance.
     */
    private static HXSettings instance;

    private final SharedPreferences prefs;

    private HXSettings(Context context) {
        // Keeps the application context, so the singleton does not hold on to an Activity passed
        // in.
        prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** Must run before getInstance. */
    public static synchronized void init(Context context) {
        // Later calls keep the first instance and ignore their context.
        if (instance == null) {
            instance = new HXSettings(context);
        }
    }

    public static synchronized HXSettings getInstance() {
        if (instance == null) {
            throw new IllegalStateException("HXSettings.init must be called first");
        }
        return instance;
    }

    private Boolean getOptional(String key) {
        // The true fallback of getBoolean is never used, because contains has already confirmed
        // the key.
        return prefs.contains(key) ? prefs.getBoolean(key, true) : null;
    }

    private void put(String key, boolean value) {
        // apply updates the in-memory values at once and writes the file in the background, so a
        // following get already sees the new value.
        prefs.edit().putBoolean(key, value).apply();
    }

    /**
     * This class has no setter for this key, so through it the getter stays null.
     */
    public Boolean getVibrateAndPlayTone() {
        return getOptional("vibrate_and_play_tone");
    }

    public void setPlayTone(boolean on) {
        put("play_tone", on);
    }

    public Boolean getPlayTone() {
        return getOptional("play_tone");
    }

    public void setVibrate(boolean on) {
        put("vibrate", on);
    }

    public Boolean getVibrate() {
        return getOptional("vibrate");
    }

    public void setSpeaker(boolean on) {
        put("speaker", on);
    }

    public Boolean getSpeaker() {
        return getOptional("speaker");
    }

    public boolean getMsgRoaming() {
        // Unlike the other plain getters, this one defaults to false when unset.
        return prefs.getBoolean("msg_roaming", false);
    }

    public void setAcceptInvitations(boolean enabled) {
        put("accept_invitations", enabled);
    }

    public boolean getAcceptInvitations() {
        return prefs.getBoolean("accept_invitations", true);
    }

    public void setAutoAcceptGroup(boolean enabled) {
        put("auto_accept_group", enabled);
    }

    public boolean getAutoAcceptGroup() {
        return prefs.getBoolean("auto_accept_group", true);
    }

    public void setNotifyOnline(boolean notify) {
        put("notify_online", notify);
    }

    public boolean getNotifyOnline() {
        return prefs.getBoolean("notify_online", true);
    }
}
