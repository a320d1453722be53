/*
 * Reports a successful account binding to subscribers, giving the nickname and the platform
 * through read-only getters.
 */
package event;

/**
 * EventBus event: bind success.
 */
public class BindSuccessEvent {
    private String nickname;
    private String platform;

    public String getNickname() {
        return nickname;
    }

    public String getPlatform() {
        return platform;
    }
}
