package converter

import com.pelmevex.app63481.qfim.entity.EmSyncMessage
import com.pelmevex.app63481.qfim.sync.EmSyncMessageConverter
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage

/**
 * Converts a synced "added you as a contact" message. It takes a synced message whose ext carries
 * a non-empty "contact_add" and maps it like any message; the "contact_add" entry is kept in the
 * QfMessage ext by the copy of the raw ext.
 */
class EmSyncContactAddMessageConverter : EmSyncMessageConverter() {

    override fun accepts(emMessage: EmSyncMessage): Boolean = getExtString(emMessage, "contact_add").isNotEmpty()

    override fun convert(emMessage: EmSyncMessage): QfMessage = toQfMessage(emMessage)
}
