package event;

/**
 * EventBus event: refresh done.
 */
public class RefreshDoneEvent {
}
