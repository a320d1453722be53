package com.qianfanyun.base.gdt;

/**
 * Events of a GDT splash ad.
 */
public interface GDTSplashADListener {
    void onADDismissed();

    void onNoAD();

    void onADPresent();

    void onADTick(long millisUntilFinished);

    void onClose();

    void onClick();
}
