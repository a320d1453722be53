package com.pelmevex.app63481.entity.chat;

import java.io.Serializable;
import java.util.List;

/**
 * Server data of wallet, parsed by fastjson.
 */
public class WalletEntity implements Serializable {
    private DataEntity data;
    private int ret;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    /**
     * Part of the server data: data.
     */
    public static class DataEntity implements Serializable {
        private List<WalletDetailData.WalletMessageData> list;

        public List<WalletDetailData.WalletMessageData> getList() {
            return list;
        }

        public void setList(List<WalletDetailData.WalletMessageData> list) {
            this.list = list;
        }

        private String detail_url;

        public String getDetail_url() {
            return detail_url;
        }

        public void setDetail_url(String detail_url) {
            this.detail_url = detail_url;
        }
    }

    /**
     * Part of the server data: wallet detail.
     */
    public static class WalletDetailData implements Serializable {
        /**
         * Part of the server data: wallet message.
         */
        public static class WalletMessageData implements Serializable {
            private int id;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }
        }
    }
}
