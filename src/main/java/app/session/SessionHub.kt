/*
 * Holds five untyped slots that each constructor fills for a different role, and each method reads
 * them back with casts that match one of those roles. In the builder roles a build method checks
 * the required slots and assembles the result. In the scope role, loadModules and registerScope
 * fill the definition map in first before createRootScope looks up a definition by name. With the
 * five-Provider constructor, get resolves the slots into an a0_2. Calling a method whose casts
 * don't match the filling constructor throws ClassCastException.
 */
package app.session

import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import com.google.android.play.core.assetpacks.a0_2
import com.google.android.play.core.assetpacks.f0_2
import com.google.android.play.core.assetpacks.o_2
import com.google.android.play.core.assetpacks.y_2
import com.google.android.play.core.assetpacks.z0_2
import com.google.firebase.installations.remote.InstallationResponse
import com.google.firebase.installations.remote.TokenResult as AuthToken
import com.google.firebase.messaging.t_2
import io.sentry.SpanId as f3_2
import io.sentry.protocol.SentryId as r_2
import org.koin.core.logger.Logger as ScopeLogger
import module.AppModule
import org.koin.core.error.NoScopeDefFoundException
import org.koin.core.error.ScopeAlreadyCreatedException
import org.koin.core.logger.Level
import provider.Provider
import provider.Providers
import qualifier.NamedQualifier
import report.EventApp
import report.EventDetails
import report.EventDevice
import report.EventExecution
import report.ExecutionError
import report.ExecutionSignal
import report.ExitDetails
import report.ReportList
import report.SessionEvent
import report.StackFrame
import java.util.UUID

/** Five shared slots whose meaning depends on the constructor that filled them. */
class SessionHub : Provider {
    /**
     * In the scope layout this stays null until createRootScope stores the root scope, which makes
     * later calls to that method do nothing; in the trace layout it holds the Boolean flag.
     */
    @JvmField
    var second: Any? = null

    /**
     * In the scope layout this is the koin object passed to new scopes and used for the logger in
     * loadModules; in the trace layout it holds the context.
     */
    @JvmField
    var fifth: Any? = null

    /**
     * In the scope layout a HashMap of scope definitions keyed by qualifier name; in the
     * background-thread layout the started HandlerThread.
     */
    @JvmField
    var first: Any? = null

    /**
     * In the scope layout a HashMap of created scopes keyed by id, where createRootScope stores
     * its scope under "-Root-".
     */
    @JvmField
    var third: Any? = null

    @JvmField
    var fourth: Any? = null

    /**
     * Details may be null here, but the other four must be set for buildEvent to succeed.
     */
    constructor(event: SessionEvent) {
        first = event.timestamp
        second = event.type
        third = event.app
        fourth = event.device
        fifth = event.details
    }

    /**
     * kind 1, 3, 4, 5 and 6 leave every slot null, 7 fills the trace layout with an r_2 from a
     * null UUID and a new f3_2, and any other value, such as the 0 used by getInstance, builds the
     * background-thread layout.
     */
    constructor(kind: Int) {
        when (kind) {
            1, 3, 4, 5, 6 -> {
            }

            7 -> assignTrace(r_2(null as UUID?), f3_2(), null, null, null)

            else -> {
                second = ""
                fifth = "/metaverse"
                val thread: Thread = HandlerThread("PriradorNetworkThread")
                first = thread
                // The thread must be started before its looper is read on the next line, since
                // HandlerThread.getLooper returns null for a thread that has not started.
                thread.start()
                third = Handler((first as HandlerThread).looper)
                // third posts to the background thread and fourth to the UI thread.
                fourth = Handler(Looper.getMainLooper())
            }
        }
    }

    /**
     * second, the root scope, stays null until createRootScope runs.
     */
    constructor(koin: t_2) {
        this.fifth = koin
        this.first = HashMap<String, Any>()
        this.third = HashMap<String, Any>()
    }

    /**
     * Stores the arguments through assignTrace, so the slot positions match what the copying
     * constructor reads back.
     */
    constructor(id: r_2?, span: f3_2?, otherSpan: f3_2?, context: io.sentry.c_2?, flag: Boolean?) {
        assignTrace(id, span, otherSpan, context, flag)
    }

    /**
     * Reads another hub's trace slots in the positions assignTrace wrote them; the id and spans
     * are the same references, while the context goes through copyContext.
     */
    constructor(other: SessionHub) : this(
        other.first as r_2?,
        other.third as f3_2?,
        other.fourth as f3_2?,
        copyContext(other.fifth as io.sentry.c_2?),
        other.second as Boolean?
    )

