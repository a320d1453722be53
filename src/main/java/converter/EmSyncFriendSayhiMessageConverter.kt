package converter

import com.pelmevex.app63481.qfim.entity.EmSyncMessage
import com.pelmevex.app63481.qfim.sync.EmSyncMessageConverter
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage

/**
 * Converts a synced say-hi (greeting) message; the chat list shows it as a greeting card. It takes
 * a synced message whose ext carries a non-empty "sayHi" and maps it like any message; the "sayHi"
 * entry is kept in the QfMessage ext by the copy of the raw ext.
 */
class EmSyncFriendSayhiMessageConverter : EmSyncMessageConverter() {

    override fun accepts(emMessage: EmSyncMessage): Boolean = getExtString(emMessage, "sayHi").isNotEmpty()

    override fun convert(emMessage: EmSyncMessage): QfMessage = toQfMessage(emMessage)
}
