/*
 * Display settings for a post: the constructor sets style 3, currentShow 0.3 and an empty webUrl,
 * and getLayoutId maps style to a layout resource.
 */
package com.pelmevex.app63481.entity;

import com.pelmevex.app63481.R;
import com.qianfanyun.base.entity.pai.newpai.PaiNewDetailEntity;

/**
 * 帖子样式自定义实体
 */
public class CustomPostEntity {
    public int postContentHeight;//内容高度
    public PaiNewDetailEntity paiNewDetailEntity;
    public int from = 0; //来源
    public boolean isHidenContent;//是否不显示帖子内容
    public double currentShow;

    public CustomPostEntity() {
        this.style = 3;
        this.currentShow = 0.3;
        this.webUrl = "";
    }

    public int getLayoutId() {
        int layoutId;
        // Style 3 and any unlisted value give new_post_style_three, 2 gives new_post_style_one and
        // 1 gives new_post_style_two; for example, style 0 falls through to style_three.
        if (style == 3) {
            layoutId = R.layout.new_post_style_three;
        } else if (style == 2) {
            layoutId = R.layout.new_post_style_one;
        } else if (style == 1) {
            layoutId = R.layout.new_post_style_two;
        } else {
            layoutId = R.layout.new_post_style_three;
        }
        return layoutId;
    }

    public int style;
    public String webUrl;

}
