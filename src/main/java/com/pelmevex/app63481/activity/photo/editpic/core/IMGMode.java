package com.pelmevex.app63481.activity.photo.editpic.core;

/**
 * Editing mode of the picture editor.
 */
public enum IMGMode {
    NONE,
    DOODLE,
    MOSAIC,
    CLIP
}
