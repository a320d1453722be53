package com.qianfanyun.base.util;

import com.qianfanyun.base.business.photo.CameraConfig;

import java.util.EnumSet;
import java.util.Set;

/**
 * Where the full camera is switched on (per place of use); off until turned on.
 */
public class CameraModeUtils {

    private static final Set<CameraConfig.CAMERA_USE_MODE> ENABLED = EnumSet.noneOf(CameraConfig.CAMERA_USE_MODE.class);

    public static synchronized boolean isEnabled(CameraConfig.CAMERA_USE_MODE mode) {
        return ENABLED.contains(mode);
    }

    public static synchronized void setEnabled(CameraConfig.CAMERA_USE_MODE mode, boolean enabled) {
        if (enabled) {
            ENABLED.add(mode);
        } else {
            ENABLED.remove(mode);
        }
    }
}
