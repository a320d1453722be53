package converter

import com.pelmevex.app63481.qfim.entity.EmSyncMessage
import com.pelmevex.app63481.qfim.sync.EmSyncMessageConverter
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage

/**
 * Converts a synced "meet accepted" message; the chat shows its meet_tips line. It takes a synced
 * message whose ext carries a non-empty "meet_tips" and maps it like any message; the "meet_tips"
 * entry is kept in the QfMessage ext by the copy of the raw ext.
 */
class EmSyncMeetAcceptMessageConverter : EmSyncMessageConverter() {

    override fun accepts(emMessage: EmSyncMessage): Boolean = getExtString(emMessage, "meet_tips").isNotEmpty()

    override fun convert(emMessage: EmSyncMessage): QfMessage = toQfMessage(emMessage)
}
