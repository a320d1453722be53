package event;

/**
 * EventBus event: a saved login account was removed; carries the uid of that account.
 */
public class AccountRemovedEvent {
    private int uid;

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }
}
