package executors

import java.util.concurrent.Executor
import java.util.concurrent.Executors

/**
 * One background thread for the media work (video trimming and compressing before an upload), so
 * such jobs run one after another off the main thread.
 */
object BackgroundExecutor : Executor {

    private val worker: Executor = Executors.newSingleThreadExecutor()

    @JvmStatic
    val instance: BackgroundExecutor
        get() = this

    override fun execute(command: Runnable) {
        worker.execute(command)
    }
}
