/*
 * Builds its view in code: a vertical LinearLayout with a centred title over a RecyclerView that
 * fills the rest. It then asks ClassifyService for the categories and passes the result to the
 * adapter. The request is made each time the view is created, and the list stays empty until
 * onSuccess runs. The click handler that onBindRow sets on each row either opens
 * ClassifyChildActivity, with the category's name and children as extras, or passes the category's
 * id and name to ClassifyHelper.requestCategory.
 */
package com.qianfan.classifyinfolib.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app63481.activity.adapter.TextRowAdapter;
import com.pelmevex.app63481.activity.adapter.TextRowHolder;
import com.pelmevex.app63481.classify.activity.ClassifyChildActivity;
import com.pelmevex.app63481.classify.entity.CategoryDetailEntity;
import com.qianfanyun.base.base.fragment.BaseHomeFragment;

import java.util.ArrayList;
import java.util.List;

import app.base.core.api.ClassifyService;
import app.base.core.callback.HttpCallback;
import app.base.core.classify.helper.ClassifyHelper;

/**
 * The home tab of the native classified-information module: its title over the top categories; a category with
 * children opens them in ClassifyChildActivity, one without opens its own page.
 */
public class ClassifyHomeFragment extends BaseHomeFragment {

    public RecyclerView listView;
    public CategoryAdapter adapter;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        setModuleTitle(titleView, "分类信息");
        root.addView(titleView);
        listView = new RecyclerView(context);
        listView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new CategoryAdapter(context);
        listView.setAdapter(adapter);
        root.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The adapter is filled only from onSuccess; the callback replaces all rows with the
        // returned categories through show.
        new ClassifyService<List<CategoryDetailEntity>>().getCategories(new HttpCallback<List<CategoryDetailEntity>>() {
            @Override
            public void onSuccess(List<CategoryDetailEntity> data) {
                adapter.show(data);
            }
        });
        return root;
    }

    /** A row a top category; a tap opens its children, or the category itself when it has none. */
    public static class CategoryAdapter extends TextRowAdapter<CategoryDetailEntity> {
        CategoryAdapter(Context context) {
            super(context);
        }

        void show(List<CategoryDetailEntity> categories) {
            replaceData(categories);
        }

        @Override
        protected void onBindRow(TextRowHolder row, CategoryDetailEntity item, int position) {
            // The listener is set again on every bind, which replaces the one from the row's
            // earlier item, so a reused row opens the category it now shows.
            row.itemView.setOnClickListener(v -> {
                // A null or empty children list counts as having no children, so the tap takes the
                // else branch.
                if (item.getChildren() != null && !item.getChildren().isEmpty()) {
                    Intent intent = new Intent(context, ClassifyChildActivity.class);
                    intent.putExtra("TITLE", item.getName());
                    // The children are copied into an ArrayList, which is Serializable, so the
                    // list can travel as an intent extra.
                    intent.putExtra("CHILD_DATA", new ArrayList<>(item.getChildren()));
                    context.startActivity(intent);
                } else {
                    // The string id is parsed to an int, so "12" becomes 12; the completion
                    // callback ignores its argument.
                    ClassifyHelper.requestCategory(context, Integer.parseInt(item.getId()), item.getName(), done -> {
                    });
                }
            });
        }
    }
}
