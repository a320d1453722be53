/*
 * Base for converters that turn a synced message record into a QfMessage: subclasses decide with
 * accepts and build with convert, and toQfMessage gives them a shared mapping. toQfMessage derives
 * the chat type, category, direction, read and send state and the content from numeric and string
 * codes, then builds the ext JSON from the record's ext map. Group targets are looked up in
 * GroupNameCache, so that cache must be filled before conversion or group messages get an empty
 * target. copyExtraFields runs last and adds every ext key not already mapped.
 */
package com.pelmevex.app63481.qfim.sync

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.alibaba.fastjson.JSONValidator
import com.pelmevex.app63481.qfim.entity.EmSyncMessage
import com.qianfan.qfim.core.GroupAtParser
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage

/**
 * SyncConverterRegistry holds the instances and asks each one whether it accepts a message.
 */
abstract class EmSyncMessageConverter {
    /**
     * 判断是否由该转换器处理此消息
     */
    abstract fun accepts(emMessage: EmSyncMessage): Boolean

    /**
     * 转换为qf消息模型
     */
    abstract fun convert(emMessage: EmSyncMessage): QfMessage

    /**
     * 将单个扩展字段设置到扩展字段中
     */
    fun putExtIfPresent(
        ext: JSONObject,
        emMessage: EmSyncMessage,
        qfExtName: String,
        emMessageName: String
    ) {
        val str = getExtString(emMessage, emMessageName)
        // An empty value counts as absent, so a key holding an empty string is never copied.
        if (str.isNotEmpty()) {
            ext[qfExtName] = str
        }
    }

    /**
     * 读取扩展字段中的字符串，不存在时返回空串
     */
    fun getExtString(emMessage: EmSyncMessage, key: String): String {
        return if (emMessage.ext.containsKey(key)) {
            emMessage.ext.getString(key)
        } else ""
    }

    fun toQfMessage(emMessage: EmSyncMessage): QfMessage {
//      根据msgType判断会话类型
        val chatType = if (emMessage.msgType == 0) {
            1
        } else {
            2
        }
//    根据消息类型判断消息类目
        val msgCategory = when (emMessage.type) {
            "img", "file" -> {
                2
            }
            "audio" -> {
                3
            }
            "video" -> {
                4
            }
            "loc" -> {
                5
            }
            "cmd" -> {
                0
            }
            else -> {
                1
            }
        }
//    根据消息方向判断消息发送方向
        val msgDirection = if (emMessage.msgDirection == 0) {
            1
        } else {
            0
        }

        val msgHasRead = if (emMessage.isRead == 1) {
            2
        } else {
            1
        }
        val msgTime = emMessage.msgTime
        // Only txt carries body text, so a category 1 message of an unlisted type has group_at
        // parsed from an empty string.
        val msgContent = if (emMessage.type == "txt") {
            emMessage.body.getString("msg")
        } else ""
        val fromUser = emMessage.from
        // For a group, the raw id is replaced by the cached value; with no cache or an unknown id
        // this is an empty string, which also lands in to_uid and to.
        val toUser = if (chatType == 2) {
            //从缓存中获取新的groupId
            GroupNameCache.getGroupName(emMessage.to)
        } else {
            emMessage.to
        }
        val msgSendStatus = emMessage.status
        val extJson = JSONObject()
        // Each call names the qf key first and the source key second, e.g. source fheadimg is
        // stored as from_avatar.
        putExtIfPresent(extJson, emMessage, "from_uid", "fromid")
        putExtIfPresent(extJson, emMessage, "from_nickname", "from")
        putExtIfPresent(extJson, emMessage, "from_avatar", "fheadimg")
        extJson["to_uid"] = toUser
        putExtIfPresent(extJson, emMessage, "to_avatar", "theadimg")
        if (chatType == 1) {
            putExtIfPresent(extJson, emMessage, "to_nickname", "to")
        } else {
          putExtIfPresent(extJson, emMessage, "group_name", "groupname")
            putExtIfPresent(extJson, emMessage, "group_avatar", "groupimage")
            if (msgCategory == 1) {
                extJson["group_at"] = GroupAtParser.parse(msgContent)
            }
        }
        // 拷贝之前的字段
        copyExtraFields(emMessage, extJson)
        return QfMessage(
            msgId = emMessage.msgId,
            chatType = chatType,
            from = fromUser,
            to = toUser,
            category = msgCategory,
            sendState = if (msgSendStatus == 2) {
                2
            } else {
                3
            },
            unread = msgHasRead,
            time = msgTime,
            content = msgContent,
            extString = extJson.toJSONString(),
            direction = msgDirection
        )
    }

    /**
     * 拷贝额外字段
     */
    fun copyExtraFields(emMessage: EmSyncMessage, jsonObject: JSONObject) {
        // These source keys are already mapped above and are skipped here. groupimage is not
        // listed, so it is also copied under its own name.
        val fromSet = listOf(
            "fromid",
            "from",
            "fheadimg",
            "theadimg",
            "to",
            "groupname"
        )
        emMessage.ext.entries.forEach { entry ->
            val k = entry.key
            val v = entry.value
            if (!fromSet.contains(k)) {
                if (v is String) {
                    // A string that validates as JSON is stored parsed, so an ext string such as
                    // an object literal becomes a nested object rather than quoted text.
                    if (JSONValidator.from(v).validate()) {
                        // if this String is valid json, put jsonobject to new ext json
                        jsonObject[k] = JSON.parse(v.toString())
                    } else {
                        // if this String is not valid json, put str to new ext json
                        jsonObject[k] = v
                    }
                } else {
                    jsonObject[k] = v
                }
            }
        }
    }
}
