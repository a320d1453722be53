package com.pelmevex.app63481.newforum.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import com.qianfanyun.base.entity.photo.FileEntity;
import java.util.ArrayList;
import java.util.List;

/**
 * The newer forum publisher (publish mode 1). Extras: tid (editing a thread), fid, ext, sid and
 * select_list (media chosen in the album).
 */
public class NewForumPublish2Activity extends AppCompatActivity {

    /** Extra "tid". */
    private int tid;
    /** Extra "fid". */
    private int fid;
    /** Extra "ext". */
    private String ext;
    /** Extra "sid". */
    private int sid;
    /** Extra "select_list". */
    private Object selectList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        tid = intent.getIntExtra("tid", 0);
        fid = intent.getIntExtra("fid", 0);
        ext = intent.getStringExtra("ext");
        sid = intent.getIntExtra("sid", 0);
        selectList = extras != null ? extras.get("select_list") : null;
        TextView titleView = new TextView(this);
        titleView.setText(tid > 0 ? "Edit thread " + tid : "Post to forum " + fid);
        setContentView(titleView);
    }

    public static void navToActivityWithTid(Context context, int tid) {
        Intent intent = new Intent(context, NewForumPublish2Activity.class);
        intent.putExtra("tid", tid);
        context.startActivity(intent);
    }

    public static void navToActivityWithFid(Context context, int fid) {
        navToActivityWithFid(context, fid, "", 0);
    }

    public static void navToActivityWithFid(Context context, int fid, String ext, int sid) {
        Intent intent = new Intent(context, NewForumPublish2Activity.class);
        intent.putExtra("fid", fid);
        intent.putExtra("ext", ext);
        intent.putExtra("sid", sid);
        context.startActivity(intent);
    }

    public static void navToActivityWithFidFromAlbum(Context context, int fid, List<FileEntity> selectList) {
        Intent intent = new Intent(context, NewForumPublish2Activity.class);
        intent.putExtra("fid", fid);
        intent.putExtra("select_list", new ArrayList<>(selectList));
        context.startActivity(intent);
    }
}
