/*
 * Turns a page DataEntity into delegate modules. The object is converted to a fastjson tree, and
 * the first "top" entry's data becomes the header profile. The whole page is then handed to the
 * base adapter as a ModuleDataEntity.DataEntity, and a HeaderAdapter built from the profile is put
 * in front of the other modules. The profile is kept for getHeaderEntity until the next setData.
 */
package com.pelmevex.app63481.activity.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app63481.R;
import com.pelmevex.app63481.activity.infoflowmodule.OneBlockModuleAdapter;
import com.pelmevex.app63481.activity.infoflowmodule.delegateadapter.PlainDelegateAdapter;
import com.pelmevex.app63481.activity.infoflowmodule.viewholder.BaseView;
import com.pelmevex.app63481.entity.home.DataEntity;
import com.pelmevex.app63481.entity.home.DatingHomeHeaderEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;

import image.ImageLoader;
import image.ImageOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * The module list of the dating home page; the first top module is the header (the profile shown).
 */
public class DatingHomeAdapter extends PlainDelegateAdapter {

    private DatingHomeHeaderEntity headerEntity;

    public DatingHomeAdapter(Context context, RecyclerView.RecycledViewPool recycledViewPool, VirtualLayoutManager layoutManager) {
        super(context, recycledViewPool, layoutManager);
    }

    /** Replaces the list with the modules of the page. */
    public void setData(DataEntity data) {
        // Cleared first, so a null page or a page without a top module leaves no profile from
        // earlier data behind.
        headerEntity = null;
        if (data == null) {
            resetModules();
            return;
        }
        // JSON.toJSON turns the bean into a JSONObject keyed by its property names. Both the "top"
        // lookup and the conversion to the module entity below work on that tree.
        JSONObject json = (JSONObject) JSON.toJSON(data);
        JSONArray top = json.getJSONArray("top");
        if (top != null && !top.isEmpty()) {
            // Only the first top entry is read; its "data" value becomes the header profile
            // through parseEntity, whatever module type that entry has.
            headerEntity = parseEntity(top.getJSONObject(0).get("data"), DatingHomeHeaderEntity.class);
        }
        replaceData(json.toJavaObject(ModuleDataEntity.DataEntity.class));
        // The header is inserted at index 0 after replaceData has built the modules. relayout and
        // notifyDataSetChanged then make the layout manager and the list take the extra module.
        if (headerEntity != null) {
            getModules().add(0, new HeaderAdapter(getContext(), headerEntity));
            relayout(getModules());
            notifyDataSetChanged();
        }
    }

    /** The profile of the header module, or null before data came. */
    public DatingHomeHeaderEntity getHeaderEntity() {
        return headerEntity;
    }

    /** The header module: the profile's avatar, name, and age / height / job. */
    public static class HeaderAdapter extends OneBlockModuleAdapter<DatingHomeHeaderEntity> {

        private final Context context;
        private final DatingHomeHeaderEntity entity;

        HeaderAdapter(Context context, DatingHomeHeaderEntity entity) {
            super(entity, 1201);
            this.context = context;
            this.entity = entity;
        }

        @NonNull
        @Override
        public BaseView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LinearLayout layout = new LinearLayout(context);
            layout.setOrientation(LinearLayout.VERTICAL);
            // Converts 14 dp to pixels, where +0.5 rounds to nearest before the int cast. At
            // density 3.0 this gives 42.5, so 42 px, and the top padding is five times that, 210
            // px.
            int padding = (int) (14 * context.getResources().getDisplayMetrics().density + 0.5f);
            layout.setPadding(padding, padding * 5, padding, padding);
            layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new BaseView(layout);
        }

        @Override
        public void bindData(@NonNull BaseView holder, int position, int offset) {
            LinearLayout layout = (LinearLayout) holder.itemView;
            // The holder's layout is reused, so earlier children are removed before the avatar,
            // name and info line are added again; otherwise each bind would stack another copy.
            layout.removeAllViews();
            // A 72 dp square avatar: at density 2.0 this is 144.5, so 144 px.
            int size = (int) (72 * context.getResources().getDisplayMetrics().density + 0.5f);
            ImageView avatar = new ImageView(context);
            layout.addView(avatar, new LinearLayout.LayoutParams(size, size));
            ImageLoader.INSTANCE.loadImage(avatar, entity.getAvatar(), ImageOptions.Companion.builder().placeholder(R.mipmap.icon_default_avatar)
                    .error(R.mipmap.icon_default_avatar).circleCrop(true).build());
            TextView name = new TextView(context);
            name.setTextColor(Color.parseColor("#222222"));
            name.setTextSize(18);
            name.setText(entity.getUsername());
            layout.addView(name);
            List<String> info = new ArrayList<>();
            // Null or empty parts are skipped, so the dot appears only between present values. For
            // example, age "25", empty height and job "designer" give "25·designer".
            for (String part : new String[]{entity.getAge(), entity.getHeight(), entity.getJob()}) {
                if (!TextUtils.isEmpty(part)) {
                    info.add(part);
                }
            }
            TextView infoView = new TextView(context);
            infoView.setTextColor(Color.parseColor("#666666"));
            infoView.setText(TextUtils.join("·", info));
            layout.addView(infoView);
        }
    }
}
