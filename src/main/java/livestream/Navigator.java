// Stand-in for the live streaming SDK (camera and stream are a device; own code).
package livestream;

/**
 * Leads the host away from a finished live room.
 */
public class Navigator {

    public static final Navigator instance = new Navigator();

    private Navigator() {
    }
}
