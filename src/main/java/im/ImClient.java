package im;

/**
 * The IM side of an app login (SMS login).
 */
public class ImClient {

    private static final ImClient INSTANCE = new ImClient();

    public static ImClient getInstance() {
        return INSTANCE;
    }

    /** Logs IM in as the user who just logged in to the app. */
    public void appLoginV2(String uid) {
        ImManager.getInstance().appLoginV2(uid);
    }
}
