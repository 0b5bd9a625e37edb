/*
 * Runs each message's callback, then decrements a counter on the object in msg.obj and drops that
 * object's registry entry when the counter reaches zero; type picks which registry and counter
 * apply. Messages without a callback go to Handler's default handling.
 */
package app.ui.thread

import android.os.Handler
import android.os.Looper
import android.os.Message
import app.threading.MainThreadRegistry
import app.threading.TaskBase

/**
 * The type value picks how a message is handled: 0 treats msg.obj as a TaskTag (its tag's entry in
 * HandlerRegistry.pending), any other value treats it as a TaskBase (MainThreadRegistry.registry).
 */
class UiThreadHandler(looper: Looper, val type: Int) : Handler(looper) {
    override fun handleMessage(msg: Message) {
        when (type) {
            0 -> {
                if (msg.callback == null) {
                    super.handleMessage(msg)
                    return
                }
                msg.callback.run()
                val obj = msg.obj as TaskTag
                // Because remove is followed by putting back any different non-null value, the
                // tag's entry is cleared only when it maps to this TaskTag.
                synchronized(HandlerRegistry.pending) {
                    obj.refCount = obj.refCount - 1
                    if (obj.refCount == 0) {
                        val putIfAbsent = HandlerRegistry.pending.remove(obj.tag)
                        if (putIfAbsent != obj && putIfAbsent != null) {
                            HandlerRegistry.pending[obj.tag] = putIfAbsent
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
                synchronized(MainThreadRegistry.registry) {
                    taskBase.priority = taskBase.priority - 1
                    if (taskBase.priority == 0) {
                        // The entry under the null key is removed and put back, possibly as null,
                        // unless it is this same TaskBase by identity.
                        val putIfAbsent = MainThreadRegistry.registry.remove(null)
                        if (putIfAbsent !== taskBase) {
                            MainThreadRegistry.registry[null] = putIfAbsent
                        }
                    }
                }
            }
        }

    }
}
