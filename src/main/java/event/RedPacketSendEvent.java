/*
 * Announces a sent red packet with an immutable target: the kind of target, as
 * SendPacketEntity.RedPacketTargetType, and its id as a string, both fixed by the constructor.
 */
package event;

import com.qianfanyun.base.entity.packet.SendPacketEntity;

/**
 * EventBus event: a red packet was sent to the given target.
 */
public class RedPacketSendEvent {
    private final SendPacketEntity.RedPacketTargetType targetType;
    private final String targetId;

    public RedPacketSendEvent(SendPacketEntity.RedPacketTargetType targetType, String targetId) {
        this.targetType = targetType;
        this.targetId = targetId;
    }

    public SendPacketEntity.RedPacketTargetType getTargetType() {
        return targetType;
    }

    public String getTargetId() {
        return targetId;
    }
}
