package event;

/**
 * EventBus event: upload result.
 */
public class UploadResultEvent {
}
