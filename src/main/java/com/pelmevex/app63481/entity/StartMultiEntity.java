/*
 * Bundles a list of module items with an InitStartEntity so both can be passed around as one
 * value; the constructor sets both, and setters can replace either one.
 */
package com.pelmevex.app63481.entity;

import com.qianfanyun.base.entity.InitStartEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;

import java.util.List;

public class StartMultiEntity {

    public StartMultiEntity(List<ModuleItemEntity> adListEntity, InitStartEntity initStartEntity) {
        this.adListEntity = adListEntity;
        this.initStartEntity = initStartEntity;
    }

    /**
     * Declared after the constructor but still assigned by it; the list is stored as passed, with
     * no copy, so later changes to that list show through getAdListEntity.
     */
    private List<ModuleItemEntity> adListEntity;
    private InitStartEntity initStartEntity;

    public List<ModuleItemEntity> getAdListEntity() {
        return adListEntity;
    }

    public InitStartEntity getInitStartEntity() {
        return initStartEntity;
    }

    public void setAdListEntity(List<ModuleItemEntity> adListEntity) {
        this.adListEntity = adListEntity;
    }

    public void setInitStartEntity(InitStartEntity initStartEntity) {
        this.initStartEntity = initStartEntity;
    }
}