    /**
     * This layout is what get expects: first, second and fifth are resolved there, while third and
     * fourth are wrapped lazily.
     */
    constructor(first: Provider, third: y_2, fourth: y_2, second: Provider, fifth: Provider) {
        this.first = first
        this.third = third
        this.fourth = fourth
        this.second = second
        this.fifth = fifth
    }

    private fun assignTrace(id: r_2?, span: f3_2?, otherSpan: f3_2?, context: io.sentry.c_2?, flag: Boolean?) {
        first = id
        third = span
        fourth = otherSpan
        fifth = context
        second = flag
    }

    fun buildEvent(): SessionEvent {
        // Collects the name of every null required slot before failing, so one exception lists
        // them all; with timestamp and app unset the message is "Missing required properties:
        // timestamp app".
        var missing = if ((first as Long?) == null) " timestamp" else ""
        if ((second as String?) == null) {
            missing = missing + " type"
        }
        if ((third as EventApp?) == null) {
            missing = missing + " app"
        }
        if ((fourth as EventDevice?) == null) {
            missing = missing + " device"
        }
        if (missing.isNotEmpty()) {
            throw IllegalStateException("Missing required properties:" + missing)
        }
        return SessionEvent(
            first as Long?,
            second as String?,
            third as EventApp?,
            fourth as EventDevice?,
            fifth as EventDetails?
        )
    }

    fun buildExecution(): EventExecution {
        // Only signal (second) and binaries (fifth) are required; the constructor takes slots out
        // of numbering order, with second passed fourth and fifth last.
        var missing = if ((second as ExecutionSignal?) == null) " signal" else ""
        if ((fifth as ReportList?) == null) {
            missing = missing + " binaries"
        }
        if (missing.isNotEmpty()) {
            throw IllegalStateException("Missing required properties:" + missing)
        }
        return EventExecution(
            first as ReportList?,
            third as ExecutionError?,
            fourth as ExitDetails?,
            second as ExecutionSignal?,
            fifth as ReportList?
        )
    }

    fun buildFrame(): StackFrame {
        // fifth is optional and is passed as the third constructor argument, between symbol and
        // offset.
        var missing = if ((first as Long?) == null) " pc" else ""
        if ((second as String?) == null) {
            missing = missing + " symbol"
        }
        if ((third as Long?) == null) {
            missing = missing + " offset"
        }
        if ((fourth as Int?) == null) {
            missing = missing + " importance"
        }
        if (missing.isNotEmpty()) {
            throw IllegalStateException("Missing required properties:" + missing)
        }
        return StackFrame(first as Long?, second as String?, fifth as String?, third as Long?, fourth as Int?)
    }

    fun buildInstallationResult(): InstallationResponse {
        // The served firebase-installations' response; a null slot leaves its field unset (null).
        val builder = InstallationResponse.builder()
        (second as String?)?.let { builder.setUri(it) }
        (fifth as String?)?.let { builder.setFid(it) }
        (first as String?)?.let { builder.setRefreshToken(it) }
        (third as AuthToken?)?.let { builder.setAuthToken(it) }
        (fourth as InstallationResponse.ResponseCode?)?.let { builder.setResponseCode(it) }
        return builder.build()
    }

    @Suppress("UNCHECKED_CAST")
    fun createRootScope() {
        // Runs only while no root scope is stored; once second is set, later calls return without
        // doing anything.
        if ((second as org.koin.core.scope.a_2?) == null) {
            val qualifier = org.koin.core.scope.b_2.d
            // The "-Root-" id is also checked in the scope map, so a map already holding that id
            // throws even while second is null.
            if ((third as HashMap<String, Any>).containsKey("-Root-")) {
                throw ScopeAlreadyCreatedException("Scope with id '-Root-' is already created")
            }
            val definitions = first as HashMap<String, org.koin.core.scope.b_2>
            val name = qualifier.name
            // The definition must already be registered, through registerScope or loadModules,
            // under the qualifier's name, or NoScopeDefFoundException is thrown.
            val definition = definitions[name]
                ?: throw NoScopeDefFoundException("No Scope Definition found for qualifer '$name'")
            val scope = org.koin.core.scope.a_2(definition, fifth as t_2)
            val root = second as org.koin.core.scope.a_2?
            val links = if (root != null) listOf(root) else emptyList()
            val registry = scope.b
            // Each element of scope.d.c is saved into the new scope's registry; at DEBUG level it
            // is logged first, without the scope prefix when registry.scope's d.b is true and with
            // it otherwise.
            for (beanDefinition in scope.d.c as Iterable<org.koin.core.definition.a_2>) {
                if (((registry.koin as t_2).d as ScopeLogger).isAt(Level.DEBUG)) {
                    if ((registry.scope as org.koin.core.scope.a_2).d.b) {
                        ((registry.koin as t_2).d as ScopeLogger).debug("- $beanDefinition")
                    } else {
                        ((registry.koin as t_2).d as ScopeLogger)
                            .debug("${registry.scope as org.koin.core.scope.a_2} -> $beanDefinition")
                    }
                }
                registry.save(beanDefinition)
            }
            // The scope is recorded both in the map under "-Root-" and in second, so both guards
            // above see it on the next call.
            scope.a.addAll(links)
            (third as HashMap<String, Any>)["-Root-"] = scope
            second = scope
        }
    }

