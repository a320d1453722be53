package event;

/**
 * EventBus event: upload task.
 */
public class UploadTaskEvent {
}
