package userevent;

/**
 * EventBus event: the remark name set for a user (read as getRemarkName and as getRemark).
 */
public class RemarkChangeEvent {
    private String remarkName;

    public RemarkChangeEvent(String remarkName) {
        this.remarkName = remarkName;
    }

    public String getRemark() {
        return remarkName;
    }

    public String getRemarkName() {
        return remarkName;
    }
}
