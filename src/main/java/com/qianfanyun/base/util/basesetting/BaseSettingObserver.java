package com.qianfanyun.base.util.basesetting;

/**
 * Told once when a base-setting request ends: true when the settings arrived, false when it failed.
 */
public interface BaseSettingObserver {

    void onBaseSettingReceived(boolean isSuccess);
}
