/*
 * State of one red packet in a chat: its target type and id, packet id, a message id, an eid and a
 * status. It also holds message and failure texts and the sender's name, avatar and uid.
 */
package com.pelmevex.app63481.entity.chat;

import com.qianfanyun.base.entity.packet.SendPacketEntity;

public class ChatRedPacketEntity {

    /**
     * Enum from SendPacketEntity with no default, so it is null after the no-argument constructor.
     */
    public SendPacketEntity.RedPacketTargetType targetType;
    public int targetId;
    public int pid;
    /**
     * Not set by either constructor; only setEmMessageId fills it, and its getter returns the
     * value as is, possibly null.
     */
    public String emMessageId;

    /**
     * Also left out of both constructors; getEid turns a null value into "".
     */
    public String eid;
    public int status;
    public String msg;
    public String failureMsg;
    public String userName;
    public String userAvatar;
    public int uid;

    /**
     * Sets every field except emMessageId and eid, which keep their null defaults.
     */
    public ChatRedPacketEntity(SendPacketEntity.RedPacketTargetType targetType, int targetId, int pid, int status, String msg, String failureMsg, String userName, String userAvatar, int uid) {
        this.targetType = targetType;
        this.targetId = targetId;
        this.pid = pid;
        this.status = status;
        this.msg = msg;
        this.failureMsg = failureMsg;
        this.userName = userName;
        this.userAvatar = userAvatar;
        this.uid = uid;
    }

    /**
     * Leaves every field at its default: null references and zero ints.
     */
    public ChatRedPacketEntity() {
    }

    public SendPacketEntity.RedPacketTargetType getTargetType() {
        return targetType;
    }

    public void setTargetType(SendPacketEntity.RedPacketTargetType targetType) {
        this.targetType = targetType;
    }

    public int getTargetId() {
        return targetId;
    }

    public void setTargetId(int targetId) {
        this.targetId = targetId;
    }

    public int getPid() {
        return pid;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public String getEmMessageId() {
        return emMessageId;
    }

    public void setEmMessageId(String emMessageId) {
        this.emMessageId = emMessageId;
    }

    public String getEid() {
        return eid!=null?eid:"";
    }

    public void setEid(String eid) {
        this.eid = eid;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * The getters for msg, failureMsg, userName, userAvatar and eid return "" for null, so callers
     * never receive null from them. getEmMessageId gives no such default.
     */
    public String getMsg() {
        return msg!=null?msg:"";
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getFailureMsg() {
        return failureMsg!=null?failureMsg:"";
    }

    public void setFailureMsg(String failureMsg) {
        this.failureMsg = failureMsg;
    }

    public String getUserName() {
        return userName!=null?userName:"";
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserAvatar() {
        return userAvatar!=null?userAvatar:"";
    }

    public void setUserAvatar(String userAvatar) {
        this.userAvatar = userAvatar;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }
}
