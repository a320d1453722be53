package com.pelmevex.app63481.activity.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app63481.activity.infoflowmodule.delegateadapter.PlainDelegateAdapter;
import com.pelmevex.app63481.entity.home.DataEntity;
import com.pelmevex.app63481.entity.home.DatingHomeHeaderEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;

/**
 * The module list of the dating home page; the first top module is the header (the profile shown).
 */
public class DatingHomeAdapter extends PlainDelegateAdapter {

    private DatingHomeHeaderEntity headerEntity;

    public DatingHomeAdapter(Context context, RecyclerView.RecycledViewPool recycledViewPool, VirtualLayoutManager layoutManager) {
        super(context, recycledViewPool, layoutManager);
    }

    /** Replaces the list with the modules of the page. */
    public void setData(DataEntity data) {
        headerEntity = null;
        if (data == null) {
            resetModules();
            return;
        }
        JSONObject json = (JSONObject) JSON.toJSON(data);
        JSONArray top = json.getJSONArray("top");
        if (top != null && !top.isEmpty()) {
            headerEntity = parseEntity(top.getJSONObject(0).get("data"), DatingHomeHeaderEntity.class);
        }
        replaceData(json.toJavaObject(ModuleDataEntity.DataEntity.class));
    }

    /** The profile of the header module, or null before data came. */
    public DatingHomeHeaderEntity getHeaderEntity() {
        return headerEntity;
    }
}
