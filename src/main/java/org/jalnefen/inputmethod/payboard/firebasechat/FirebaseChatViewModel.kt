package org.jalnefen.inputmethod.payboard.firebasechat

import com.elrevik.common.models.winners.ChatVideoResponse
import com.google.gson.Gson
import org.jalnefen.inputmethod.indic.PayBoardIndicApplication
import java.io.File

/** The chat's documents kept on this device: each is saved under its file name in the app's "chat_docs" folder. */
object FirebaseChatViewModel {
    @JvmStatic
    fun docFolder(): File {
        val folder = File(PayBoardIndicApplication.getInstance().filesDir, "chat_docs")
        folder.mkdirs()
        return folder
    }

    /** The local file of a document message (its JSON or its URL), or null while it is not downloaded. */
    @JvmStatic
    fun getFilePathFromRemoteUrl(message: String?): String? {
        if (message.isNullOrEmpty()) return null
        val url = try {
            Gson().fromJson(message, ChatVideoResponse::class.java)?.mediaUrl ?: message
        } catch (e: Exception) {
            message
        }
        val name = url.substringAfterLast('/').substringBefore('?')
        if (name.isEmpty()) return null
        val file = File(docFolder(), name)
        return if (file.exists()) file.absolutePath else null
    }
}
