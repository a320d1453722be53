package com.pelmevex.app63481.wedgit.dialog.address;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * Asks for a place as province and city, starting from the given ones. On confirm the listener
 * gets the address: the province alone when both are the same, else province and city joined.
 */
public class AddressDialog {

    /** Told the picked address. */
    public interface OnAddressSelectedListener {
        void onAddressSelected(String address);
    }

    private final AlertDialog dialog;
    private OnAddressSelectedListener listener;

    public AddressDialog(Context context, String province, String city) {
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        EditText provinceInput = new EditText(context);
        provinceInput.setHint("省份");
        provinceInput.setText(province);
        EditText cityInput = new EditText(context);
        cityInput.setHint("城市");
        cityInput.setText(city);
        column.addView(provinceInput);
        column.addView(cityInput);
        dialog = new AlertDialog.Builder(context)
                .setTitle("选择地区")
                .setView(column)
                .setPositiveButton("确定", (d, w) -> {
                    String p = provinceInput.getText().toString().trim();
                    String c = cityInput.getText().toString().trim();
                    if (listener != null) {
                        listener.onAddressSelected(p.equals(c) ? p : p + c);
                    }
                })
                .setNegativeButton("取消", null)
                .create();
    }

    public void setOnAddressSelectedListener(OnAddressSelectedListener listener) {
        this.listener = listener;
    }

    public void show() {
        dialog.show();
    }
}
