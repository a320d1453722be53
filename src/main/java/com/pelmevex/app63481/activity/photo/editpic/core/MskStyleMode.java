package com.pelmevex.app63481.activity.photo.editpic.core;

/**
 * Style of the mosaic brush: square mosaic or blur.
 */
public enum MskStyleMode {
    COMMONMSK,
    BLUR
}
