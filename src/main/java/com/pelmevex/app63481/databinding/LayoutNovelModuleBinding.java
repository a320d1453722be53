/*
 * Inflates or wraps the layout_novel_module view tree and holds typed references to a plain View,
 * a RecyclerView, a ClassicModuleTopView and a TextView, plus the root. Both inflate overloads end
 * in bind, which looks up the four children by ID and casts the root to LinearLayout for both
 * rootView and contentLayout. It then calls the constructor. A child that cannot be found stops
 * bind with a NullPointerException naming its ID.
 */
package com.pelmevex.app63481.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app63481.R;
import com.qianfan.module.commonview.moduletopview.ClassicModuleTopView;

public final class LayoutNovelModuleBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Same object as rootView; bind takes it by casting the root instead of searching for an ID.
     */
    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final TextView emptyText;

    @NonNull
    public final View lineView;

    @NonNull
    public final RecyclerView novelCloudList;

    @NonNull
    public final ClassicModuleTopView topView;

    /**
     * Parameter order differs from field order: lineView comes second and emptyText last.
     * Positional calls must follow this signature, as bind does.
     */
    public LayoutNovelModuleBinding(@NonNull LinearLayout rootView,
            @NonNull View lineView, @NonNull LinearLayout contentLayout,
            @NonNull RecyclerView novelCloudList, @NonNull ClassicModuleTopView topView,
            @NonNull TextView emptyText) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.emptyText = emptyText;
        this.lineView = lineView;
        this.novelCloudList = novelCloudList;
        this.topView = topView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutNovelModuleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutNovelModuleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with false so the layout's own root comes back for bind. Attaching afterwards
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.layout_novel_module, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutNovelModuleBinding bind(@NonNull View rootView) {
        // Leaves the block at the first required view that is missing.
        int id;
        missingId: {
            id = R.id.line_novel;
            // The field is lineView but its ID is line_novel; the lookup goes by the ID, which
            // must match the layout.
            View lineView = ViewBindings.findChildViewById(rootView, id);
            if (lineView == null) {
                break missingId;
            }

            // Cast instead of lookup because this view is the root itself. A root that is not a
            // LinearLayout throws ClassCastException here, before the remaining lookups run.
            LinearLayout contentLayout = (LinearLayout) rootView;

            id = R.id.rv_novel_cloud_con;
            RecyclerView novelCloudList = ViewBindings.findChildViewById(rootView, id);
            if (novelCloudList == null) {
                break missingId;
            }

            id = R.id.top_cloud_con;
            ClassicModuleTopView topView = ViewBindings.findChildViewById(rootView, id);
            if (topView == null) {
                break missingId;
            }

            id = R.id.tv_empty_novel_cloud_con;
            TextView emptyText = ViewBindings.findChildViewById(rootView, id);
            if (emptyText == null) {
                break missingId;
            }

            return new LayoutNovelModuleBinding((LinearLayout) rootView, lineView, contentLayout,
                    novelCloudList, topView, emptyText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
