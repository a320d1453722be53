package event;

/**
 * EventBus event: show full ad.
 */
public class ShowFullAdEvent {
}
