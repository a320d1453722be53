package com.pelmevex.app63481.activity.My;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;

import upload.BasePublishTask;
import com.pelmevex.app63481.entity.forum.OldPublishForumTask;
import com.pelmevex.app63481.entity.pai.PaiPublishTask;
import upload.ForumPublishTask;

/**
 * Progress detail of one upload task (an old forum task, a pai task or a forum form task): its progress
 * and state, followed while it runs. The task is a
 * live object, so the launcher hands it over through {@link #pendingTask}.
 */
public class UploadFileDetailActivity extends AppCompatActivity {

    /** The task handed over by naveToActivity, taken in onCreate. */
    private static Object pendingTask;

    private Object task;
    /** The texts of the task states, by BasePublishTask.STATE_*. */
    private static final String[] STATE_TEXTS = {"等待上传", "上传中", "已完成", "上传失败", "已取消"};
    public ProgressBar progressBar;
    public TextView stateText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Object retained = getLastCustomNonConfigurationInstance();
        task = retained != null ? retained : pendingTask;
        pendingTask = null;
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView titleView = new TextView(this);
        titleView.setText(task == null ? "上传" : "上传" + (task instanceof PaiPublishTask ? "动态" : "帖子"));
        progressBar = new ProgressBar(this, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setMax(100);
        stateText = new TextView(this);
        root.addView(titleView);
        root.addView(progressBar);
        root.addView(stateText);
        setContentView(root);
        showProgress.run();
    }

    /** Shows the task's progress and state, again each second while it waits or uploads. */
    private final Runnable showProgress = new Runnable() {
        @Override
        public void run() {
            if (!(task instanceof BasePublishTask)) {
                return;
            }
            BasePublishTask publish = (BasePublishTask) task;
            int percent = (int) Math.round(100 * publish.getCurrentProgress() / publish.getTotalProgress());
            progressBar.setProgress(percent);
            int state = publish.getTaskState();
            stateText.setText(STATE_TEXTS[state] + " " + percent + "%");
            if (state == BasePublishTask.STATE_WAITING || state == BasePublishTask.STATE_UPLOADING) {
                progressBar.postDelayed(this, 1000);
            }
        }
    };

    @Override
    public Object onRetainCustomNonConfigurationInstance() {
        return task;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        progressBar.removeCallbacks(showProgress);
    }

    public static void naveToActivity(Context context, OldPublishForumTask task) {
        start(context, task);
    }

    public static void naveToActivity(Context context, PaiPublishTask task) {
        start(context, task);
    }

    public static void naveToActivity(Context context, ForumPublishTask task) {
        start(context, task);
    }

    private static void start(Context context, Object task) {
        pendingTask = task;
        context.startActivity(new Intent(context, UploadFileDetailActivity.class));
    }

    /** The task this screen shows. */
    public Object getTask() {
        return task;
    }
}
