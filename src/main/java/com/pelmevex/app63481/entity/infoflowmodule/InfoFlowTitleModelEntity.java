/*
 * Holds the title settings for a post form as public fields that also have getters and setters, so
 * a value written either way is seen both ways. No method checks or converts anything.
 */
package com.pelmevex.app63481.entity.infoflowmodule;

import java.io.Serializable;

/**
 * 类描述：发帖标题字段配置Model
 */
public class InfoFlowTitleModelEntity implements Serializable {

    /**
     * title : 车祸
     * desc_direct : 0
     * desc_status : 0
     * desc_content : 车祸伤亡
     * show_title : 0
     * style : 0
     */

    public String title;
    /**
     * desc_direct is kept as text, even though the sample shows 0. The three flags below are ints,
     * so callers read this one as a String.
     */
    public String desc_direct;
    public String desc_content;
    /**
     * The three int fields read as 0 when never set, which is the same as the sample values. An
     * absent value and an explicit 0 therefore cannot be told apart.
     */
    public int desc_status;
    public int show_title;
    public int style;

    public String getDesc_content() {
        return this.desc_content;
    }

    public String getDesc_direct() {
        return this.desc_direct;
    }

    public int getDesc_status() {
        return this.desc_status;
    }

    public int getShow_title() {
        return this.show_title;
    }

    public int getStyle() {
        return this.style;
    }

    public String getTitle() {
        return this.title;
    }

    public void setDesc_content(String desc_content) {
        this.desc_content = desc_content;
    }

    public void setDesc_direct(String desc_direct) {
        this.desc_direct = desc_direct;
    }

    public void setDesc_status(int desc_status) {
        this.desc_status = desc_status;
    }

    public void setShow_title(int show_title) {
        this.show_title = show_title;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
