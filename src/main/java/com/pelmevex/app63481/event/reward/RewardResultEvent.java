/*
 * Reward result event: the action, amount (a float), error text, result type, reward id, reward
 * text, status and a nested reward entity with text content. Every field is read-only here.
 */
package com.pelmevex.app63481.event.reward;

/**
 * EventBus event: reward result.
 */
public class RewardResultEvent {
    private int action;
    /**
     * A float, so a fractional amount such as 1.5 is kept as is.
     */
    private float amount;
    private String error;
    private int resultType;
    private RewardEntity rewardEntity;
    private int rewardId;
    private String rewardText;
    private int status;

    public int getAction() {
        return action;
    }

    public float getAmount() {
        return amount;
    }

    public String getError() {
        return error;
    }

    public int getResultType() {
        return resultType;
    }

    public RewardEntity getRewardEntity() {
        return rewardEntity;
    }

    public int getRewardId() {
        return rewardId;
    }

    public String getRewardText() {
        return rewardText;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Part of the server data: reward.
     */
    public static class RewardEntity {
        private String content;

        public String getContent() {
            return content;
        }
    }
}
