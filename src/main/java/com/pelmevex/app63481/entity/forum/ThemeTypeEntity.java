package com.pelmevex.app63481.entity.forum;

import java.io.Serializable;
import java.util.List;

/**
 * Server data of a forum's theme types (the categories a post can be filed under), parsed by
 * fastjson.
 */
public class ThemeTypeEntity implements Serializable {
    private List<TypesBean> types;

    public List<TypesBean> getTypes() {
        return types;
    }

    public void setTypes(List<TypesBean> types) {
        this.types = types;
    }

    /**
     * One theme type; select marks the one the user picked. The same as the db model's
     * {@link com.wangjing.dbhelper.model.TypesBean}.
     */
    public static class TypesBean extends com.wangjing.dbhelper.model.TypesBean {
    }
}
