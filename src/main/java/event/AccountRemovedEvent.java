package event;

/**
 * EventBus event: account removed.
 */
public class AccountRemovedEvent {
}
