/*
 * Maps adapter positions to the caller's item list. When a header is set, position 0 is the header
 * and an item's position is its index plus one. Text rows write straight back into their item:
 * edits set content, and the picture grid gets the item's own attaches list. Recycled rows store
 * their TextWatcher and ItemTouchHelper in view tags so a new bind can detach the old ones. Focus
 * on an input records it as the target for inserted mentions, topics and emoji. Drag and swipe
 * callbacks change the same item list and keep the header out of the range.
 */
package com.pelmevex.app63481.newforum.adapter;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app63481.entity.chat.ContactsDetailEntity;
import com.pelmevex.app63481.newforum.callback.ChooseImageTouchCallback;
import com.pelmevex.app63481.newforum.callback.PostItemTouchCallback;
import com.qianfanyun.base.entity.emoji.Emojicon;
import com.qianfanyun.base.entity.forum.newforum.ForumItemEntity;
import com.qianfanyun.base.entity.pai.InfoFlowTopicEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The body of a post being written, over the page's own list of items: the header view first,
 * then one row per item; a text item is an input bound to the item's content, any other item
 * (picture, video, goods...) shows its kind. Under a text item's input is its picture grid: four
 * columns of AddImageAdapter, whose last cell adds pictures and whose cells drag to reorder. Mentions, topics and emoji go into the text item
 * being edited (or the last one). Rows can be dragged to reorder and swiped away.
 */
public class ForumPublishAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements PostItemTouchCallback.ItemTouchAdapter {

    /**
     * View types. TYPE_HEADER is used only at position 0 while a header is set.
     */
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_TEXT = 1;
    private static final int TYPE_ATTACH = 2;

    /**
     * This is the caller's own list. onMove and onSwiped reorder and remove entries in it
     * directly.
     */
    private final List<ForumItemEntity> items;
    /**
     * Used only by insert, to find the text row holders that are currently bound.
     */
    private final RecyclerView recyclerView;
    private View headerView;
    /**
     * The input that last gained focus. It is null until any text row is focused.
     */
    private EditText editing;

    public ForumPublishAdapter(List<ForumItemEntity> items, RecyclerView recyclerView) {
        this.items = items;
        this.recyclerView = recyclerView;
    }

    /** The view shown above the items (title, forum, settings). */
    public void addHeaderView(View headerView) {
        // Setting a header changes offset from 0 to 1, which shifts every position, so the whole
        // list is refreshed.
        this.headerView = headerView;
        notifyDataSetChanged();
    }

    /** Writes "@name " into the text being edited. */
    public void addAtPerson(ContactsDetailEntity person) {
        insert("@" + person.getNickname() + " ");
    }

    /** Writes "#topic#" into the text being edited. */
    public void addTopic(InfoFlowTopicEntity topic) {
        // The topic is read through its JSON form, so it works with either field. Name is used
        // when present and title otherwise: a topic with only title "Travel" inserts "#Travel#".
        JSONObject fields = (JSONObject) JSON.toJSON(topic);
        String name = fields.getString("name");
        insert("#" + (name != null ? name : fields.getString("title")) + "#");
    }

    /** Writes the emoji into the text being edited. */
    public void addEmojicon(Emojicon emojicon) {
        insert(emojicon.getEmojiStr());
    }

    private void insert(String text) {
        EditText target = editing;
        if (target == null) {
            // Without a focused input, the search walks back from the last item and takes the
            // first bound text row. Rows that are not bound return no holder. If none is found,
            // the text is dropped.
            for (int i = items.size() - 1; i >= 0 && target == null; i--) {
                RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(i + offset());
                if (holder != null && holder.getItemViewType() == TYPE_TEXT) {
                    target = (EditText) ((ViewGroup) holder.itemView).getChildAt(0);
                }
            }
        }
        if (target != null) {
            // getSelectionStart is -1 when the input has no cursor. Clamping that to 0 inserts at
            // the start instead of failing.
            target.getText().insert(Math.max(target.getSelectionStart(), 0), text);
        }
    }

    private int offset() {
        return headerView == null ? 0 : 1;
    }

    @Override
    public int getItemCount() {
        return items.size() + offset();
    }

