/*
 * Holds an ordered list of converters and picks the result for a synced message. Each converter
 * that accepts runs convert, so when several match, all of them do the work and the last one in
 * list order wins. A null result means none accepted.
 */
package com.pelmevex.app63481.qfim.sync

import com.pelmevex.app63481.qfim.entity.EmSyncMessage
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage
import converter.EmSyncAiMessageConverter
import converter.EmSyncContactAddMessageConverter
import converter.EmSyncFriendSayhiMessageConverter
import converter.EmSyncLiveMessageConverter
import converter.EmSyncMeetAcceptMessageConverter
import converter.EmSyncMeetApplyMessageConverter

object SyncConverterRegistry {
    var converters: MutableList<EmSyncMessageConverter> = mutableListOf()
    var liveConverter: EmSyncLiveMessageConverter = EmSyncLiveMessageConverter()

    init {
        converters.add(EmSyncAiMessageConverter())
        converters.add(EmSyncFriendSayhiMessageConverter())
        converters.add(EmSyncMeetAcceptMessageConverter())
        converters.add(EmSyncMeetApplyMessageConverter())
        converters.add(EmSyncContactAddMessageConverter())
        // The live converter is added last, so its result overrides any earlier match.
        converters.add(EmSyncLiveMessageConverter())
    }


    /**
     * 依次匹配所有转换器，返回最后一个匹配的转换结果
     */
    fun convertMessage(emMessage: EmSyncMessage): QfMessage? {
        var qfMessage: QfMessage? = null
        for (i in converters) {
            if (i.accepts(emMessage)) {
                qfMessage = i.convert(emMessage)
            }
        }
        return qfMessage
    }
}
