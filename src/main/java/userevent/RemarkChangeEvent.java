package userevent;

/**
 * EventBus event: remark change.
 */
public class RemarkChangeEvent {
    private String remark;
    private String remarkName;

    public String getRemark() {
        return remark;
    }

    public String getRemarkName() {
        return remarkName;
    }
}
