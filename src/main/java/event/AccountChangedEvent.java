package event;

/**
 * EventBus event: account changed.
 */
public class AccountChangedEvent {
}