    /**
     * Merges a scope definition into the map keyed by its NamedQualifier value: an existing entry
     * takes each bean through b_2.a, while a new name gets a copy with its own HashSet. Every
     * already-created scope whose d equals the given definition then has each bean saved into its
     * registry.
     */
    @Suppress("UNCHECKED_CAST")
    fun registerScope(definition: org.koin.core.scope.b_2) {
        val scopeDefinitions = first as HashMap<String, org.koin.core.scope.b_2>
        val containsKey = scopeDefinitions.containsKey((definition.a as NamedQualifier).value)
        val beans = definition.c
        val qualifier = definition.a
        if (containsKey) {
            val existing = scopeDefinitions[(qualifier as NamedQualifier).value]
                ?: throw IllegalStateException("Scope definition '$definition' not found in $scopeDefinitions")
            for (bean in beans) {
                org.koin.core.scope.b_2.a(existing, bean as org.koin.core.definition.a_2)
            }
        } else {
            val name = (qualifier as NamedQualifier).value
            val copy = org.koin.core.scope.b_2(qualifier, definition.b, HashSet())
            copy.c.addAll(beans)
            scopeDefinitions[name] = copy
        }
        val scopes = (third as HashMap<String, org.koin.core.scope.a_2>).values
        val matching = ArrayList<org.koin.core.scope.a_2>()
        for (scope in scopes) {
            if (scope.d == definition) {
                matching.add(scope)
            }
        }
        for (scope in matching) {
            // beans must be a HashSet here or the cast throws ClassCastException.
            for (bean in beans as HashSet<org.koin.core.definition.a_2>) {
                val registry = scope.b
                registry.save(bean)
            }
        }
    }

    /**
     * Each module not yet loaded gets its root scope and then its other scopes registered and is
     * marked loaded, so a repeat, even later in the same iterable, only logs an ERROR through
     * fifth's logger.
     */
    @Suppress("UNCHECKED_CAST")
    fun loadModules(modules: Iterable<AppModule>) {
        for (module in modules) {
            if (!module.loaded) {
                registerScope(module.rootScope)
                for (scope in module.scopes as ArrayList<org.koin.core.scope.b_2>) {
                    registerScope(scope)
                }
                module.loaded = true
                continue
            }
            val logger = (fifth as t_2).d as ScopeLogger
            val message = "module '$module' already loaded!"
            logger.log(Level.ERROR, message)
        }
    }

    /**
     * Resolves first, second and fifth in that order, wraps third and fourth with Providers.lazy
     * instead of resolving them here, then builds an a0_2.
     */
    override fun get(): Any {
        val o = (first as Provider).get()
        val lazyThird = Providers.lazy(third as Provider)
        val lazyFourth = Providers.lazy(fourth as Provider)
        val o2 = (second as Provider).get()
        val o3 = (fifth as Provider).get()
        return a0_2(o as o_2, lazyThird, lazyFourth, o2 as f0_2, o3 as z0_2)
    }

    companion object {
        @JvmField
        var instance: SessionHub? = null

        /**
         * The check outside the lock skips locking once set, and the recheck inside keeps two
         * racing callers from both building a hub; the hub uses kind 0, so creating it starts the
         * background thread.
         */
        @JvmStatic
        fun getInstance(): SessionHub? {
            if (instance == null) {
                synchronized(SessionHub::class.java) {
                    val current = instance
                    if (current != null) {
                        return current
                    }
                    instance = SessionHub(0)
                }
            }
            return instance
        }

        /**
         * A null context stays null; otherwise a new c_2 is built from the given one's four
         * fields, so the result is a different object from the source.
         */
        private fun copyContext(context: io.sentry.c_2?): io.sentry.c_2? {
            if (context == null) {
                return null
            }
            return io.sentry.c_2(context.a, context.b, context.c, context.d)
        }
    }
}
