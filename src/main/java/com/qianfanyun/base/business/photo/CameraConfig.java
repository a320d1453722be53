package com.qianfanyun.base.business.photo;

/**
 * Camera settings of the picture picker.
 */
public final class CameraConfig {

    private CameraConfig() {
    }

    /** Where the camera is used; each place can switch the full camera on or off. */
    public enum CAMERA_USE_MODE {
        PAI,
        FORUM
    }
}
