/*
 * Shows one category's expressions in a four-column grid, with a placeholder add tile at the
 * front, and a manage mode that the right button toggles. loadData fetches pages of 30 and puts
 * the placeholder first on page 1, and refreshList rebinds the adapter and updates the count in
 * the title. In manage mode, ExpressionSortAdapter and SelectClickListener fill selectList. The
 * bottom bar then sends either a reorder that moves the selection to the front or a deletion, and
 * each is followed by a reload of page 1. isSort and selectList are public fields that the adapter
 * and the listener classes read and change.
 */
package com.pelmevex.app63481.activity.expression;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app63481.R;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import com.qianfanyun.base.wedgit.expression.entity.EveryBigSmileExpression;
import com.qianfanyun.base.wedgit.expression.service.SmileDataApi;
import com.qianfanyun.qfui.recycleview.PullRefreshRecycleView;
import com.qianfanyun.qfui.recycleview.adapter.BaseQuickAdapter;
import com.qianfanyun.qfui.recycleview.adapter.BaseViewHolder;
import com.qianfanyun.qfui.recycleview.divider.SimpleGridDivider;
import com.wangjing.utilslibrary.DensityUtils;

import network.ApiClient;

import event.EventCenter;

import java.util.ArrayList;
import java.util.List;

import callback.ApiCallback;

import listener.NoDoubleClickListener;

import retrofit2.Call;

public class ExpressionSortActivity extends BaseActivity {
    /**
     * Read from the "category_id" extra and sent to faceList, and through UploadCallback to
     * create.
     */
    public String categoryId;
    /**
     * Handed to the adapter when it is built, so the adapter starts out bound to this list.
     */
    public List<EveryBigSmileExpression> expressionList = new ArrayList<>();
    /**
     * Items picked in manage mode, in the order they were tapped. SelectClickListener adds and
     * removes entries, and this order decides their new positions on a reorder.
     */
    public List<EveryBigSmileExpression> selectList = new ArrayList<>();
    public BaseQuickAdapter<EveryBigSmileExpression, BaseViewHolder> adapter;
    public PullRefreshRecycleView listView;
    public TextView rightBtn;
    public TextView tvTitle;
    public TextView tvClose;
    public RelativeLayout rlBottom;
    public TextView tvRemove;
    public TextView tvDelete;
    /**
     * True while in manage mode. The adapter reads it on every bind to choose between select
     * toggles and previews.
     */
    public boolean isSort = false;

