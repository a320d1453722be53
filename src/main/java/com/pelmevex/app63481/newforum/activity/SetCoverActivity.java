/*
 * Shows a list of cover styles for a post and returns the user's choice to a listener.
 * navToActivity puts the attachments, title and listener into static fields and then starts the
 * activity, so it has to run before onCreate, which reads them. onCreate builds one
 * CoverStyleEntity per style from those attachments and lays out the screen in code. The adapter
 * reports a tapped row position, and choose maps that position back to its entry. choose then
 * sends the leading attachments of the needed kind to the listener and finishes.
 */
package com.pelmevex.app63481.newforum.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.pelmevex.app63481.R;
import com.pelmevex.app63481.entity.common.CommonAttachEntity;
import com.pelmevex.app63481.newforum.adapter.ChooseStyleAdapter;
import com.pelmevex.app63481.newforum.entity.CoverStyle;
import com.pelmevex.app63481.newforum.entity.CoverStyleEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks how a post's cover shows (CoverStyle 0-3: none, one picture, three pictures, a video) in
 * ChooseStyleAdapter rows; a style is enabled only when the attachments hold what it needs. The
 * cover attachments (JSON) and the style as show type go back to the listener.
 */
public class SetCoverActivity extends AppCompatActivity {

    /** Told the chosen cover attachments (JSON) and the show type. */
    public interface OnCoverSetListener {
        void onCoverSet(String coverAttaches, int showType);
    }

    /** Set by navToActivity before the screen starts; it stays set after finish. */
    private static List<CommonAttachEntity> attaches = new ArrayList<>();
    private static String title;
    /**
     * Null is allowed; choose then just finishes without reporting anything.
     */
    private static OnCoverSetListener listener;

    /**
     * The index of each entry equals its row position in the adapter, because the row names are
     * built from this list in the same order. choose depends on that match.
     */
    public final List<CoverStyleEntity> styles = new ArrayList<>();
    public RecyclerView styleList;

    public static void navToActivity(Context context, List<CommonAttachEntity> attaches, String title,
                                     OnCoverSetListener listener) {
        SetCoverActivity.attaches = attaches;
        SetCoverActivity.title = title;
        SetCoverActivity.listener = listener;
        context.startActivity(new Intent(context, SetCoverActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every attachment whose type is not 2 counts as a picture here.
        List<CommonAttachEntity> images = ofType(false);
        addStyle("不显示封面", CoverStyle.NOIMAGE, true);
        // Each style is enabled by a count check. For example, with 2 pictures and 1 video, rows
        // 0, 1 and 3 are enabled and row 2 (three pictures) is not.
        addStyle("一张图片为封面", CoverStyle.ONEIMAGE, images.size() >= 1);
        addStyle("三张图片为封面", CoverStyle.THREEIMAGE, images.size() >= 3);
        addStyle("视频为封面", CoverStyle.VIDEO, !ofType(true).isEmpty());
        List<String> names = new ArrayList<>();
        for (CoverStyleEntity style : styles) {
            // Disabled styles keep their row and get a suffix instead of being left out. They can
            // still be tapped, and choose rejects them with a toast.
            names.add(style.isEnable ? style.name : style.name + "（不可用）");
        }
        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        TextView titleView = new TextView(this);
        titleView.setText(title);
        content.addView(titleView);
        styleList = new RecyclerView(this);
        styleList.setLayoutManager(new LinearLayoutManager(this));
        // The adapter gets only the display names, so the tapped position is the only link back to
        // the entry.
        ChooseStyleAdapter adapter = new ChooseStyleAdapter(R.layout.item_cover_style, names);
        adapter.setChooseStyleListener(this::choose);
        styleList.setAdapter(adapter);
        content.addView(styleList);
        setContentView(content);
    }

    private void addStyle(String name, int style, boolean enable) {
        CoverStyleEntity entity = new CoverStyleEntity();
        entity.name = name;
        entity.style = style;
        entity.isEnable = enable;
        styles.add(entity);
    }

    /** The videos (type 2) or the pictures among the attachments. */
    private static List<CommonAttachEntity> ofType(boolean video) {
        List<CommonAttachEntity> out = new ArrayList<>();
        for (CommonAttachEntity attach : attaches) {
            // Comparing the two booleans keeps type 2 when video is true and keeps every other
            // type when it is false.
            if ((attach.getType() == 2) == video) {
                out.add(attach);
            }
        }
        return out;
    }

    private void choose(int position) {
        CoverStyleEntity style = styles.get(position);
        if (!style.isEnable) {
            Toast.makeText(this, "附件不足，无法使用该封面样式", Toast.LENGTH_SHORT).show();
            return;
        }
        style.isSelect = true;
        List<CommonAttachEntity> source = ofType(style.style == CoverStyle.VIDEO);
        // THREEIMAGE takes 3 items, NOIMAGE takes 0 and the other styles take 1. The enable check
        // in onCreate means subList stays within bounds. With NOIMAGE, an empty list is
        // serialized, so the JSON is "[]".
        int count = style.style == CoverStyle.THREEIMAGE ? 3 : style.style == CoverStyle.NOIMAGE ? 0 : 1;
        if (listener != null) {
            listener.onCoverSet(JSON.toJSONString(source.subList(0, count)), style.style);
        }
        // The screen closes after a successful choice, whether or not a listener was set.
        finish();
    }
}
