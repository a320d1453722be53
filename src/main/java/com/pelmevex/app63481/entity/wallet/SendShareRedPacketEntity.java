/*
 * Holds a response with an int ret, a text message and a nested DataEntity that carries an int
 * order_id and a PaiRedPackageEntity pkg. data and pkg stay null until set, so reading
 * getData().getPkg() needs a null check at each level. order_id defaults to 0.
 */
package com.pelmevex.app63481.entity.wallet;

import com.pelmevex.app63481.entity.pai.newpai.PaiRedPackageEntity;

public class SendShareRedPacketEntity {

    public int ret;
    public String text;
    public DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public int getRet() {
        return ret;
    }

    public String getText() {
        return text;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public void setText(String text) {
        this.text = text;
    }

    public static class DataEntity {

        public int order_id;
        public PaiRedPackageEntity pkg;

        public int getOrder_id() {
            return order_id;
        }

        public PaiRedPackageEntity getPkg() {
            return pkg;
        }

        public void setOrder_id(int order_id) {
            this.order_id = order_id;
        }

        public void setPkg(PaiRedPackageEntity pkg) {
            this.pkg = pkg;
        }
    }
}