    @Override
    public void setAppTheme() {

    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_expression_sort);
        listView = findViewById(R.id.rv_list);
        tvRemove = findViewById(R.id.tv_remove);
        tvDelete = findViewById(R.id.tv_delete);
        rlBottom = findViewById(R.id.rl_bottom);
        tvTitle = findViewById(R.id.tv_title);
        tvClose = findViewById(R.id.tv_close);
        categoryId = getIntent().getStringExtra("category_id");
        tvClose.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                onBackPressed();
            }
        });
        rightBtn = findViewById(R.id.tv_right_button);
        listView.setLayoutManager(new GridLayoutManager(mContext, 4, RecyclerView.VERTICAL, false));
        // The divider is 0.25dp wide and takes a span count of 4, matching the grid's four
        // columns.
        listView.addItemDecoration(new SimpleGridDivider(Color.parseColor("#E5E5E5"), DensityUtils.dp2px(mContext, 0.25f), 4));
        rightBtn.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // The flag is toggled first so updateManageMode sets up the new mode. refreshList
                // then makes every cell rebind, so the select markers appear or disappear.
                isSort = !isSort;
                updateManageMode();
                refreshList();
            }
        });
        adapter = new ExpressionSortAdapter(this, R.layout.expression_sort_item, expressionList);
        // Pull-to-refresh and load-more both arrive here with the page to fetch. The page size of
        // 30 matches the count asked of faceList.
        listView.setAdapter(adapter, new PullRefreshRecycleView.RefrishAndLoadMoreListener() {
            @Override
            public void refrishOrLoadMore(int page, int indexOfItem) {
                loadData(page);
            }
        }).setmPageSize(30);
        // The loading view stays up until the first successful response hides it.
        mLoadingView.showLoading();
        loadData(1);
        // Applies the starting browse state: the bottom bar is hidden and both bottom buttons are
        // disabled.
        updateManageMode();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Any registered callback is notified once with "refrish" and then cleared, so a later
        // back press does not repeat the notification.
        if (EventCenter.Holder.getCallback() != null) {
            EventCenter.Holder.getCallback().getData("refrish");
            EventCenter.Holder.setCallback(null);
        }
    }

    /**
     * Keeps the bottom buttons in step with selectList. With nothing selected, both are disabled
     * and dimmed to half opacity. Otherwise both are enabled and the delete label carries the
     * count, e.g. three selected gives 删除(3). Called after every selection change and on every
     * adapter bind.
     */
    public void updateBottomText() {
        if (selectList.size() == 0) {
            tvDelete.setText("删除");
            tvRemove.setEnabled(false);
            tvDelete.setEnabled(false);
            tvRemove.setAlpha(0.5f);
            tvDelete.setAlpha(0.5f);
        } else {
            tvRemove.setEnabled(true);
            tvDelete.setEnabled(true);
            tvRemove.setAlpha(1f);
            tvDelete.setAlpha(1f);
            tvDelete.setText("删除(" + selectList.size() + ")");
        }
    }

    public final void refreshList() {
        adapter.notifyDataSetChanged();
        // One is subtracted for the placeholder tile: the placeholder plus 5 expressions gives 6
        // items, so the title shows 5.
        tvTitle.setText("添加的表情(" + (listView.getData().size() - 1) + ")");
    }

    public final void loadData(int page) {
        // Page 1 resets the pager's counter, so the error checks below and later load-more calls
        // start from the first page.
        if (page == 1) {
            listView.setmPage(1);
        }
        ApiClient.getInstance().create(SmileDataApi.class).faceList(categoryId + "", page, 30).enqueue(new ApiCallback<BaseEntity<List<EveryBigSmileExpression>>>() {
            @Override
            public void onSuc(BaseEntity<List<EveryBigSmileExpression>> data) {
                mLoadingView.hide();
                List<EveryBigSmileExpression> list = new ArrayList<>();
                List<EveryBigSmileExpression> remoteData = data.getData();
                // Only the first page gets the placeholder with path "add", which
                // ExpressionSortAdapter draws as the add tile. Later pages carry server items
                // only.
                if (page == 1) {
                    EveryBigSmileExpression add = new EveryBigSmileExpression();
                    add.setPath("add");
                    list.add(add);
                }
                list.addAll(remoteData);
                listView.setDataList(list);
                refreshList();
            }

            @Override
            public void onFail(Call<BaseEntity<List<EveryBigSmileExpression>>> call, Throwable t, int type) {
                // The error view covers the screen only when the first page failed; a failed
                // load-more leaves the list as it is. Retry reloads page 1.
                if (listView.getmPage() == 1) {
                    if (mLoadingView != null) {
                        mLoadingView.showError(0);
                        mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                loadData(1);
                            }
                        });
                    }
                }
            }

            @Override
            public void onOtherRet(BaseEntity<List<EveryBigSmileExpression>> data, int type) {
                // Same handling as onFail, but the response's type is passed to the error view.
                if (listView.getmPage() == 1) {
                    if (mLoadingView != null) {
                        mLoadingView.showError(type);
                        mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                loadData(1);
                            }
                        });
                    }
                }
            }

            @Override
            public void onAfter() {

            }
        });
    }


    /**
     * Switches the screen between browse and manage mode according to isSort. Entering manage mode
     * disables pull-to-refresh, shows the bottom bar, clears every item's selected flag and
     * installs the move and delete handlers. Leaving it clears selectList and the flags, hides the
     * bar and turns refresh back on.
     */
    public final void updateManageMode() {
        updateBottomText();
        if (isSort) {
            listView.setRefreshEnabled(false);
            rightBtn.setText("完成");
            rlBottom.setVisibility(View.VISIBLE);
            // Flags are reset so every item starts unselected. selectList is already empty here,
            // because leaving manage mode and the start of the screen both leave it empty.
            for (EveryBigSmileExpression expression : adapter.getData()) {
                expression.setSelected(false);
            }
            tvRemove.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    // Builds the new full order from the current data. The first item, the
                    // placeholder, is dropped, the selected items are taken out, and then they are
                    // put back at the front in selectList order. Example: [add, A, B, C, D] with C
                    // tapped before A becomes [C, A, B, D].
                    List<EveryBigSmileExpression> dataCopy = new ArrayList<>();
                    dataCopy.addAll(adapter.getData());
                    dataCopy.remove(0);
                    // Walking backwards keeps the indices of items not yet visited unchanged as
                    // selected ones are removed.
                    for (int i = dataCopy.size() - 1; i >= 0; i--) {
                        if (dataCopy.get(i).isSelected()) {
                            dataCopy.remove(dataCopy.get(i));
                        }
                    }
                    dataCopy.addAll(0, selectList);
                    StringBuilder sb = new StringBuilder();
                    for (EveryBigSmileExpression expression : dataCopy) {
                        sb.append(expression.getFace_id() + ",");
                    }
                    // The ids are joined with commas and the last comma is cut off, so ids 3, 1, 2
                    // give "3,1,2".
                    String substring = sb.subSequence(0, sb.length() - 1).toString();
                    ApiClient.getInstance().create(SmileDataApi.class).sort(substring).enqueue(new ApiCallback<BaseEntity<Void>>() {
                        @Override
                        public void onSuc(BaseEntity<Void> data) {
                            // On success the selection is cleared and page 1 is reloaded, so the
                            // grid shows the server's new order. The screen stays in manage mode.
                            selectList.clear();
                            updateBottomText();
                            loadData(1);
                        }

                        @Override
                        public void onFail(Call<BaseEntity<Void>> call, Throwable t, int type) {

                        }

                        @Override
                        public void onOtherRet(BaseEntity<Void> data, int type) {

                        }

                        @Override
                        public void onAfter() {

                        }
                    });
                }
            });
            tvDelete.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    // Deletion asks for confirmation first; only the dialog's confirm button sends
                    // the request.
                    Custom2btnDialog dialog = new Custom2btnDialog(mContext);
                    dialog.getContentView().setGravity(Gravity.CENTER);
                    dialog.setContent("确认删除吗？\n删除的表情无法恢复", "确定", "取消");
                    dialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            StringBuilder sb = new StringBuilder();
                            // Only the selected ids are sent, comma-joined the same way as the
                            // reorder request.
                            for (EveryBigSmileExpression expression : selectList) {
                                sb.append(expression.getFace_id() + ",");
                            }
                            String substring = sb.subSequence(0, sb.length() - 1).toString();
                            ApiClient.getInstance().create(SmileDataApi.class).delete(substring).enqueue(new ApiCallback<BaseEntity<Void>>() {
                                @Override
                                public void onSuc(BaseEntity<Void> data) {
                                    // Once the server confirms, page 1 is reloaded, the selection
                                    // is cleared and the dialog closes. The failure handlers do
                                    // nothing, so the dialog stays open.
                                    loadData(1);
                                    selectList.clear();
                                    updateBottomText();
                                    dialog.dismiss();
                                }

                                @Override
                                public void onFail(Call<BaseEntity<Void>> call, Throwable t, int type) {

                                }

                                @Override
                                public void onOtherRet(BaseEntity<Void> data, int type) {

                                }

                                @Override
                                public void onAfter() {

                                }
                            });
                        }
                    });
                    dialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                    dialog.show();
                }
            });
        } else {
            listView.setRefreshEnabled(false);
            rightBtn.setText("整理");
            rlBottom.setVisibility(View.GONE);
            // Leaving manage mode drops the selection, so it never carries over into the next
            // manage session.
            selectList.clear();
            for (EveryBigSmileExpression expression : adapter.getData()) {
                expression.setSelected(false);
            }
            listView.setRefreshEnabled(true);
        }
    }
}
