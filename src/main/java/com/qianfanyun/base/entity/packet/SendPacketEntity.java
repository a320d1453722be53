package com.qianfanyun.base.entity.packet;

import java.io.Serializable;

/**
 * What a red packet is sent to: the kind of target and its id. Passed to the send screen.
 */
public class SendPacketEntity implements Serializable {
    private RedPacketTargetType targetType;
    private String targetId;

    public SendPacketEntity() {
    }

    public SendPacketEntity(RedPacketTargetType targetType, int targetId) {
        this.targetType = targetType;
        this.targetId = String.valueOf(targetId);
    }

    public RedPacketTargetType getTargetType() {
        return targetType;
    }

    public void setTargetType(RedPacketTargetType targetType) {
        this.targetType = targetType;
    }

    public String getTargetId() {
        return targetId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    /**
     * The kinds of target a red packet can go to.
     */
    public enum RedPacketTargetType {
        RED_PACKET_TARGET_TYPE_CHAT,
        RED_PACKET_TARGET_TYPE_GROUP,
        RED_PACKET_TARGET_TYPE_POST,
        RED_PACKET_TARGET_TYPE_PAI
    }
}
