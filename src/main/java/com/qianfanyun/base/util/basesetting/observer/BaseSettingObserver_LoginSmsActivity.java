package com.qianfanyun.base.util.basesetting.observer;

import com.qianfanyun.base.util.basesetting.BaseSettingObserver;

/**
 * The base-setting observer implemented by LoginSmsActivity (it waits for the settings before it shows its form).
 */
public interface BaseSettingObserver_LoginSmsActivity extends BaseSettingObserver {
}
