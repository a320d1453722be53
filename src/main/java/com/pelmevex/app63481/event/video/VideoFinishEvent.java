package com.pelmevex.app63481.event.video;

/**
 * EventBus event: video finish.
 */
public class VideoFinishEvent {
}
