/*
 * Shows short, centred toasts with a custom inflated layout through one lazily created shared
 * instance, which remembers the latest toast so it can be cancelled.
 */
package com.pelmevex.app63481.wedgit;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.pelmevex.app63481.R;

public class ToastUtil  {
    public static ToastUtil getInstance() {
        if (instance == null) {
            instance = new ToastUtil();
        }
        return instance;
    }

    public static ToastUtil instance;
    public Toast toast;

    public void cancelToast(){
        if(toast!=null){
            toast.cancel();
        }
    }
    public void showToast(Context context, String text) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_toast, null);
        TextView textView = view.findViewById(R.id.mytoastTv);
        textView.setText(text);
        // Each call replaces the field without cancelling the previous toast, so cancelToast
        // reaches only the newest one; the Toast is built with the application context.
        toast = new Toast(context.getApplicationContext());
        toast.setGravity(Gravity.CENTER, 0,0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(view);
        toast.show();
    }
}
