package userevent;

/**
 * EventBus event: user info.
 */
public class UserInfoEvent {
    private String key;
    private String value;

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
