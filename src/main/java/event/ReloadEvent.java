package event;

/**
 * EventBus event: reload.
 */
public class ReloadEvent {
}
