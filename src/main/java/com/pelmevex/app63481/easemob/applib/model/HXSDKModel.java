package com.pelmevex.app63481.easemob.applib.model;

/**
 * The chat SDK's settings model: the account the chat logs in with and the notification and
 * contact options. DefaultHXSDKModel keeps them in preferences.
 */
public abstract class HXSDKModel {

    public abstract boolean saveUsername(String username);

    public abstract boolean savePassword(String password);

    public abstract String getUsername();

    public abstract String getPassword();

    public abstract boolean isVibrateAndPlayToneOn();

    public abstract void setPlayToneOn(boolean on);

    public abstract boolean isPlayToneOn();

    public abstract void setVibrateOn(boolean on);

    public abstract boolean isVibrateOn();

    public abstract void setSpeakerOn(boolean on);

    public abstract boolean isSpeakerOn();

    public abstract boolean isMsgSyncEnabled();

    public abstract void setAcceptInvitations(boolean enabled);

    public abstract boolean isAcceptInvitations();

    public abstract void setAutoAcceptGroup(boolean enabled);

    public abstract boolean isAutoAcceptGroup();

    public abstract void setNotifyOnline(boolean notify);

    public abstract boolean isNotifyOnline();
}
