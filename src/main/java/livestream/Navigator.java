package livestream;

/**
 * Leads the host away from a finished live room.
 */
public class Navigator {

    public static final Navigator instance = new Navigator();

    private Navigator() {
    }
}
