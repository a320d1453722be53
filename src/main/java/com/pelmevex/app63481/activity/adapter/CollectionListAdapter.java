/*
 * Shows a swipeable list of collected entries followed by one footer row whose visible child
 * reflects a loading state. Positions below data.size() are entries (view type 0) and the last
 * position is the footer (type 1); getItemViewType, onCreateContentView, onCompatCreateViewHolder
 * and onBindViewHolder all rely on that split. Tapping an entry opens a screen chosen by its
 * source, and tapping the retry text sends message 1 to the owner's handler. deleteItem shares the
 * list and the progress dialog with its response callback, which removes the entry only after the
 * server reports success.
 */
package com.pelmevex.app63481.activity.adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app63481.R;
import com.pelmevex.app63481.activity.Forum.PostActivity;
import com.pelmevex.app63481.activity.Pai.PaiDetailActivity;
import com.pelmevex.app63481.api.ReplyApi;
import com.pelmevex.app63481.callback.ResponseCallback;
import com.pelmevex.app63481.entity.SimpleReplyEntity;
import com.pelmevex.app63481.entity.collection.CollectionEntity;
import com.pelmevex.app63481.util.TextUtil;
import okhttp3.Request;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuAdapter;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

public class CollectionListAdapter extends SwipeMenuAdapter<RecyclerView.ViewHolder> {

    Context context;
    /**
     * Entries in display order; the footer is not stored here, so adapter positions 0 to size-1
     * are list indices.
     */
    List<CollectionEntity.DataEntity> data;
    private LayoutInflater inflater;
    /**
     * Starts at 1, which matches none of the cases 10 to 13 in onBindViewHolder, so the footer
     * keeps its inflated visibilities until setFooterState passes one of them.
     */
    private int footerState = 1;
    Handler handler;
    ReplyApi<SimpleReplyEntity> replyApi;
    /**
     * One dialog reused by every delete: it is shown before the request and dismissed on error or
     * after a result.
     */
    ProgressDialog progressDialog;

    public CollectionListAdapter(Context context, Handler handler) {
        this.context = context;
        this.handler = handler;
        data = new ArrayList<>();
        replyApi=new ReplyApi<>();
        progressDialog=new ProgressDialog(context);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        // The extra row is the footer, so an empty list still yields a count of 1 and the footer
        // shows alone.
        return data.size() + 1;
    }

    public void clearData() {
        // No notify here; the list is redrawn only by a later call that notifies, such as
        // setFooterState or appendData.
        data.clear();
    }

    @Override
    public int getItemViewType(int position) {
        // With 3 entries, positions 0 to 2 return 0 and position 3, the footer, returns 1.
        if (position < data.size()) {
            return 0;
        } else {
            return 1;
        }
    }

    public void setFooterState(int state) {
        footerState = state;
        // Redraws every row, not just the footer.
        notifyDataSetChanged();
    }

    @Override
    public View onCreateContentView(ViewGroup parent, int viewType) {
        View view = null;
        switch (viewType) {
            case 0:
                view=inflater.inflate(R.layout.item_collectionactivity_adapter, parent, false);
                break;
            case 1:
                view=inflater.inflate(R.layout.item_footer, parent, false);
                break;
            default:
                view=inflater.inflate(R.layout.item_collectionactivity_adapter, parent, false);
                break;
        }
        return view;
    }

