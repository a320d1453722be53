package event;

/**
 * EventBus event: refresh info.
 */
public class RefreshInfoEvent {
}
