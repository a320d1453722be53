/*
 * Shows a post item's pictures in a ViewPager, with a page counter above and a row of pingtu model
 * cells below. It returns the list and the chosen type when the screen finishes. The list and the
 * callback are not put in the Intent: navToActivity parks them in static fields that onCreate
 * takes over, and the list survives rotation through the non-configuration instance. The chosen
 * type lives in attachType, and chooseModel lights or dims the cells to match it.
 */
package com.pelmevex.app63481.newforum.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.pelmevex.app63481.activity.photo.PhotoSeeAndSaveActivity;
import com.pelmevex.app63481.databinding.ItemPingtuModelBinding;
import com.pelmevex.app63481.entity.common.CommonAttachEntity;

import java.util.ArrayList;
import java.util.List;

import image.ImageLoader;

/**
 * Previews the images of a forum post item, a page each, and arranges them (pingtu: joined image
 * layouts): each model is an ItemPingtuModelBinding cell and its name. The list and the chosen
 * model's attach type go back through PingTuDataCallBack when the screen closes.
 */
public class ImagePreviewAndPingTuActivity extends AppCompatActivity {

    /** The pingtu models: attach types and their names ("" shows the pictures as a grid). */
    static final String[] MODEL_TYPES = {"", "pingtu_horizontal", "pingtu_vertical"};
    static final String[] MODEL_NAMES = {"宫格", "横向拼图", "纵向拼图"};

    /** Extra "position". */
    private int position;
    /** Extra "attach_type". */
    private String attachType;
    /**
     * These form a static hand-off from navToActivity to the next onCreate.
     */
    private static List<CommonAttachEntity> pendingList;
    private static PingTuDataCallBack pendingCallBack;

    private List<CommonAttachEntity> list = new ArrayList<>();
    private PingTuDataCallBack callBack;
    public ViewPager viewPager;
    public final List<ItemPingtuModelBinding> models = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        position = intent.getIntExtra("position", 0);
        attachType = intent.getStringExtra("attach_type");
        if (attachType == null) {
            attachType = "";
        }
        // After a rotation the list comes from the old instance, and on a first start it comes
        // from pendingList. With neither, it stays empty.
        Object retained = getLastCustomNonConfigurationInstance();
        if (retained instanceof List) {
            list = (List<CommonAttachEntity>) retained;
        } else if (pendingList != null) {
            list = pendingList;
        }
        // pendingCallBack is not cleared here, so a recreated instance picks up the same callback;
        // only finish clears it.
        callBack = pendingCallBack;
        // Cleared so that a later launch cannot see this list; the retained instance covers
        // recreation.
        pendingList = null;
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView titleView = new TextView(this);
        root.addView(titleView);
        viewPager = new ViewPager(this);
        viewPager.setId(View.generateViewId());
        List<String> urls = new ArrayList<>();
        for (CommonAttachEntity attach : list) {
            urls.add(attach.getUrl());
        }
        viewPager.setAdapter(new PhotoSeeAndSaveActivity.PhotoPagerAdapter(urls));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int page) {
                titleView.setText((page + 1) + "/" + list.size());
            }
        });
        root.addView(viewPager, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        viewPager.setCurrentItem(position);
        // Also set directly, because the listener is not told when the page does not change, as at
        // position 0. For example, position 2 of 5 shows "3/5".
        titleView.setText((position + 1) + "/" + list.size());
        LinearLayout modelRow = new LinearLayout(this);
        for (int i = 0; i < MODEL_TYPES.length; i++) {
            // The inflate call attaches each cell to modelRow, and every cell shows the first
            // picture as its thumbnail.
            ItemPingtuModelBinding model = ItemPingtuModelBinding.inflate(getLayoutInflater(), modelRow, true);
            if (!list.isEmpty()) {
                ImageLoader.INSTANCE.loadImage(model.itemImage, list.get(0).getUrl());
            }
            TextView name = new TextView(this);
            name.setText(MODEL_NAMES[i]);
            model.getRoot().addView(name);
            String type = MODEL_TYPES[i];
            // type is a new local on each pass, so each lambda keeps its own model type.
            model.getRoot().setOnClickListener(v -> chooseModel(type));
            models.add(model);
        }
        root.addView(modelRow);
        setContentView(root);
        // Lights the cell that matches the incoming type: "pingtu_vertical" lights the third cell.
        // A type that matches no cell leaves all cells at 0.4, but that type is still the one
        // handed back.
        chooseModel(attachType);
    }

    private void chooseModel(String type) {
        attachType = type;
        for (int i = 0; i < models.size(); i++) {
            models.get(i).getRoot().setAlpha(MODEL_TYPES[i].equals(type) ? 1f : 0.4f);
        }
    }

    @Override
    public Object onRetainCustomNonConfigurationInstance() {
        return list;
    }

    @Override
    public void finish() {
        // The callback gets the current list and type once; nulling it keeps a repeated finish
        // from calling it again.
        if (callBack != null) {
            callBack.getData(list, attachType);
            callBack = null;
        }
        pendingCallBack = null;
        super.finish();
    }

    public static void navToActivity(Context context, List<CommonAttachEntity> list, int position, String attachType,
                                     PingTuDataCallBack callBack) {
        // A new ArrayList, so the list handed back is not the caller's list object, though its
        // entries are the same objects.
        pendingList = new ArrayList<>(list);
        pendingCallBack = callBack;
        Intent intent = new Intent(context, ImagePreviewAndPingTuActivity.class);
        intent.putExtra("position", position);
        intent.putExtra("attach_type", attachType);
        context.startActivity(intent);
    }

    /** Receives the images and attach type after previewing. */
    public interface PingTuDataCallBack {
        void getData(List<CommonAttachEntity> list, String type);
    }
}
