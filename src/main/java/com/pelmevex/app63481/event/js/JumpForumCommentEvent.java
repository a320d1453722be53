package com.pelmevex.app63481.event.js;

/**
 * EventBus event: jump forum comment.
 */
public class JumpForumCommentEvent {
}
