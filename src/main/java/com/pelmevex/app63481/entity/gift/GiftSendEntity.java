/*
 * Wraps a gift listing reply: ret and text at the top, and a DataEntity holding two lists, items
 * of GiftDataEntity and log of GiftRecordEntity. The getters and setters pass references straight
 * through, so a list handed in or out is the same object, and either list may be null.
 */
package com.pelmevex.app63481.entity.gift;

import java.util.List;

public class GiftSendEntity {

    public DataEntity data;
    public int ret;
    public String text;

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
        public List<GiftDataEntity> items;
        public List<GiftRecordEntity> log;

        public List<GiftDataEntity> getItems() {
            return items;
        }

        public List<GiftRecordEntity> getLog() {
            return log;
        }

        public void setItems(List<GiftDataEntity> items) {
            this.items = items;
        }

        public void setLog(List<GiftRecordEntity> log) {
            this.log = log;
        }
    }
}
