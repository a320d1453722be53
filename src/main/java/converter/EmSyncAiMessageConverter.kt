package converter

import com.pelmevex.app63481.qfim.entity.EmSyncMessage
import com.pelmevex.app63481.qfim.sync.EmSyncMessageConverter
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage

/**
 * Converts a synced AI assistant message. It takes a synced message whose ext carries a non-empty
 * "ai_msg" and maps it like any message; the "ai_msg" entry is kept in the QfMessage ext by the
 * copy of the raw ext.
 */
class EmSyncAiMessageConverter : EmSyncMessageConverter() {

    override fun accepts(emMessage: EmSyncMessage): Boolean = getExtString(emMessage, "ai_msg").isNotEmpty()

    override fun convert(emMessage: EmSyncMessage): QfMessage = toQfMessage(emMessage)
}
