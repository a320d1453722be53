package livestream;

/**
 * Called on every tick of a live room timer.
 */
public interface TickCallback {

    void onTick();
}
