package com.pelmevex.app63481.event;

/**
 * EventBus event: reward jump.
 */
public class RewardJumpEvent {
}
