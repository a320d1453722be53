package event;

/**
 * EventBus event: upload list.
 */
public class UploadListEvent {
}
