/*
 * Shows a string list in a themed dialog and reports the chosen item by posting a ListSelectEvent
 * on the app's bus, tagged with the event type given to showList, then dismisses itself. Items
 * come from a string-array resource or a String array.
 */
package com.pelmevex.app63481.wedgit;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.pelmevex.app63481.MyApplication;
import com.pelmevex.app63481.R;
import event.ListSelectEvent;

public class ListDialog extends Dialog{
    public String[] items;
    public ListView listView;
    public int eventType;//ListSelectEvent 做该标识
    public Context context;

    public ListDialog(Context context, int itemRes) {
        super(context, R.style.DialogTheme);
        this.context = context;
        String[] items = context.getResources().getStringArray(itemRes);
        initView(items);



    }
    public ListDialog(Context context, String []itemRes) {
        super(context, R.style.DialogTheme);
        this.context = context;
        initView(itemRes);



    }

    public final void initView(String[] items) {
        this.items = items;
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_custom_list, null);
        LinearLayout.LayoutParams params ;
        // Sizes are raw pixels and the width is always 600. More than six items fix the height at
        // 580 so longer lists scroll inside it; otherwise the height wraps. Seven items give
        // 600×580.
        if (this.items.length>6) {
           params = new LinearLayout.LayoutParams(600, 580);
        }else{
            params = new LinearLayout.LayoutParams(600,LinearLayout.LayoutParams.WRAP_CONTENT);
        }
        params.gravity = Gravity.CENTER_HORIZONTAL;
        setContentView(view,params);
        listView = view.findViewById(R.id.lv_content);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Reads the array passed to initView. The event's position is one-based, so the
                // first item posts 1.
                String clickItem = items[position];
                ListSelectEvent listSelectEvent = new ListSelectEvent();
                // eventType is read at click time, so it holds the value last given to showList.
                listSelectEvent.setType(eventType);
                listSelectEvent.setContent(clickItem);
                listSelectEvent.setPosition(position+1);
                MyApplication.getBus().post(listSelectEvent);
                dismiss();

            }
        });
    }

    public ListView getListView() {
        return listView;
    }

    public void showList(int eventType) {

        // A new adapter over the same items is built on every call, and eventType is stored before
        // show so a click carries it.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(context, R.layout.item_content_detail, R.id.tv_content, this.items);//第2个参数为每一个item的xml。
        listView.setAdapter(adapter);

        this.eventType = eventType;
        show();
    }
}
