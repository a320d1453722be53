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
     * One theme type; select marks the one the user picked.
     */
    public static class TypesBean implements Serializable {
        private int typeid;
        private String typename;
        private boolean select;

        public int getTypeid() {
            return typeid;
        }

        public void setTypeid(int typeid) {
            this.typeid = typeid;
        }

        public String getTypename() {
            return typename;
        }

        public void setTypename(String typename) {
            this.typename = typename;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public boolean isSelect() {
            return select;
        }
    }
}
