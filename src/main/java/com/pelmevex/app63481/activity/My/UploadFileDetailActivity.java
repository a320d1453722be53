package com.pelmevex.app63481.activity.My;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import com.pelmevex.app63481.entity.forum.OldPublishForumTask;
import com.pelmevex.app63481.entity.pai.PaiPublishTask;
import upload.ForumPublishTask;

/**
 * Progress detail of one upload task (an old forum task, a pai task or a forum form task). The task is a
 * live object, so the launcher hands it over through {@link #pendingTask}.
 */
public class UploadFileDetailActivity extends AppCompatActivity {

    /** The task handed over by naveToActivity, taken in onCreate. */
    private static Object pendingTask;

    private Object task;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        task = pendingTask;
        pendingTask = null;
        TextView titleView = new TextView(this);
        titleView.setText(task == null ? "Upload" : "Upload: " + task.getClass().getSimpleName());
        setContentView(titleView);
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
