package com.qianfanyun.base.module.base;

import android.content.Context;

import com.pelmevex.app63481.base.module.QfModuleAdapter;

import java.util.List;

/**
 * The library's name for the module-feed divider: a 10dp grey gap below every module but the last
 * (see {@link com.pelmevex.app63481.base.module.ModuleDivider}).
 */
public class ModuleDivider extends com.pelmevex.app63481.base.module.ModuleDivider {

    public ModuleDivider(Context context, List<QfModuleAdapter> modules) {
        super(context, modules);
    }
}
