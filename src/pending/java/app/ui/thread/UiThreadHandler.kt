package app.ui.thread

import android.os.Handler
import android.os.Looper
import android.os.Message
import app.threading.MainThreadRegistry
import app.threading.TaskBase

/**
 * The type value picks how a message is handled: 0 treats msg.obj as a ChatMessageStore, any other
 * value treats it as a TaskBase.
 */
class UiThreadHandler(looper: Looper, val type: Int) : Handler(looper) {
    override fun handleMessage(msg: Message) {
        when (type) {
            0 -> {
                if (msg.callback == null) {
                    super.handleMessage(msg)
                    return
                }
                // The callback runs before the counter is lowered, so the entry stays registered
                // while its own work is running.
                msg.callback.run()
                val obj = msg.obj as ChatMessageStore
                synchronized(ChatFilterAdapter.tokens) {
                    obj.count = obj.count - 1
                    if (obj.count == 0) {
                        // The removal is tentative. If another object had taken this id in the
                        // meantime, it is put back, so only this object's own entry is dropped.
                        val putIfAbsent = ChatFilterAdapter.tokens.remove(obj.id)
                        if (putIfAbsent != obj && putIfAbsent != null) {
                            ChatFilterAdapter.tokens[obj.id] = putIfAbsent
                        }
                    }
                }
            }

            else -> {
                if (msg.callback == null) {
                    super.handleMessage(msg)
                    return
                }
                msg.callback.run()
                val taskBase = msg.obj as TaskBase
                synchronized(MainThreadRegistry.pending) {
                    taskBase.priority = taskBase.priority - 1
                    if (taskBase.priority == 0) {
                        // The map is keyed by null here. The entry is removed only when it is this
                        // exact task (identity check); any other value is restored.
                        val putIfAbsent = MainThreadRegistry.pending.remove(null)
                        if (putIfAbsent !== taskBase) {
                            MainThreadRegistry.pending[null] = putIfAbsent
                        }
                    }
                }
            }
        }

    }
}
