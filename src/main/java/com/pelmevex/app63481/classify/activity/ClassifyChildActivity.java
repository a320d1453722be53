/*
 * Shows a list of child categories passed in by the launching screen and opens the one the user
 * taps. init inflates the layout, binds the views, reads the title and category list from the
 * intent, and gives the list to the adapter. A tap shows a spinner dialog and passes the
 * category's numeric id and name to ClassifyHelper.requestCategory, whose callback closes the
 * dialog. The activity adds itself to ActivityStack in init and removes itself in onDestroy.
 */
package com.pelmevex.app63481.classify.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.pelmevex.app63481.R;
import com.qianfanyun.base.base.BaseActivity;
import com.pelmevex.app63481.classify.adapter.ClassifyChildAdapter;
import com.pelmevex.app63481.classify.entity.CategoryDetailEntity;
import com.pelmevex.app63481.classify.entity.RequestResultCallback;

import app.base.core.classify.helper.ClassifyHelper;
import app.base.core.util.ActivityStack;
import app.base.core.util.TextChecker;
import app.base.core.util.AppHelper;

import java.util.ArrayList;

public class ClassifyChildActivity extends BaseActivity {

    public Toolbar toolbar;
    public RecyclerView rv_select_content;
    public LinearLayout ll_finish;
    public TextView publish_forum_title;
    public TextView tv_forum_commit;
    public ProgressDialog progressDialog;
    /**
     * Read from the "CHILD_DATA" extra in init and indexed by adapter position when a row is
     * tapped.
     */
    public ArrayList<CategoryDetailEntity> categories;


    @Override
    public void initExtras() {
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ActivityStack.getInstance().remove(this);

    }

    @Override
    public void onResume() {
        super.onResume();
        AppHelper.onActivityResumed();
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_type_select);
        // Must come after setContentView so the bound views exist; toolbar and the other view
        // fields are null until this call.
        ButterKnife.bind(this);
        setSlidrCanBack();
        setSupportActionBar(toolbar);
        ActivityStack.getInstance().add(this);
        tv_forum_commit.setVisibility(View.GONE);
        toolbar.setContentInsetsAbsolute(0, 0);
        if (getIntent() != null) {
            String title = getIntent().getStringExtra("TITLE");
            publish_forum_title.setText(title);
            categories = ( ArrayList<CategoryDetailEntity>) getIntent().getSerializableExtra("CHILD_DATA");
        }
        LinearLayoutManager layoutmanage = new LinearLayoutManager(this);
        rv_select_content.setLayoutManager(layoutmanage);
        ClassifyChildAdapter adapter = new ClassifyChildAdapter(this, categories);
        rv_select_content.setAdapter(adapter);
        adapter.setOnItemClickListener(new ClassifyChildAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // Drops taps that AppHelper.isFastClick reports as rapid repeats, so one burst of
                // taps does not start several requests.
                if (AppHelper.isFastClick()) {
                    return;
                }
                // Created on the first tap and reused for later taps.
                if (progressDialog == null) {
                    progressDialog = new ProgressDialog(mContext);
                }
                progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                progressDialog.setMessage("加载中...");
                progressDialog.show();

                CategoryDetailEntity entity = categories.get(position);
                // An empty id falls back to 0, and "12" gives 12; a non-numeric id makes
                // Integer.valueOf throw NumberFormatException.
                int fid = 0;
                if (!TextChecker.isEmpty(entity.getId())) {
                    fid = Integer.valueOf(entity.getId());
                }
                ClassifyHelper.requestCategory(mContext, fid, entity.getName(), new RequestResultCallback() {
                    @Override
                    public void result(int ret) {
                        // The callback ignores ret and always dismisses, so the spinner closes
                        // whatever result comes back.
                        progressDialog.dismiss();
                    }
                });
            }
        });

        ll_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