    @Override
    public RecyclerView.ViewHolder onCompatCreateViewHolder(View view, int viewType) {

        RecyclerView.ViewHolder viewHolder = null;

        switch (viewType) {
            case 0:
                viewHolder =new ViewHolder(view);
                break;
            case 1:
                viewHolder =new FooterViewHolder(view);
                break;
            default:
                viewHolder =new ViewHolder(view);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

        if (viewHolder instanceof ViewHolder) {
            final ViewHolder holder = (ViewHolder) viewHolder;

            // Guards data.get so an entry holder bound past the end of the list leaves its views
            // unchanged.
            if (position < data.size()) {
                final CollectionEntity.DataEntity entry = data.get(position);

                holder.tvReadNum.setText(entry.getHits());
                holder.tvTitle.setText(TextUtil.getTitleWithTags(context,true, holder.tvTitle, entry.getSubject(), entry.getTags()));

                // The listener is reset on every bind, so a recycled holder opens the entry it
                // currently shows, not an earlier one.
                holder.all_container.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                        // Source 0 opens PostActivity with the tid under "tid". Source 1 opens
                        // PaiDetailActivity with the same tid under "id". Any other source does
                        // nothing.
                        switch (entry.getSource()) {
                            case 0:
                                //跳到版块帖子详情
                                Bundle bundle = new Bundle();
                                bundle.putString("tid",entry.getTid() + "");
                                Intent intent = new Intent(context, PostActivity.class);
                                intent.putExtras(bundle);
                                context.startActivity(intent);
                                break;
                            case 1:
                                Bundle paiBundle = new Bundle();
                                paiBundle.putString("id", entry.getTid() + "");
                                Intent paiIntent = new Intent(context, PaiDetailActivity.class);
                                paiIntent.putExtras(paiBundle);
                                context.startActivity(paiIntent);
                                break;
                        }
                    }
                });

                holder.tvUsername.setText(entry.getAuthor());

            }
        } else if (viewHolder instanceof FooterViewHolder) {
            FooterViewHolder holder = (FooterViewHolder) viewHolder;
            // 10 shows the load-more text, 11 the spinner, 12 the no-more text and 13 the retry
            // text. Other values leave visibilities as they were. tvFooterLoadAll and llFooter are
            // never changed here.
            switch (footerState) {
                case 10:
                    holder.tvFooterLoadmore.setVisibility(View.VISIBLE);
                    holder.proFooter.setVisibility(View.GONE);
                    holder.tvFooterAgain.setVisibility(View.GONE);
                    holder.tvFooterNomore.setVisibility(View.GONE);
                    break;
                case 11:
                    holder.proFooter.setVisibility(View.VISIBLE);
                    holder.tvFooterAgain.setVisibility(View.GONE);
                    holder.tvFooterNomore.setVisibility(View.GONE);
                    holder.tvFooterLoadmore.setVisibility(View.GONE);
                    break;
                case 12:
                    holder.proFooter.setVisibility(View.GONE);
                    holder.tvFooterAgain.setVisibility(View.GONE);
                    holder.tvFooterNomore.setVisibility(View.VISIBLE);
                    holder.tvFooterLoadmore.setVisibility(View.GONE);
                    break;
                case 13:
                    holder.proFooter.setVisibility(View.GONE);
                    holder.tvFooterAgain.setVisibility(View.VISIBLE);
                    holder.tvFooterNomore.setVisibility(View.GONE);
                    holder.tvFooterLoadmore.setVisibility(View.GONE);
                    break;
            }
            // The listener is attached in every state, but within the cases above the retry text
            // is visible only in state 13. The click only posts message 1; the handler's owner
            // decides what happens.
            holder.tvFooterAgain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    handler.sendEmptyMessage(1);
                }
            });
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.all_container)
        AutoLinearLayout all_container;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_username)
        TextView tvUsername;
        @BindView(R.id.tv_read_num)
        TextView tvReadNum;
        @BindView(R.id.divider)
        View divider;

        ViewHolder(View view) {
            super(view);
            // ButterKnife fills the @BindView fields from this row's views by id, through the
            // generated _ViewBinding class.
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Unlike ViewHolder this class is not static, so each instance holds a reference to its
     * adapter.
     */
    class FooterViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.pro_footer)
        ProgressBar proFooter;
        @BindView(R.id.tv_footer_nomore)
        TextView tvFooterNomore;
        @BindView(R.id.tv_footer_again)
        TextView tvFooterAgain;
        @BindView(R.id.tv_footer_loadmore)
        TextView tvFooterLoadmore;
        @BindView(R.id.tv_footer_load_all)
        TextView tvFooterLoadAll;
        @BindView(R.id.ll_footer)
        LinearLayout llFooter;

        FooterViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public void appendData(List<CollectionEntity.DataEntity> list, int this_idx) {
        // An empty list adds nothing and skips the redraw.
        if (list.size() > 0) {
            // Inserts at this_idx - 1, not at the end: this_idx 1 puts the new items at the front,
            // and data.size()+1 appends them. this_idx 0 gives index -1, which makes ArrayList
            // throw IndexOutOfBoundsException.
            this.data.addAll(this_idx - 1, list);
            notifyDataSetChanged();
        }
    }

    public void removeItem(int position) {
        // position is a list index. An out-of-range value throws from ArrayList before any redraw.
        data.remove(position);
        notifyDataSetChanged();
    }

    /**
     * Sends tid and source to the server, then removes that same entry, wherever it now is, only
     * when ret is 0.
     */
    public void deleteItem(final int position){
        // The entry object is kept so the callback can find it again even if the list shifted
        // while the request ran; position itself is not reused afterwards.
        final CollectionEntity.DataEntity entity = data.get(position);
        // position must be a valid list index at call time, because data.get runs immediately,
        // before any request is made.
        replyApi.deleteCollection(data.get(position).getTid(),data.get(position).getSource(),new ResponseCallback() {
            @Override
            public void onResponse(Object response) {
                // The response arrives as Object and is cast; any other type would throw
                // ClassCastException here.
                onDeleteResult((SimpleReplyEntity) response);
            }

            @Override
            public void onBefore(Request request) {
                super.onBefore(request);
                // Set before show so the dialog appears with the deleting message already in
                // place.
                progressDialog.setMessage("正在删除");
                progressDialog.show();
            }

            @Override
            public void onAfter() {
                // No dismissal here; the dialog is closed in onError or in onDeleteResult.
                super.onAfter();
            }

            @Override
            public void onError(Request request, Exception e) {
                super.onError(request, e);
                progressDialog.dismiss();
            }

            // The parameter name shadows the adapter's list field, which is why the lookup below
            // qualifies it with CollectionListAdapter.this.
            public void onDeleteResult(SimpleReplyEntity data){
                super.onResponse(data);
                if(data.getRet()==0){
                    Toast.makeText(context,"删除成功",Toast.LENGTH_SHORT).show();
                    // indexOf compares with equals. It returns -1 if the entry has already been
                    // removed or the list was cleared during the request, and then nothing is
                    // removed.
                    int index = CollectionListAdapter.this.data.indexOf(entity);
                    if (index >= 0) {
                        removeItem(index);
                    }
                }
                // The dialog closes for every ret value; a nonzero ret shows no message and keeps
                // the entry.
                progressDialog.dismiss();
            }
        });
    }
}
