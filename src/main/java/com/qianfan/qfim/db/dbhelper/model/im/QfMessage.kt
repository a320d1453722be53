package com.qianfan.qfim.db.dbhelper.model.im

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.qianfan.qfim.db.dbhelper.model.im.content.QfImageMessageContent
import com.qianfan.qfim.db.dbhelper.model.im.content.QfLocationMessageContent
import com.qianfan.qfim.db.dbhelper.model.im.content.QfTextMessageContent
import com.qianfan.qfim.db.dbhelper.model.im.content.QfVideoMessageContent
import com.qianfan.qfim.db.dbhelper.model.im.content.QfVoiceMessageContent

/**
 * One IM message. chatType 1 is a single chat, 2 a group; category (getType) 0 cmd, 1 text,
 * 2 image, 3 voice, 4 video, 5 location; direction (getDirect) 1 sent by me, 0 received;
 * sendState (getSend_status) 1 sending, 2 sent, 3 failed; unread (getStatus) 1 unread, 2 read.
 * content holds the text, or the JSON of the media content; extString the ext JSON object.
 * Kotlin, because the sync converter builds it with named arguments.
 */
class QfMessage @JvmOverloads constructor(
    var msgId: String = "",
    var chatType: Int = 1,
    var from: String = "",
    var to: String = "",
    var category: Int = 1,
    var sendState: Int = 1,
    var unread: Int = 1,
    var time: Long = System.currentTimeMillis(),
    var content: String = "",
    var extString: String = "{}",
    var direction: Int = 1
) {

    /** Progress / result of sending this message (set by the chat screen). */
    abstract class MessageSendStatusListener {
        open fun onSuccess() {}

        open fun onError(code: Int, errorMessage: String) {}

        open fun onProgress(progress: Int) {}
    }

    @Transient
    private var listener: MessageSendStatusListener? = null

    /** Index of this image among the chat's images (for the image viewer). */
    var imagePosition: Int = 0

    private fun ext(): JSONObject =
        try {
            JSON.parseObject(extString) ?: JSONObject()
        } catch (e: Exception) {
            JSONObject()
        }

    fun getId(): String = msgId

    fun getChat_type(): Int = chatType

    fun getType(): Int = category

    fun getDirect(): Int = direction

    fun getSend_status(): Int = sendState

    fun setSend_status(state: Int) {
        sendState = state
    }

    fun getStatus(): Int = unread

    /** The time the message was sent, in ms. */
    fun getSend_time(): Long = time

    fun setMessageSendStatusListener(l: MessageSendStatusListener?) {
        listener = l
    }

    fun getMessageSendStatusListener(): MessageSendStatusListener? = listener

    /** The parsed media content for the category; for text, a QfTextMessageContent of content. */
    fun getContentObject(): Any? =
        when (category) {
            2 -> parse(QfImageMessageContent::class.java)
            3 -> parse(QfVoiceMessageContent::class.java)
            4 -> parse(QfVideoMessageContent::class.java)
            5 -> parse(QfLocationMessageContent::class.java)
            else -> QfTextMessageContent(content)
        }

    private fun <T> parse(cls: Class<T>): T? =
        try {
            JSON.parseObject(content, cls)
        } catch (e: Exception) {
            null
        }

    fun containsKey(key: String): Boolean = ext().containsKey(key)

    fun putExt(key: String, value: Any?) {
        val e = ext()
        e[key] = value
        extString = e.toJSONString()
    }

    /** The ext value as text ("" when absent). */
    fun getStringExt(key: String): String = ext().getString(key) ?: ""

    fun getIntExt(key: String): Int =
        try {
            ext().getIntValue(key)
        } catch (e: Exception) {
            0
        }

    /** The ext value as org.json object (null when absent or not an object). */
    fun getJsonObjectExt(key: String): org.json.JSONObject? =
        try {
            val v = ext()[key] ?: return null
            org.json.JSONObject(if (v is String) v else JSON.toJSONString(v))
        } catch (e: Exception) {
            null
        }

    fun getJsonArrayExt(key: String): org.json.JSONArray? =
        try {
            val v = ext()[key] ?: return null
            org.json.JSONArray(if (v is String) v else JSON.toJSONString(v))
        } catch (e: Exception) {
            null
        }

    /** The ext value as a fastjson object (null when absent or not an object). */
    fun getFastJsonObjectExt(key: String): JSONObject? =
        try {
            val v = ext()[key]
            when (v) {
                null -> null
                is JSONObject -> v
                is String -> JSON.parseObject(v)
                else -> JSON.parseObject(JSON.toJSONString(v))
            }
        } catch (e: Exception) {
            null
        }
}
