package com.qianfanyun.base.entity.event;

import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;

/**
 * EventBus event: a module of the home page was updated by the server.
 */
public class UpdateModuleEvent {
    private final ModuleItemEntity moduleItemEntity;

    public UpdateModuleEvent(ModuleItemEntity moduleItemEntity) {
        this.moduleItemEntity = moduleItemEntity;
    }
}
