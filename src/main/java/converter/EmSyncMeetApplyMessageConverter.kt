package converter

import com.pelmevex.app63481.qfim.entity.EmSyncMessage
import com.pelmevex.app63481.qfim.sync.EmSyncMessageConverter
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage

/**
 * Converts a synced meet application (encounter) message; the chat shows it as an encounter card.
 * It takes a synced message whose ext carries a non-empty "encounter" and maps it like any
 * message; the "encounter" entry is kept in the QfMessage ext by the copy of the raw ext.
 */
class EmSyncMeetApplyMessageConverter : EmSyncMessageConverter() {

    override fun accepts(emMessage: EmSyncMessage): Boolean = getExtString(emMessage, "encounter").isNotEmpty()

    override fun convert(emMessage: EmSyncMessage): QfMessage = toQfMessage(emMessage)
}
