package com.pelmevex.app63481.newforum.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qianfan.qfim.qiniu.uploadtoken.Position;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.business.newforum.GetDataListener;
import com.qianfanyun.base.entity.forum.newforum.PublishForumPageData;
import com.wangjing.dbhelper.model.SongEntity;

/**
 * The background music picker of a post: choose a local song (LocalMusicsActivity hands the song
 * to Instance.callBack and closes this screen too) or, in edit mode, remove the current music.
 */
public class ChooseMusicActivity extends BaseActivity {

    /**
     * The launch state, set before startActivity so init can read it; it stays set after finish,
     * including the callback.
     */
    public static final class Instance {
        public static boolean isEdit;
        public static PublishForumPageData.MusicEntity music;
        public static Position position = Position.FORUM;
        public static GetDataListener<SongEntity> callBack;

        private Instance() {
        }

        public static void navToActivity(Context context, boolean isEdit, PublishForumPageData.MusicEntity music,
                                         Position position, GetDataListener<SongEntity> callback) {
            Instance.isEdit = isEdit;
            Instance.music = music;
            Instance.position = position;
            Instance.callBack = callback;
            context.startActivity(new Intent(context, ChooseMusicActivity.class));
        }
    }

    @Override
    public void setAppTheme() {
    }

    @Override
    public void init(Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(row("本地音乐", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LocalMusicsActivity.navToActivity(ChooseMusicActivity.this, Instance.position);
            }
        }));
        if (Instance.isEdit) {
            root.addView(row("删除音乐", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A song with an empty URL tells the caller to remove the music.
                    SongEntity song = new SongEntity();
                    song.setFileUrl("");
                    if (Instance.callBack != null) {
                        Instance.callBack.getData(song);
                    }
                    finish();
                }
            }));
        }
        setContentView(root);
    }

    private View row(String text, View.OnClickListener listener) {
        TextView view = new TextView(this);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        view.setText(text);
        view.setGravity(Gravity.CENTER_VERTICAL);
        view.setPadding(pad, pad, pad, pad);
        view.setOnClickListener(listener);
        return view;
    }
}
