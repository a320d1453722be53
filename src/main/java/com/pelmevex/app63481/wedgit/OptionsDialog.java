/*
 * Dialog that lists the names of option entities and reports the chosen one through the
 * application's event bus. The constructor copies each option's name into names and builds the
 * view. showAt then binds names to the list, records the caller's position and shows the dialog.
 * Tapping a row posts a ListSelectEvent carrying that recorded position plus the tapped option's
 * name and value, then dismisses the dialog.
 */
package com.pelmevex.app63481.wedgit;

import event.ListSelectEvent;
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
import com.qianfanyun.base.entity.my.MakeFriendsData;

import java.util.List;

/**
 * 自定义我的选择框（和可供选择的列表组合而成）
 */
public class OptionsDialog extends Dialog {

    public ListView listView;

    public Context context;

    public String[] names;

    public List<MakeFriendsData.OptionsEntity> options;

    /**
     * Caller-supplied value echoed back in the event; it is separate from the tapped row.
     */
    public int position;

    public ListView getListView() {
        return listView;
    }

    /**
     * 自定义构造方法
     *
     * @param context 上下文
     * @param list    传入显示的内容
     */
    public OptionsDialog(Context context, List<MakeFriendsData.OptionsEntity> list) {
        super(context, R.style.DialogTheme);
        this.context = context;
        this.options = list;
        // names shares indices with options, so a tapped row index also indexes options.
        names = new String[list.size()];
        for (int i=0;i<list.size();i++) {
            MakeFriendsData.OptionsEntity schoolNetWork = list.get(i);
            names[i] = schoolNetWork.getName();
        }
        initView();
    }


    /**
     * 初始化布局
     */
    public final void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_custom_list, null);
        LinearLayout.LayoutParams params;
        // More than six options caps the height at 580px; otherwise the list wraps its content.
        // The width is fixed at 600px either way.
        if(options.size()>6){
            params = new LinearLayout.LayoutParams(600, 580);
        }else{
            params = new LinearLayout.LayoutParams(600, LinearLayout.LayoutParams.WRAP_CONTENT);
        }
        params.gravity = Gravity.CENTER_HORIZONTAL;
        setContentView(view, params);
        listView = view.findViewById(R.id.lv_content);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Here position is the tapped row, while OptionsDialog.this.position below is the
                // value given to showAt.
                MakeFriendsData.OptionsEntity entity = options.get(position);
                ListSelectEvent event = new ListSelectEvent();
                event.setPosition(OptionsDialog.this.position);
                event.setName(entity.getName());
                event.setValue(Integer.valueOf(entity.getVal()));
                // The event is posted before the dialog dismisses itself.
                MyApplication.getBus().post(event);
                OptionsDialog.this.dismiss();
            }
        });
    }

    public void showAt(int position) {
        // A new adapter is built on each call, binding the row layout's tv_content text view to
        // names.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(context, R.layout.item_content_detail, R.id.tv_content, names);
        listView.setAdapter(adapter);
        this.position = position;
        show();



    }
}
