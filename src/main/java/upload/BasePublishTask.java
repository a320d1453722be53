package upload;

import java.util.ArrayList;
import java.util.List;

/**
 * A post being published in the background: its file uploads, its progress and its state
 * ({@link #STATE_UPLOADING} while it runs). Cancelling stops the files and takes the task off
 * {@link PublishTaskManager}.
 */
public abstract class BasePublishTask {

    public static final int STATE_WAITING = 0;
    public static final int STATE_UPLOADING = 1;
    public static final int STATE_DONE = 2;
    public static final int STATE_FAILED = 3;
    public static final int STATE_CANCELLED = 4;

    private final List<FileUploadTask> fileUploadTasks = new ArrayList<>();
    private int taskState = STATE_WAITING;
    private double totalProgress = 1.0;
    private double currentProgress;

    public int getTaskState() {
        return taskState;
    }

    public void setTaskState(int taskState) {
        this.taskState = taskState;
    }

    public List<FileUploadTask> getFileUploadTasks() {
        return fileUploadTasks;
    }

    public double getTotalProgress() {
        return totalProgress;
    }

    public double getCurrentProgress() {
        return currentProgress;
    }

    /** Progress as done out of total, e.g. (3, 5) for three of five files. */
    public void setProgress(double currentProgress, double totalProgress) {
        this.currentProgress = currentProgress;
        this.totalProgress = totalProgress;
    }

    public void cancel() {
        for (FileUploadTask task : fileUploadTasks) {
            task.cancel();
        }
        taskState = STATE_CANCELLED;
        PublishTaskManager.getInstance().tasks.remove(this);
    }
}
