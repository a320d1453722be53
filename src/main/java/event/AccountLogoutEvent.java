package event;

/**
 * EventBus event: account logout.
 */
public class AccountLogoutEvent {
}
