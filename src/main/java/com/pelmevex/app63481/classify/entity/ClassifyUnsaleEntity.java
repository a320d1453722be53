/*
 * Response envelope whose data holds a single int, on_sale, which is 1 in the sample; ret and text
 * sit beside it, and every accessor just reads or writes a public field.
 */
package com.pelmevex.app63481.classify.entity;

/**
 * Describe: 返回是否已经下架
 */
public class ClassifyUnsaleEntity {

    /**
     * ret : 1
     * text :
     * data : {"on_sale":1}
     */

    public int ret;
    public String text;
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public int getRet() {
        return ret;
    }

    public String getText() {
        return text;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * data is null until set, so check it before calling getOn_sale.
     */
    public static class DataBean {
        /**
         * on_sale : 1
         */

        public int on_sale;

        public int getOn_sale() {
            return on_sale;
        }

        public void setOn_sale(int on_sale) {
            this.on_sale = on_sale;
        }
    }

}
