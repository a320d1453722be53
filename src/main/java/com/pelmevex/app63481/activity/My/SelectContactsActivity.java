package com.pelmevex.app63481.activity.My;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import com.pelmevex.app63481.entity.chat.ContactsDetailEntity;
import com.qianfanyun.base.business.newforum.GetDataListener;
import com.qianfanyun.base.util.basesetting.BaseSettingUtils;
import java.util.ArrayList;
import java.util.List;

/**
 * Picks contacts to mention (@). navToActivityFromForum opens it from the forum editor; the picks in
 * BaseSettingUtils.selectedContacts go back to the listener when the screen closes.
 */
public class SelectContactsActivity extends AppCompatActivity {

    private static GetDataListener<List<ContactsDetailEntity>> pendingListener;

    private GetDataListener<List<ContactsDetailEntity>> listener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        listener = pendingListener;
        pendingListener = null;
        TextView titleView = new TextView(this);
        titleView.setText("Select contacts");
        setContentView(titleView);
    }

    @Override
    public void finish() {
        if (listener != null) {
            listener.getData(new ArrayList<>(BaseSettingUtils.selectedContacts));
            listener = null;
        }
        super.finish();
    }

    public static void navToActivityFromForum(Context context, GetDataListener<List<ContactsDetailEntity>> listener) {
        pendingListener = listener;
        context.startActivity(new Intent(context, SelectContactsActivity.class));
    }
}
