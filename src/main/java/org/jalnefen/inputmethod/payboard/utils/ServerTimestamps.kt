package org.jalnefen.inputmethod.payboard.utils

import com.google.firebase.database.ServerValue

/** The database's own time for a value being written (the server sets it when the write lands). */
class ServerTimestamps private constructor() {
    fun serverTimestamp(): Map<String, String> = ServerValue.TIMESTAMP

    companion object {
        val instance = ServerTimestamps()
    }
}
