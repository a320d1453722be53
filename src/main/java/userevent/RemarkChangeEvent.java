package userevent;

/**
 * EventBus event: remark change.
 */
public class RemarkChangeEvent {
    private String remarkName;

    public String getRemarkName() {
        return remarkName;
    }
}
