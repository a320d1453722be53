package com.pelmevex.app63481.entity.chat;

import com.qianfanyun.base.entity.BaseEntity;

import java.io.Serializable;
import java.util.List;

/**
 * Server data of wallet, parsed by fastjson.
 */
public class WalletEntity extends BaseEntity<WalletEntity.DataEntity> {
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
