/*
 * Carries a key and a value, set only through the constructor; the no-argument constructor leaves
 * both null.
 */
package userevent;

/**
 * EventBus event: user info.
 */
public class UserInfoEvent {
    private String key;
    private String value;

    public UserInfoEvent() {
    }

    public UserInfoEvent(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
