package database

import com.qianfan.qfim.db.dbhelper.model.im.QfMessage
import session.UserSession

/**
 * The signed-in user's chat store: the stored messages (DbManager's "message" table) and the
 * conversation list ("chat"). A Kotlin object, because Kotlin callers use it as a value
 * (`val mb = MessageDatabase`) and Java callers through INSTANCE.
 */
object MessageDatabase {

    /** The uid of the store's owner, the signed-in user, as text. */
    fun getUid(): String = UserSession.getInstance().getUid().toString()

    fun deleteMessage(message: QfMessage) {
        DbManager.getMessageDao().delete(message.getId())
    }

    fun clearMessages() {
        DbManager.getMessageDao().deleteAll()
    }

    fun clearConversations() {
        DbManager.getChatDao().deleteAll()
    }
}
