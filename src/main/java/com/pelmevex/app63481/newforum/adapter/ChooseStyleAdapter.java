/*
 * Lists cover style names, one text row each, and reports taps to an optional listener. convert
 * fills in the name and installs a click handler on each bound row. The listener, set through
 * setChooseStyleListener, receives the row's position, and taps made before a listener is set are
 * ignored.
 */
package com.pelmevex.app63481.newforum.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelmevex.app63481.R;
import com.qianfanyun.base.BaseView;
import com.qianfanyun.qfui.recycleview.adapter.BaseQuickAdapter;

import java.util.List;

public class ChooseStyleAdapter extends BaseQuickAdapter<String, BaseView> {

    ChooseStyleListener chooseStyleListener;

    public ChooseStyleAdapter(int layoutResId, @Nullable List<String> data) {
        super(R.layout.item_cover_style, data);
    }

    public ChooseStyleListener getChooseStyleListener() {
        return chooseStyleListener;
    }

    public void setChooseStyleListener(ChooseStyleListener chooseStyleListener) {
        this.chooseStyleListener = chooseStyleListener;
    }

    @Override
    public void convert(@NonNull BaseView helper, String item) {
        TextView iv_name = helper.getView(R.id.iv_name);
        TextView iv_select = helper.getView(R.id.iv_select);
        View bottom_line = helper.getView(R.id.bottom_line);
        iv_name.setText(item);
        // The position is read when the row is clicked, not when it is bound, so it stays correct
        // after the data shifts.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (chooseStyleListener != null) {
                    chooseStyleListener.getChooseStyle(helper.getAdapterPosition());
                }
            }
        });
    }


    /**
     * Callback for a tapped row; position is the index into the adapter's data.
     */
    public interface ChooseStyleListener {
        void getChooseStyle(int position);

    }
}
