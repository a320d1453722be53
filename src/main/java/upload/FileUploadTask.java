package upload;

/**
 * The upload of one file of a publish task; cancel stops it.
 */
public class FileUploadTask {

    private final String path;
    private volatile boolean cancelled;

    public FileUploadTask(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public void cancel() {
        cancelled = true;
    }

    public boolean isCancelled() {
        return cancelled;
    }
}
