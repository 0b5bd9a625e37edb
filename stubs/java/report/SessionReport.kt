// Stand-in: Crashlytics' session report model (not served), the values app.session.SessionHub builds.
package report

class EventApp
class EventDevice
class EventDetails
class ExecutionError
class ExitDetails
class ExecutionSignal

/** A report's list of values (threads, binaries). */
class ReportList(@JvmField val items: List<Any?>)

class SessionEvent(
    @JvmField val timestamp: Long?,
    @JvmField val type: String?,
    @JvmField val app: EventApp?,
    @JvmField val device: EventDevice?,
    @JvmField val details: EventDetails?
)

class EventExecution(
    @JvmField val threads: ReportList?,
    @JvmField val exception: ExecutionError?,
    @JvmField val appExitInfo: ExitDetails?,
    @JvmField val signal: ExecutionSignal?,
    @JvmField val binaries: ReportList?
)

class StackFrame(
    @JvmField val pc: Long?,
    @JvmField val symbol: String?,
    @JvmField val file: String?,
    @JvmField val offset: Long?,
    @JvmField val importance: Int?
)
