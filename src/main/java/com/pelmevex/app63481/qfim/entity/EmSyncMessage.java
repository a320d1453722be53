package com.pelmevex.app63481.qfim.entity;

import com.alibaba.fastjson.JSONObject;

/**
 * A chat message as synced from the Easemob server, before EmSyncMessageConverter turns it into a
 * QfMessage. msgType 0 is a single chat, others a group; type is the body kind (txt, img, audio,
 * video, loc, file, cmd); msgDirection 0 is sent; isRead 1 is read; status 2 is sent successfully.
 */
public class EmSyncMessage {

    public String msgId;
    public int msgType;
    public String type;
    public int msgDirection;
    public int isRead;
    public long msgTime;
    public String from;
    public String to;
    public int status;
    /** The message body; a txt body has "msg". */
    public JSONObject body = new JSONObject();
    /** Extra attributes (fromid, fheadimg, groupname, ...). */
    public JSONObject ext = new JSONObject();
}
