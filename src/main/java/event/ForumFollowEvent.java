package event;

import com.pelmevex.app63481.event.BaseForumFollowEvent;

/**
 * EventBus event: forum follow.
 */
public class ForumFollowEvent extends BaseForumFollowEvent {
}
