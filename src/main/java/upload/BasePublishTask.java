package upload;

import android.widget.Toast;

import com.pelmevex.app63481.newforum.entity.ForumPreviewResultData;
import com.qianfanyun.base.apiservice.ForumService;
import com.qianfanyun.base.business.newforum.GetDataListener;
import com.qianfanyun.base.entity.BaseEntity;
import com.wangjing.utilslibrary.ActivityUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import callback.ApiCallback;
import network.ApiClient;
import retrofit2.Call;

/**
 * A post being published in the background: its file uploads, its progress and its state
 * ({@link #STATE_UPLOADING} while it runs). Cancelling stops the files and takes the task off
 * {@link PublishTaskManager}. {@link #publish} sends a post as a new thread: once published the
 * task leaves the manager and the listener gets the thread; a failed task stays listed (it can be
 * cancelled there) and the listener gets null, with the reason in {@link #failText}. Either way a
 * toast tells the user.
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
    public String failText;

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

    /** Puts the task on PublishTaskManager and sends the post (forum/publish-thread). */
    protected void publish(Map<String, Object> post, GetDataListener<ForumPreviewResultData> listener) {
        PublishTaskManager.getInstance().tasks.add(this);
        taskState = STATE_UPLOADING;
        ApiClient.getInstance().getService(ForumService.class).publishThread(post)
                .enqueue(new ApiCallback<BaseEntity<ForumPreviewResultData>>() {
                    @Override
                    public void onSuc(BaseEntity<ForumPreviewResultData> response) {
                        setProgress(1, 1);
                        taskState = STATE_DONE;
                        PublishTaskManager.getInstance().tasks.remove(BasePublishTask.this);
                        Toast.makeText(ActivityUtils.getContext(), "发布成功", Toast.LENGTH_SHORT).show();
                        listener.getData(response.getData());
                    }

                    @Override
                    public void onOtherRet(BaseEntity<ForumPreviewResultData> response, int ret) {
                        fail(response.getText(), listener);
                    }

                    @Override
                    public void onFail(Call<BaseEntity<ForumPreviewResultData>> call, Throwable t, int httpCode) {
                        fail("发布失败，请检查网络", listener);
                    }

                    @Override
                    public void onAfter() {
                    }
                });
    }

    private void fail(String text, GetDataListener<ForumPreviewResultData> listener) {
        failText = text;
        taskState = STATE_FAILED;
        Toast.makeText(ActivityUtils.getContext(), text, Toast.LENGTH_SHORT).show();
        listener.getData(null);
    }
}
