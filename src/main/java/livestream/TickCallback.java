// Stand-in for the live streaming SDK (camera and stream are a device; own code).
package livestream;

/**
 * Called on every tick of a live room timer.
 */
public interface TickCallback {

    void onTick();
}
