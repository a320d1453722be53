package com.pelmevex.app63481.fragment.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app63481.databinding.ItemSendDatinggiftBinding;

import java.util.ArrayList;
import java.util.List;

import image.ImageLoader;

/**
 * Gift and rank rows, each an ItemSendDatinggiftBinding cell: a picture and a line of text. A tap on a
 * row tells the listener its position.
 */
public class GiftCellAdapter extends RecyclerView.Adapter<GiftCellAdapter.CellHolder> {

    /** One row: the picture's URL and the text. */
    public static final class Cell {
        public final String image;
        public final String text;

        public Cell(String image, String text) {
            this.image = image;
            this.text = text;
        }
    }

    public interface OnCellClickListener {
        void onCellClick(int position);
    }

    public final List<Cell> cells = new ArrayList<>();
    private OnCellClickListener listener;

    public void setOnCellClickListener(OnCellClickListener listener) {
        this.listener = listener;
    }

    /** Replaces the rows (clear) or adds them after the others. */
    public void show(List<Cell> rows, boolean clear) {
        if (clear) {
            cells.clear();
        }
        cells.addAll(rows);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public CellHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CellHolder(ItemSendDatinggiftBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CellHolder holder, int position) {
        Cell cell = cells.get(position);
        ImageLoader.INSTANCE.loadImage(holder.binding.ivSendDatinggift, cell.image);
        holder.binding.tvSendDatinggift.setText(cell.text);
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onCellClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return cells.size();
    }

    public static class CellHolder extends RecyclerView.ViewHolder {
        public final ItemSendDatinggiftBinding binding;

        CellHolder(ItemSendDatinggiftBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
