package event;

/**
 * EventBus event: bind refresh.
 */
public class BindRefreshEvent {
}
