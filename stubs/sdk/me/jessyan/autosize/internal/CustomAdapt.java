// Stand-in for AndroidAutoSize (me.jessyan.autosize, JitPack only): an activity that picks its own design size.
package me.jessyan.autosize.internal;

/**
 * An activity implementing this is adapted by its own design size: by width or by height, in dp
 * ({@code 0} means the configured default).
 */
public interface CustomAdapt {

    boolean isBaseOnWidth();

    float getSizeInDp();
}
