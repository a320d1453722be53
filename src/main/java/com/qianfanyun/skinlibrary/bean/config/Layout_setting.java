package com.qianfanyun.skinlibrary.bean.config;

import java.util.ArrayList;
import java.util.List;

/** Layout settings of the site config: the home tab modules. */
public class Layout_setting {

    private List<Module> modules = new ArrayList<>();

    public List<Module> getModules() {
        return modules;
    }

    public void setModules(List<Module> modules) {
        this.modules = modules;
    }
}
