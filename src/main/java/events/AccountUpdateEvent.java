package events;

/**
 * EventBus event: account update.
 */
public class AccountUpdateEvent {
    private int uid;

    public int getUid() {
        return uid;
    }
}
