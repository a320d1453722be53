// Stand-in for AndroidAutoSize (me.jessyan.autosize, JitPack only): marks an activity that keeps the system density.
package me.jessyan.autosize.internal;

/**
 * An activity implementing this is left unadapted.
 */
public interface CancelAdapt {
}
