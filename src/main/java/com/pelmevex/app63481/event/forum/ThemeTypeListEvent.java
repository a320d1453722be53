package com.pelmevex.app63481.event.forum;

import com.pelmevex.app63481.entity.forum.ThemeTypeEntity;

/**
 * EventBus event: the theme types of the current forum were loaded.
 */
public class ThemeTypeListEvent {
    private final ThemeTypeEntity themeTypeEntity;

    public ThemeTypeListEvent(ThemeTypeEntity themeTypeEntity) {
        this.themeTypeEntity = themeTypeEntity;
    }

    public ThemeTypeEntity getThemeTypeEntity() {
        return themeTypeEntity;
    }
}
