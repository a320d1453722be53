package com.pelmevex.app63481.entity.pai;

import java.io.Serializable;
import java.util.List;

/**
 * Server data of pai new forum square, parsed by fastjson.
 */
public class Pai_NewForumSquareEntity implements Serializable {
    private List<PaiRecommendEntity.DataEntity.ListEntity> data;
    private int ret;
    private String text;

    public List<PaiRecommendEntity.DataEntity.ListEntity> getData() {
        return data;
    }

    public void setData(List<PaiRecommendEntity.DataEntity.ListEntity> data) {
        this.data = data;
    }

    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * Part of the server data: data.
     */
    public static class DataEntity implements Serializable {
        private int id;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }
}
