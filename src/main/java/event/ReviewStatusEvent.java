package event;

/**
 * EventBus event: the review status of the user's own data changed.
 */
public class ReviewStatusEvent {
    private final int reviewStatus;

    public ReviewStatusEvent(int reviewStatus) {
        this.reviewStatus = reviewStatus;
    }
}
