/*
 * Serializable entry for a recently contacted chat partner. It carries a uid, name, avatar, index
 * letter, chat type and selection marker.
 */
package com.pelmevex.app63481.entity.chat;

import java.io.Serializable;

public class ChatRecentlyEntity implements Serializable {

    /**
     * uid :
     * userName :
     * userAvatar :
     */

    public String uid;
    public String userName;
    public String userAvatar;
    public String letter;
    /**
     * Stays 0 when the object is built with the three-argument constructor.
     */
    public int chatType;//聊天类型
    /**
     * An int, not a boolean; nothing here limits it to 0 or 1.
     */
    public int isChoose;

    public int getChatType() {
        return chatType;
    }

    public void setChatType(int chatType) {
        this.chatType = chatType;
    }

    public int getIsChoose() {
        return isChoose;
    }

    public void setIsChoose(int isChoose) {
        this.isChoose = isChoose;
    }

    /**
     * This getter and the other string getters return "" rather than null, so a missing uid or
     * name never reaches callers as null. The raw public fields can still be null.
     */
    public String getLetter() {
        return letter!=null?letter:"";
    }

    public void setLetter(String letter) {
        this.letter = letter;
    }

    public String getUid() {
        return uid!=null?uid:"";
    }

    public void setUid(String uid) {
        this.uid = uid;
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

    public ChatRecentlyEntity(String uid,String userName,String userAvatar){
        this.uid = uid;
        this.userName = userName;
        this.userAvatar = userAvatar;
    }

    public ChatRecentlyEntity(String uid,String userName,String userAvatar,int chatType){
        this.uid = uid;
        this.userName = userName;
        this.userAvatar = userAvatar;
        this.chatType = chatType;
    }
}
