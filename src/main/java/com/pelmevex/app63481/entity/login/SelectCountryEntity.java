/*
 * Carries a country-picker reply: a ret code, a text message and a list of groups, where each
 * group pairs a letter with its CountryDetailEntity entries. Both classes are Serializable with
 * fixed serialVersionUID values.
 */
package com.pelmevex.app63481.entity.login;

import java.io.Serializable;
import java.util.List;

/**
 * 类描述：选择国家返回Entity
 */
public class SelectCountryEntity implements Serializable {
    /**
     * Changing this fixed ID makes copies serialized earlier fail to read back, throwing
     * InvalidClassException.
     */
    private static final long serialVersionUID = 7690496977877687101L;

    private int ret;
    private List<CountryDataEntity> data;
    private String text;

    public List<CountryDataEntity> getData() {
        return data;
    }

    public int getRet() {
        return ret;
    }

    public String getText() {
        return text;
    }

    public void setData(List<CountryDataEntity> data) {
        this.data = data;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * It is static, so each group serializes on its own without pulling in an outer
     * SelectCountryEntity.
     */
    public static class CountryDataEntity implements Serializable {
        private static final long serialVersionUID = -39022912582817513L;

        /**
         * letter is the group key; nothing here checks that letters are unique or that list
         * entries match them.
         */
        private String letter;
        private List<CountryDetailEntity> list;

        public String getLetter() {
            return letter;
        }

        public List<CountryDetailEntity> getList() {
            return list;
        }

        public void setLetter(String letter) {
            this.letter = letter;
        }

        public void setList(List<CountryDetailEntity> list) {
            this.list = list;
        }
    }
}
