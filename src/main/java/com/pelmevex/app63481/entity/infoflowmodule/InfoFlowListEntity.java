package com.pelmevex.app63481.entity.infoflowmodule;

import com.pelmevex.app63481.entity.infoflowmodule.base.ModuleLinkData;

import java.util.List;

/**
 * Server data of info flow list, parsed by fastjson.
 */
public class InfoFlowListEntity extends ModuleLinkData {
    private int advert_id;
    private String desc_tag_text;
    /** The entry's pictures (urls); the one-image module shows the first. */
    private List<String> attaches;

    public int getAdvert_id() {
        return advert_id;
    }

    public void setAdvert_id(int advert_id) {
        this.advert_id = advert_id;
    }

    public String getDesc_tag_text() {
        return desc_tag_text;
    }

    public void setDesc_tag_text(String desc_tag_text) {
        this.desc_tag_text = desc_tag_text;
    }

    public List<String> getAttaches() {
        return attaches;
    }

    public void setAttaches(List<String> attaches) {
        this.attaches = attaches;
    }
}
