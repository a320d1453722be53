/*
 * Stores chat preferences: the username goes to default SharedPreferences, while sound, speaker,
 * invitation and roaming flags go through HXSettings, which the constructor initializes. The tone,
 * vibrate and speaker getters and the disabled group and id lists are read once and kept in
 * settingsCache; their setters write both HXSettings and the cache so later reads skip storage.
 * Invitation, group, roaming and online-notify flags are read from HXSettings on each call and are
 * not cached.
 */
package com.pelmevex.app63481.easemob.applib.model;

import android.content.Context;
import android.preference.PreferenceManager;

import com.pelmevex.app63481.easemob.applib.settings.HXSettings;
import com.pelmevex.app63481.easemob.db.ChatSettingsHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DefaultHXSDKModel extends HXSDKModel {
    protected Context context = null;
    /**
     * Created on the first call to getDisabledGroups or getDisabledIds.
     */
    ChatSettingsHelper conversationHelper = null;
    /**
     * A missing key and a stored null look the same here, so a null value is loaded again on the
     * next read.
     */
    protected Map<Key, Object> settingsCache = new HashMap<Key, Object>();

    enum Key {
        VibrateAndPlayToneOn,
        VibrateOn,
        PlayToneOn,
        SpakerOn,
        DisabledGroups,
        DisabledIds
    }

    public DefaultHXSDKModel(Context ctx) {
        context = ctx;
        // HXSettings must be initialized before any getter or setter calls getInstance.
        HXSettings.init(context);
    }

    @Override
    public boolean saveUsername(String username) {
        // commit writes synchronously and returns whether the write succeeded.
        return PreferenceManager.getDefaultSharedPreferences(context).edit().putString("username", username).commit();
    }

    @Override
    public boolean savePassword(String password) {
        return PreferenceManager.getDefaultSharedPreferences(context).edit().remove("pwd").commit();
    }

    @Override
    public String getUsername() {
        // Returns null when no username has been saved.
        return PreferenceManager.getDefaultSharedPreferences(context).getString("username", null);
    }

    @Override
    public String getPassword() {
        return null;
    }

    @Override
    public boolean isVibrateAndPlayToneOn() {
        // No setter in this class updates this key, so after the first read the cached value stays
        // for the model's lifetime.
        Object val = settingsCache.get(Key.VibrateAndPlayToneOn);
        if (val == null) {
            val = HXSettings.getInstance().getVibrateAndPlayTone();
            settingsCache.put(Key.VibrateAndPlayToneOn, val);
        }

        // An unset setting counts as on: a null from HXSettings returns true.
        return (Boolean) (val == null ? true : val);
    }

    @Override
    public void setPlayToneOn(boolean paramBoolean) {
        HXSettings.getInstance().setPlayTone(paramBoolean);
        // The cache gets the same value so isPlayToneOn returns it without reading HXSettings.
        settingsCache.put(Key.PlayToneOn, paramBoolean);
    }

    @Override
    public boolean isPlayToneOn() {
        Object val = settingsCache.get(Key.PlayToneOn);
        if (val == null) {
            val = HXSettings.getInstance().getPlayTone();
            settingsCache.put(Key.PlayToneOn, val);
        }

        return (Boolean) (val == null ? true : val);
    }

    @Override
    public void setVibrateOn(boolean paramBoolean) {
        HXSettings.getInstance().setVibrate(paramBoolean);
        settingsCache.put(Key.VibrateOn, paramBoolean);
    }

    @Override
    public boolean isVibrateOn() {
        Object val = settingsCache.get(Key.VibrateOn);
        if (val == null) {
            val = HXSettings.getInstance().getVibrate();
            settingsCache.put(Key.VibrateOn, val);
        }
        return (Boolean) (val == null ? true : val);
    }

    @Override
    public void setSpeakerOn(boolean paramBoolean) {
        HXSettings.getInstance().setSpeaker(paramBoolean);
        settingsCache.put(Key.SpakerOn, paramBoolean);
    }

    @Override
    public boolean isSpeakerOn() {
        Object val = settingsCache.get(Key.SpakerOn);
        if (val == null) {
            val = HXSettings.getInstance().getSpeaker();
            settingsCache.put(Key.SpakerOn, val);
        }

        return (Boolean) (val == null ? true : val);
    }

    @Override
    public boolean isMsgSyncEnabled() {
        return false;
    }

    @SuppressWarnings("unchecked")
    public List<String> getDisabledGroups() {
        Object val = settingsCache.get(Key.DisabledGroups);
        if (conversationHelper == null) {
            conversationHelper = new ChatSettingsHelper(context);
        }
        if (val == null) {
            // The helper's list object itself is cached and returned on each later call, so
            // changes made to it by a caller show in later reads.
            val = (conversationHelper.getDisabledGroups());
            settingsCache.put(Key.DisabledGroups, val);
        }

        return (List<String>) val;
    }

    @SuppressWarnings("unchecked")
    public List<String> getDisabledIds() {
        Object val = settingsCache.get(Key.DisabledIds);
        if (conversationHelper == null) {
            conversationHelper = new ChatSettingsHelper(context);
        }
        if (val == null) {
            val = (conversationHelper.getDisabledIds());
            settingsCache.put(Key.DisabledIds, val);
        }

        return (List<String>) val;
    }

    public boolean isMsgRoamingEnabled() {
        return HXSettings.getInstance().getMsgRoaming();
    }

    @Override
    public void setAcceptInvitations(boolean enabled) {
        HXSettings.getInstance().setAcceptInvitations(enabled);
    }

    @Override
    public boolean isAcceptInvitations() {
        return HXSettings.getInstance().getAcceptInvitations();
    }

    @Override
    public void setAutoAcceptGroup(boolean enabled) {
        HXSettings.getInstance().setAutoAcceptGroup(enabled);
    }

    @Override
    public boolean isAutoAcceptGroup() {
        return HXSettings.getInstance().getAutoAcceptGroup();
    }

    @Override
    public void setNotifyOnline(boolean b) {
        HXSettings.getInstance().setNotifyOnline(b);
    }

    @Override
    public boolean isNotifyOnline() {
        return HXSettings.getInstance().getNotifyOnline();
    }

}
