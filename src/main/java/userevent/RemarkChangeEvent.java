package userevent;

/**
 * EventBus event: the remark name set for a user.
 */
public class RemarkChangeEvent {
    private String remarkName;

    public RemarkChangeEvent(String remarkName) {
        this.remarkName = remarkName;
    }

    public String getRemarkName() {
        return remarkName;
    }
}
