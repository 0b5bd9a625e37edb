package org.jalnefen.inputmethod.payboard.firebasechat

import java.io.File

/** Where the chat's documents stand on this device (ChatAdapter's document rows). */
object SessionManager {
    /** A document saved earlier is used only while its file is still there. */
    @JvmStatic
    fun isDocExist(path: String): Boolean = File(path).exists()
}
