package com.pelmevex.app63481.event;

/**
 * EventBus event: favor.
 */
public class FavorEvent extends BaseForumFollowEvent {
}
