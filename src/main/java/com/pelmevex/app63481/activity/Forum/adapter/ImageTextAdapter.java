package com.pelmevex.app63481.activity.Forum.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app63481.entity.forum.AddImgTextEntity;

import java.util.List;

/**
 * The text-and-image items of a reply being written, over the page's own list: each row is the
 * item's text box (with the item's hint); what the user types is kept in the item.
 */
public class ImageTextAdapter extends RecyclerView.Adapter<ImageTextAdapter.ItemHolder> {

    private final Context context;
    private final List<AddImgTextEntity> data;

    public ImageTextAdapter(Context context, List<AddImgTextEntity> items) {
        this.context = context;
        this.data = items;
    }

    @NonNull
    @Override
    public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemHolder(new EditText(context));
    }

    @Override
    public void onBindViewHolder(@NonNull ItemHolder holder, int position) {
        AddImgTextEntity item = data.get(position);
        holder.item = null;
        holder.input.setHint(item.getHintName());
        holder.input.setText(item.getInputContent());
        holder.item = item;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /** Appends an item. */
    public void addItem(AddImgTextEntity item) {
        data.add(item);
        notifyItemInserted(data.size() - 1);
    }

    /** Redraws every item after their pictures changed. */
    public void notifyImagesChanged() {
        notifyDataSetChanged();
    }

    /** A row: the text box of one item, which writes what is typed into the item it shows. */
    static class ItemHolder extends RecyclerView.ViewHolder implements TextWatcher {
        final EditText input;
        AddImgTextEntity item;

        ItemHolder(EditText input) {
            super(input);
            this.input = input;
            input.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            input.addTextChangedListener(this);
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (item != null) {
                item.setInputContent(s.toString());
            }
        }
    }
}
