package event;

/**
 * EventBus event: withdraw success.
 */
public class WithdrawSuccessEvent {
}