    @Override
    public int getItemViewType(int position) {
        if (position < offset()) {
            return TYPE_HEADER;
        }
        ForumItemEntity item = items.get(position - offset());
        // An item is shown as text when its type is 7 or when it has no attach_type. Any other
        // item, for example one with attach_type "video", is shown as an attachment row.
        return item.getItemType() == 7 || TextUtils.isEmpty(item.attach_type) ? TYPE_TEXT : TYPE_ATTACH;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        if (viewType == TYPE_HEADER) {
            // The frame is only a holder. headerView itself is put into it at bind time.
            view = new FrameLayout(parent.getContext());
        } else if (viewType == TYPE_TEXT) {
            LinearLayout row = new LinearLayout(parent.getContext());
            row.setOrientation(LinearLayout.VERTICAL);
            // Child 0 is the input and child 1 is the picture grid. insert and onBindViewHolder
            // both depend on this order.
            row.addView(new EditText(parent.getContext()));
            RecyclerView grid = new RecyclerView(parent.getContext());
            grid.setLayoutManager(new GridLayoutManager(parent.getContext(), 4));
            grid.addItemDecoration(new AddImageGridSpaceItemDecoration(parent.getContext(), 8));
            row.addView(grid);
            view = row;
        } else {
            view = new TextView(parent.getContext());
            view.setPadding(32, 24, 32, 24);
        }
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder.getItemViewType() == TYPE_HEADER) {
            FrameLayout frame = (FrameLayout) holder.itemView;
            // A view can have only one parent, so headerView is removed from its old frame before
            // it is added to a new one. Without this, addView throws an IllegalStateException.
            if (headerView.getParent() != frame) {
                if (headerView.getParent() instanceof ViewGroup) {
                    ((ViewGroup) headerView.getParent()).removeView(headerView);
                }
                frame.removeAllViews();
                frame.addView(headerView);
            }
            return;
        }
        final ForumItemEntity item = items.get(position - offset());
        if (holder.getItemViewType() == TYPE_ATTACH) {
            ((TextView) holder.itemView).setText("[" + item.attach_type + "]");
            return;
        }
        final EditText input = (EditText) ((ViewGroup) holder.itemView).getChildAt(0);
        RecyclerView grid = (RecyclerView) ((ViewGroup) holder.itemView).getChildAt(1);
        // The grid gets the item's own list rather than null.
        if (item.attaches == null) {
            item.attaches = new ArrayList<>();
        }
        AddImageAdapter images = new AddImageAdapter(grid.getContext(), item.attaches, item);
        grid.setAdapter(images);
        // A recycled grid still holds the helper from its previous bind. Detaching it stops that
        // helper's callback from acting on the old adapter.
        if (grid.getTag() instanceof ItemTouchHelper) {
            ((ItemTouchHelper) grid.getTag()).attachToRecyclerView(null);
        }
        ItemTouchHelper dragHelper = new ItemTouchHelper(new ChooseImageTouchCallback(images));
        dragHelper.attachToRecyclerView(grid);
        grid.setTag(dragHelper);
        // The previous watcher must be removed before setText. Otherwise setText would fire it and
        // copy this item's text into the item the row showed before.
        Object oldWatcher = input.getTag();
        if (oldWatcher instanceof TextWatcher) {
            input.removeTextChangedListener((TextWatcher) oldWatcher);
        }
        // The text is set before the new watcher is added, so loading the content does not trigger
        // a write-back.
        input.setText(item.content);
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                item.content = s.toString();
            }
        };
        input.addTextChangedListener(watcher);
        input.setTag(watcher);
        input.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                editing = input;
            }
        });
    }

    @Override
    public void onStartDrag(int position, RecyclerView.ViewHolder viewHolder) {
        // Rows are dimmed while being dragged and restored to full opacity in onFinishDrag.
        viewHolder.itemView.setAlpha(0.6f);
    }

    @Override
    public void onFinishDrag(int position, RecyclerView.ViewHolder viewHolder) {
        viewHolder.itemView.setAlpha(1f);
    }

    /** Moves the item at adapter position srcPosition to targetPosition. */
    @Override
    public void onMove(int srcPosition, int targetPosition, RecyclerView.ViewHolder viewHolder) {
        int from = srcPosition - offset();
        int to = targetPosition - offset();
        // Positions outside the items, such as the header at position 0, are ignored. For example,
        // with a header, moving from 1 to 3 gives from 0 and to 2.
        if (from < 0 || to < 0 || from >= items.size() || to >= items.size()) {
            return;
        }
        if (from < to) {
            for (int i = from; i < to; i++) {
                // Swapping one neighbour at a time moves the item to its target and shifts the
                // items in between by one. For example, from 0 to 2 swaps (0,1) and then (1,2).
                Collections.swap(items, i, i + 1);
            }
        } else {
            for (int i = from; i > to; i--) {
                Collections.swap(items, i, i - 1);
            }
        }
        notifyItemMoved(srcPosition, targetPosition);
    }

    /** Removes the item at index (of the items, not counting the header). */
    @Override
    public void onSwiped(int position) {
        if (position >= 0 && position < items.size()) {
            items.remove(position);
            // The position is an item index, so the header offset is added back for the
            // notification. With a header, removing index 2 notifies position 3.
            notifyItemRemoved(position + offset());
        }
    }
}
