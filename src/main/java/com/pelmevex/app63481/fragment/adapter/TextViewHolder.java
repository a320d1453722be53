/*
 * Holds the views of one RecyclerView row for one of two layouts, chosen by the type passed in.
 */
package com.pelmevex.app63481.fragment.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app63481.R;

public class TextViewHolder extends RecyclerView.ViewHolder {
    public TextView titleText, secondTitleText;
    public View titleSeparator, secondSeparator;

    public TextViewHolder(View itemView, int type) {
        super(itemView);
        // Type 0 fills only the first text and separator and type 1 only the second pair; any
        // other type leaves all four fields null.
        switch (type) {
            case 0:
                titleText = itemView.findViewById(R.id.tv);
                titleSeparator = itemView.findViewById(R.id.view);
                break;
            case 1:
                secondTitleText = itemView.findViewById(R.id.tv2);
                secondSeparator = itemView.findViewById(R.id.view2);
                break;
        }
    }
}
