package com.qianfanyun.base.gdt;

/**
 * Events of a GDT native (unified) ad.
 */
public interface GDTNativeADUnifiedListener {
    void onClick();

    void loadSucess();

    void loadFail();

    void onClose();
}
