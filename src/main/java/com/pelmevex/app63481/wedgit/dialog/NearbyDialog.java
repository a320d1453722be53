/*
 * Builds a bottom-anchored, full-width filter sheet in code: three radio groups stacked in a white
 * column, followed by a confirm text. Each group starts with its first option checked. On confirm
 * the dialog closes first, and then the listener, if one is set, receives each group's checked
 * position, read by child index.
 */
package com.pelmevex.app63481.wedgit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

/**
 * The filter dialog of the nearby people list: who to show (all, men, women), the area and the
 * order. Confirming reports the three choices, each as the index of the chosen option (0 = the
 * first option).
 */
public class NearbyDialog extends Dialog {

    /** Told of the chosen filters when the user confirms. */
    public interface OnFilterChangedListener {
        void onFilterChanged(int type, int area, int sort);
    }

    /**
     * Null until set; confirming without a listener only closes the dialog.
     */
    private OnFilterChangedListener onFilterChangedListener;
    private final RadioGroup typeGroup;
    private final RadioGroup areaGroup;
    private final RadioGroup sortGroup;

    public NearbyDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        // Twelve dp converted to pixels, e.g. 24 at a density of 2.0.
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        root.setPadding(pad, pad, pad, pad);
        // The order of these groups is the order of the three arguments of onFilterChanged.
        typeGroup = addGroup(root, "显示", new String[]{"全部", "男", "女"});
        areaGroup = addGroup(root, "范围", new String[]{"不限", "同城"});
        sortGroup = addGroup(root, "排序", new String[]{"距离", "活跃"});
        TextView confirm = new TextView(context);
        confirm.setText("确定");
        confirm.setGravity(Gravity.CENTER);
        confirm.setPadding(pad, pad, pad, pad);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (onFilterChangedListener != null) {
                    onFilterChangedListener.onFilterChanged(checkedIndex(typeGroup), checkedIndex(areaGroup),
                            checkedIndex(sortGroup));
                }
            }
        });
        root.addView(confirm, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root);
        Window window = getWindow();
        // getWindow can return null, so the bottom gravity and full width are applied only when a
        // window exists.
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private RadioGroup addGroup(LinearLayout root, String title, String[] options) {
        TextView titleView = new TextView(getContext());
        titleView.setText(title);
        root.addView(titleView);
        RadioGroup group = new RadioGroup(getContext());
        group.setOrientation(RadioGroup.HORIZONTAL);
        for (int i = 0; i < options.length; i++) {
            RadioButton button = new RadioButton(getContext());
            // RadioGroup.check and getCheckedRadioButtonId work by id, so each button needs a
            // unique one.
            button.setId(View.generateViewId());
            button.setText(options[i]);
            group.addView(button);
            if (i == 0) {
                group.check(button.getId());
            }
        }
        root.addView(group);
        return group;
    }

    /**
     * Returns the position of the checked button among the group's children, e.g. 2 when the third
     * option is checked. With none checked, the id is -1, the lookup finds no view, indexOfChild
     * gives -1, and the result is clamped to 0.
     */
    private static int checkedIndex(RadioGroup group) {
        int index = group.indexOfChild(group.findViewById(group.getCheckedRadioButtonId()));
        return Math.max(index, 0);
    }

    public void setOnFilterChangedListener(OnFilterChangedListener listener) {
        this.onFilterChangedListener = listener;
    }
}
