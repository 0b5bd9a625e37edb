/*
 * Packs many unrelated helpers into one class: the kind code a picks the role, and the two untyped
 * slots b and c hold that role's state. Each constructor sets a and fills b and c. Each method
 * casts those slots back to the types it expects, so a method only works on an instance built by
 * the constructor that stores those types; any other pairing throws ClassCastException. Roles here
 * include Sentry thread reports, a properties-file loader, a Firebase Auth keyset for decrypting
 * and exporting keys, a Firebase database websocket bridge, asset-pack session updates read from a
 * Bundle, binary event records and an MPEG program-stream timestamp search. The companion keeps a
 * lazily created shared instance and a crypto instance that is reused while its tag matches.
 */
package io.sentry

import com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime as EventSnapshot
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.IBinder
import android.os.Message
import android.os.Messenger
import android.os.Parcelable
import android.os.RemoteException
import android.util.Base64
import android.util.SparseArray
import callbacks.ResultHandler
import cleanup.Cleaner
import com.facebook.FacebookException
import com.google.android.gms.internal.firebase_auth_api.zzaq
import com.google.android.gms.internal.firebase_auth_api.zzau
import com.google.android.gms.internal.firebase_auth_api.zzbj
import com.google.android.gms.internal.firebase_auth_api.zzei
import com.google.android.gms.internal.firebase_auth_api.zzen
import com.google.android.gms.internal.firebase_auth_api.zzfl
import com.google.android.gms.internal.firebase_auth_api.zzfn
import com.google.android.gms.internal.firebase_auth_api.zzu
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.play.core.assetpacks.g0_2
import com.google.android.play.core.assetpacks.i0_2
import com.google.android.play.core.assetpacks.k0_2
import com.google.android.play.core.assetpacks.l0_2
import com.google.android.play.core.assetpacks.m0_2
import com.google.android.play.core.assetpacks.n0_2
import com.google.android.play.core.assetpacks.o0_2
import com.google.android.play.core.assetpacks.q1_2
import com.google.firebase.database.tubesock.WebSocketException
import com.google.firebase.inject.Deferred
import com.google.gson.JsonIOException
import com.prirador.main.PriradorLoginActivity
import core.Completion
import core.EntryKey
import core.EntryVisitor
import core.RequestCallback
import dispatch.PendingRequest
import extractor.MediaInput
import extractor.SeekResult
import extractor.TimestampSeeker
import handlers.IndexedHandler
import keys.BundleKeys as PackKeys
import login.LoginRequest
import login.WebLoginHandler
import media.ByteScanner
import com.google.android.exoplayer2.util.ExoFlags as IntFlags
import media.MediaUtil
import media.TimeAdjuster
import metadata.EventRecord
import mpeg.PeekUtil
import org.json.JSONObject
import otp.OtpUtil
import provider.LazyService
import requests.RequestHandler
import requests.RequestSpec
import social.DialogCompleteListener
import social.FlagListener
import stream.PackHeaderReader
import video.ScalingList
import java.io.BufferedInputStream
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.io.UnsupportedEncodingException
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.security.GeneralSecurityException
import java.util.AbstractMap
import java.util.ArrayList
import java.util.Arrays
import java.util.Collections
import java.util.EnumMap
import java.util.HashMap
import java.util.Properties
import java.util.concurrent.Callable
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.CountDownLatch
import java.util.concurrent.FutureTask
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference

class n2_2 : DialogCompleteListener, FlagListener, TimestampSeeker, n0_2<Any?>, Continuation<Any?, Any?>,
    EntryVisitor, RequestHandler, com.google.gson.internal.j<Any?>, ResultHandler {
    /**
     * Kind code set by every constructor; toString and t branch on it, and the other methods
     * assume it matches the slots.
     */
    @JvmField
    var a: Int = 0
    /**
     * First state slot. Its type depends on a: for example a Messenger for kind 1, or for kind 2
     * the volley cache File once h has run.
     */
    @JvmField
    var b: Any? = null
    /**
     * Second state slot. For kind 2 it holds the Context; for kind 16 it holds the keyset manager,
     * or null when crypto setup failed.
     */
    @JvmField
    var c: Any? = null

    companion object {
        @JvmField
        @Volatile
        var d: n2_2? = null
        /**
         * Last crypto instance handed out by p(). It is replaced when a different tag is asked
         * for, and it is neither volatile nor guarded by a lock.
         */
        @JvmField
        var j: n2_2? = null

        @JvmStatic
        fun j(): n2_2 {
            // Double-checked locking: the outer test skips the lock once d is set, and the inner
            // test stops two threads that both saw null from each building an instance. Kind 0
            // takes the int constructor's default branch, so the shared instance holds two empty
            // CopyOnWriteArraySets.
            if (d == null) {
                synchronized(n2_2::class.java) {
                    if (d == null) {
                        d = n2_2(0)
                    }
                }
            }
            return d!!
        }

        @JvmStatic
        fun p(context: Context, keyTag: String): n2_2 {
            val cached = j
            // Rebuilds when nothing is cached or when zzu.zza says the cached tag in b and keyTag
            // differ. For example, asking for "x" after "y" replaces the cache, while asking for
            // "x" again reuses it.
            if (cached == null || !zzu.zza(cached.b as String?, keyTag)) {
                j = n2_2(context, keyTag)
            }
            return j!!
        }
    }

    /**
     * Kind comes first here, and obj goes to c while obj2 goes to b. The next constructor takes
     * the kind last and stores its objects the other way round, so callers must not swap the two
     * forms.
     */
    constructor(kind: Int, obj: Any?, obj2: Any?) {
        a = kind
        c = obj
        b = obj2
    }

    constructor(obj: Any?, obj2: Any?, kind: Int) {
        a = kind
        b = obj
        c = obj2
    }

    /**
     * Fills the slots by kind. Kind 8 gets two lists, 10 a false flag, 12 a 512-byte buffer with a
     * DataOutputStream for g, and 14 a map. Kinds 7, 19 and 25 get nothing, and every other kind
     * gets two CopyOnWriteArraySets.
     */
    constructor(kind: Int) {
        a = kind
        when(kind) {
            7, 8, 10, 12, 14, 19,25 -> {
                when(kind) {
                    7,19,25 -> {
                        // These kinds start without any state.
                    }
                    8 -> {
                        b = ArrayList<Any>()
                        c = ArrayList<Any>()
                    }
                    10 -> {
                        b = AtomicBoolean(false)
                    }
                    14 -> {
                        b = HashMap<Any,Any>()
                    }
                    12 -> {
                        val byteArrayOutputStream = ByteArrayOutputStream(512)
                        b = byteArrayOutputStream
                        // The stream in c writes into the same buffer kept in b, so g can reset b
                        // and read back exactly what c wrote.
                        c = DataOutputStream(byteArrayOutputStream)
                    }
                }
            }
            else -> {
                b = CopyOnWriteArraySet<Any>()
                c = CopyOnWriteArraySet<Any>()
            }
        }
    }

    /**
     * Kind 16: b keeps the tag. The keyset name and the master key id both embed the tag, so each
     * tag gets its own keys.
     */
    constructor(context: Context, tag: String) {
        a=16
        b = tag
        try {
            zzei.zza()
            val keysetBuilder = zzfl()
            keysetBuilder.zzf(
                context,
                "GenericIdpKeyset",
                String.format("com.google.firebase.auth.api.crypto.%s", tag)
            )
            keysetBuilder.zzd(zzen.zza)
            keysetBuilder.zze(String.format("android-keystore://firebear_master_key_id.%s", tag))
            c = keysetBuilder.zzg()
        } catch (e: GeneralSecurityException) {
            "Exception encountered during crypto setup:\n" + e.message
            // When setup fails, c stays null, which makes q and r return null instead of throwing.
            c = null
        } catch (e: IOException) {
            "Exception encountered during crypto setup:\n" + e.message
            c = null
        }
    }

    /**
     * Kind 1: the binder is wrapped in the Messenger that o sends through.
     */
    constructor(iBinder: IBinder,bundle: Bundle?) {
        a = 1
        b = Messenger(iBinder)
        c = bundle
    }

    /**
     * Kind 2: b starts null so that h derives the cache folder lazily from the Context in c.
     */
    constructor(context: Context) {
        a = 2
        c = context
        b = null
    }

    constructor(b: k3_2) {
        a = 27
        this.b = b
        c = null
    }

    /**
     * Kind 20: c starts empty, and an IndexedHandler is registered with whenAvailable. d queues
     * its own callbacks on the same Deferred.
     */
    constructor(b: Deferred<Any?>) {
        a = 20
        this.b = b
        c = AtomicReference<Any?>()
        val handler = IndexedHandler(this, 29)
        (b as Deferred<Any?>).whenAvailable(handler)
    }

    /**
     * Kind 28: i reads b as a SentryStackTraceFactory and c as the SentryOptions; requireNonNull
     * rejects null options before they are stored.
     */
    constructor(b: Any, options: SentryOptions) {
        a = 28
        this.b = b
        io.sentry.util.Objects.requireNonNull(options, "The SentryOptions is required")
        c = options
    }

    /**
     * Kind 4: the latch starts at one, and a FutureTask wrapping com.facebook.j with this and the
     * input is handed to the executor from com.facebook.k.a().
     */
    constructor(input: com.facebook.i_2) {
        a = 4
        c = CountDownLatch(1)
        com.facebook.k.a().execute(FutureTask(com.facebook.j(this, input, 1)))
    }

    constructor(
        connection: com.google.firebase.database.connection.e,
        socket: com.google.firebase.database.tubesock.b_2,
        ignored: Int
    ) : this(connection, socket)

    /**
     * Kind 21: stores this in the socket's c field, so the socket holds a back reference to this
     * bridge.
     */
    constructor(connection: com.google.firebase.database.connection.e, b: com.google.firebase.database.tubesock.b_2) {
        a = 21
        c = connection
        this.b = b
        b.c = this
    }

    constructor(adjuster: TimeAdjuster, ignored: Int) : this(adjuster)

    /**
     * Kind 11: a uses the TimeAdjuster to convert pack timestamps, and the ByteScanner serves as
     * the reusable peek buffer for e and a.
     */
    constructor(b: TimeAdjuster) {
        a = 11
        this.b = b
        c = ByteScanner()
    }

    /**
     * Kind 9: copies the snapshot for each flag key, in flag order, out of array. For example,
     * flags [3, 7] give a SparseArray holding only entries 3 and 7. A key with no snapshot makes
     * the non-null cast throw.
     */
    constructor(b: IntFlags, array: SparseArray<*>) {
        this.a = 9
        this.b = b
        val snapshots = SparseArray<EventSnapshot>(b.size())
        for (index in 0 until b.size()) {
            val key = b.get(index)
            val snapshot = array.get(key) as EventSnapshot
            snapshots.append(key, snapshot)
        }
        c = snapshots
    }

    /**
     * Appends key and value as an immutable pair to the list in b (kind 8's first list) and always
     * returns null.
     */
    override fun A(first: EntryKey?, second: Any?, third: Any?): Any? {
        third as Void?
        val list = (b as MutableList<AbstractMap.SimpleImmutableEntry<Any?, Any?>>)
        list.add(AbstractMap.SimpleImmutableEntry(first, second))
        return null
    }

    /**
     * On the first call, makes a "volley" File under the Context's cache directory, then keeps
     * returning that same File. Constructing the File does not create the directory on disk.
     */
    fun h(): File {
         if(b == null) {
            b = File((c as Context).cacheDir, "volley")
        }
        return (b as File)
    }

    /**
     * Turns each thread's stack into a SentryThread. Returns null for an empty map; otherwise it
     * adds the calling thread if it is absent, which changes the caller's map.
     */
    fun i(collectAll: Boolean, runningThreadIds: ArrayList<Long>?, liveThreads: MutableMap<Thread, Array<StackTraceElement?>?>
    ): ArrayList<Any>? {
        val currentThread = Thread.currentThread()
        if (liveThreads.isEmpty()) {
            return null
        }
        val arrayList = ArrayList<Any>()
        if (!liveThreads.containsKey(currentThread)) {
            liveThreads[currentThread] = currentThread.stackTrace
        }
        for ((key, value) in liveThreads) {
            // A thread counts as current when it is the calling thread and collectAll is false, or
            // when its id is in runningThreadIds. With collectAll true, only listed ids count.
            val isCurrent = (key === currentThread && !collectAll) || (runningThreadIds != null && runningThreadIds.contains(key.id))
            val sentryStackTraces = (b as SentryStackTraceFactory).getStackFrames(value)
            val thread = key
            val sentryThread = io.sentry.protocol.SentryThread()
            sentryThread.name = thread.name
            sentryThread.priority = thread.priority
            sentryThread.id = thread.id
            sentryThread.setDaemon(thread.isDaemon)
            sentryThread.state = thread.state.name
            sentryThread.setCurrent(isCurrent)
            // Frames are attached only when attachStacktrace is on and the factory returned at
            // least one frame; the stack trace is flagged as a snapshot.
            if (((c as SentryOptions).isAttachStacktrace) && sentryStackTraces != null && sentryStackTraces.isNotEmpty()) {
                val stackTrace = io.sentry.protocol.SentryStackTrace(sentryStackTraces)
                stackTrace.snapshot = true
                sentryThread.stacktrace = stackTrace
            }
            arrayList.add(sentryThread)
        }
        return arrayList
    }

    @Synchronized
    fun k(): Map<*, *> {
        if (c == null) {
            c = Collections.unmodifiableMap<Any, Any?>(HashMap(b as MutableMap<Any,Any>))
        }
        return (c as Map<*, *>)
    }

    /**
     * Returns null when the path in b is not a readable regular file, or when reading throws. use
     * closes the stream even if load fails.
     */
    fun l(): Properties? {
        try {
            val file = File((b as String))
            if (file.isFile() && file.canRead()) {
                return (BufferedInputStream(FileInputStream(file)) as InputStream ).use { bufferedInputStream: InputStream ->
                    val properties = Properties()
                    properties.load(bufferedInputStream)
                    properties
                }
            }
            return null
        } catch (e: IOException) {
            (c as ILogger).log(
                SentryLevel.ERROR,
                e,
                "Failed to load Sentry configuration from file: %s",
                b as String
            )
        }
        return null
    }

    /**
     * Posts the exception to the connection's executor, wrapped in android.support.v4.media.i_2
     * with code 28, so it is handled on that executor rather than in the caller.
     */
    fun m(webSocketException: WebSocketException) {
         (c as com.google.firebase.database.connection.e).i.execute(
            android.support.v4.media.i_2( 28,
                this, webSocketException
            )
        )
    }

    /**
     * Sends the text as a frame with opcode 1, the WebSocket text opcode, encoded in the client's
     * charset m. Locking the client serializes concurrent sends made through this method.
     */
    fun n(text: String) {
        val webSocketClient = b as com.google.firebase.database.tubesock.b_2
        synchronized(webSocketClient) {
            webSocketClient.g(
                1.toByte(),
                text.toByteArray(com.google.firebase.database.tubesock.b_2.m)
            )
        }
    }

    /**
     * arg1 is set to 1, and replyTo lets the receiver answer on messenger. send throws
     * RemoteException when the target is gone.
     */
    @Throws(RemoteException::class)
    fun o(messenger: Messenger, what: Int, bundle: Bundle?) {
        val obtain = Message.obtain()
        obtain.what = what
        obtain.arg1 = 1
        obtain.data = (bundle)
        obtain.replyTo = messenger
        (b as Messenger).send(obtain)
    }

    /**
     * Returns result -1 (Activity.RESULT_OK) carrying the id from b and the user number parsed
     * from the response, then closes the activity in c.
     */
    override fun onSuccess(o: Any?) {
        val `object` = o as JSONObject
        val intent = Intent()
        intent.putExtra("waId", b as String?)
        intent.putExtra("userNumber", OtpUtil.readUserNumber(`object`))
        (c as PriradorLoginActivity).setResult(-1, intent)
        (c as PriradorLoginActivity).finish()
    }

    /**
     * Decodes the Base64 text with flag 8, the same flag r encodes with, decrypts it through the
     * keyset's zzau primitive with null as the second argument, and reads the bytes as UTF-8.
     * Returns null when there is no keyset or a crypto or encoding error occurs.
     */
    fun q(str: String): String? {
        val keysetManager = c as zzfn?
        if (keysetManager != null) {
            try {
                // Locking the keyset manager keeps this decryption and r's export from using it at
                // the same time.
                synchronized(keysetManager) {
                    return String(
                        (c as zzfn).zza().zze<zzau>(
                            zzau::class.java
                        ).zza(Base64.decode(str, 8), null),
                        charset("UTF-8")
                    )
                }
            } catch (e: GeneralSecurityException) {
                "Exception encountered while decrypting bytes:\n" + e.message
            } catch (e: UnsupportedEncodingException) {
                "Exception encountered while decrypting bytes:\n" + e.message
            }
        }
        return null
    }

    /**
     * Writes the keyset from zza().zzb() through a zzbj writer into a byte buffer and returns it
     * Base64-encoded with flag 8. Returns null when there is no keyset or on error.
     */
    fun r(): String? {
        if ((c as zzfn?) == null) {
            return null
        }
        val byteArrayOutputStream = ByteArrayOutputStream()
        val keyOutput: zzbj = zzaq.zza(byteArrayOutputStream)
        try {
            synchronized((c as zzfn)) {
                (c as zzfn).zza().zzb().zzg(keyOutput)
                return Base64.encodeToString(byteArrayOutputStream.toByteArray(), 8)
            }
        } catch (e: GeneralSecurityException) {
            "Exception encountered when attempting to get Public Key:\n" + e.message
        } catch (e: IOException) {
            "Exception encountered when attempting to get Public Key:\n" + e.message
        }
        return null
    }

    /**
     * Kind 23 builds an EnumMap for the first type argument of the ParameterizedType in b, so
     * EnumMap<Color, Int> yields EnumMap(Color::class.java). A raw type, or a first argument that
     * is not a Class (such as a wildcard), throws JsonIOException. Every other kind calls the
     * no-arg Constructor in b.
     */
    override fun t(): Any? {
        when(a) {
            23 ->{
                val enumMapType: Type? = b as Type?
                if (enumMapType !is ParameterizedType) {
                    throw JsonIOException("Invalid EnumMap type: " + (b as Type).toString())
                }
                return when (val type = enumMapType.actualTypeArguments[0]) {
                    is Class<*> -> {
                        // The key type is only known at runtime.
                        @Suppress("UNCHECKED_CAST")
                        EnumMap<Nothing, Any?>(type as Class<Nothing>)
                    }
                    else -> {
                        throw JsonIOException("Invalid EnumMap type: " + (b as Type).toString())
                    }
                }
            }
        }
        try {
            return (b as Constructor<*>).newInstance()
        } catch (e: InstantiationException) {
            throw RuntimeException("Failed to invoke " + b as Constructor<*> + " with no args", e)
        } catch (e: InvocationTargetException) {
            // Wraps the exception thrown inside the constructor rather than the reflective
            // wrapper, so callers see the real cause.
            throw RuntimeException("Failed to invoke " + b as Constructor<*> + " with no args", e.getTargetException())
        } catch (e: IllegalAccessException) {
            throw AssertionError(e)
        }
    }

    /**
     * Kind 13 joins the strings in b and c with ", " via a_2.i, after folding a_2.c over both
     * strings starting from 2. Kind 25 prints both scaling-list arrays, showing null for a missing
     * one.
     */
    override fun toString(): String {
        when(a) {
            13-> {
                val first = b as String?
                val second = c as String?
                return androidx.compose.ui.input.pointer.a_2.i(
                    androidx.compose.ui.input.pointer.a_2.c(second, androidx.compose.ui.input.pointer.a_2.c(first, 2)),
                    first, ", ", second
                )
            }
            25 -> {
                return "ScalingMatrix{"+""+"ScalingList4x4="+(b as Array<ScalingList>?)?.let { Arrays.asList(*it) }+"\n, ScalingList8x8="+(c as Array<ScalingList>?)?.let {Arrays.asList(*it) }+"\n}"
            }
        }
        return super.toString()
    }

    /**
     * Applies one asset-pack session Bundle to the o0_2 manager in b. Returns false only for
     * session id 0, and true for every other id.
     */
    override fun zza(): Any? {
        val manager = this.b as o0_2
        val bundle = c as Bundle
        val sessionId = bundle.getInt("session_id")
        val handled: Boolean
        if (sessionId == 0) {
            handled = false
        } else {
            val sessions = manager.d
            // For a known session, h_2.p0 decides whether the incoming status is stale. If it is,
            // the stored status stays, and the service's a, zzi or zze is called for stored status
            // 4, 5 or 6 respectively.
            if (sessions.containsKey(sessionId)) {
                val packState = manager.b(sessionId).c
                val status = bundle.getInt(PackKeys.keyFor("status", packState.a))
                val previousStatus = packState.d
                val stale = org.jalnefen.inputmethod.payboard.utils.merged.h_2.p0(previousStatus, status)
                val packName = packState.a
                if (stale) {
                    o0_2.f.H("Found stale update for session %s with status %d.", sessionId, previousStatus)
                    val currentStatus = packState.d
                    val service = manager.b
                    if (currentStatus == 4) {
                        ((service as LazyService).zza() as q1_2).a(sessionId, packName)
                    } else if (currentStatus == 5) {
                        ((service as LazyService).zza() as q1_2).zzi(sessionId)
                    } else if (currentStatus == 6) {
                        ((service as LazyService).zza() as q1_2).zze(Arrays.asList(packName))
                    }
                } else {
                    packState.d = status
                    // Statuses 4, 5 and 6 end the session.
                    if (status == 5 || status == 6 || status == 4) {
                        manager.c(g0_2(manager, sessionId))
                        manager.c.a(packName)
                    } else {
                        // Otherwise, chunk i of each slice is marked when the i-th chunk intent
                        // has a data URI. For example, intents [null, Intent with data] mark only
                        // chunk 1. The intent list must line up with slice.d by index.
                        for (slice in packState.f as List<m0_2>) {
                            val chunkIntents = bundle.getParcelableArrayList<Parcelable>(
                                PackKeys.forSlice("chunk_intents", packName, slice.a)
                            )
                            if (chunkIntents != null) {
                                for (index in 0 until chunkIntents.size) {
                                    if (chunkIntents[index] != null && (chunkIntents[index] as Intent).data != null) {
                                        (slice.d[index] as i0_2).a = true
                                    }
                                }
                            }
                        }
                    }
                }
            } else {
                // For an unknown session, the pack state is built from keys scoped by pack name
                // and by slice id, then stored under the session id.
                val packName = o0_2.d(bundle)
                val packVersion = bundle.getLong(PackKeys.keyFor("pack_version", packName))
                val versionTag = bundle.getString(PackKeys.keyFor("pack_version_tag", packName), "")
                val status = bundle.getInt(PackKeys.keyFor("status", packName))
                val totalBytes = bundle.getLong(PackKeys.keyFor("total_bytes_to_download", packName))
                val sliceIds = bundle.getStringArrayList(PackKeys.keyFor("slice_ids", packName))
                val slices = ArrayList<m0_2>()
                // A missing slice list yields a pack with no slices, and a missing chunk-intent
                // list yields a slice with no chunks.
                for (sliceId in sliceIds ?: Collections.emptyList<String>()) {
                    var chunkIntents: List<Intent?>? = bundle.getParcelableArrayList<Intent>(
                        PackKeys.forSlice("chunk_intents", packName, sliceId)
                    )
                    val chunks = ArrayList<i0_2>()
                    if (chunkIntents == null) {
                        chunkIntents = Collections.emptyList()
                    }
                    for (intent in chunkIntents!!) {
                        // Each chunk's flag records only whether its intent is non-null.
                        chunks.add(i0_2(intent != null))
                    }
                    val hash = bundle.getString(PackKeys.forSlice("uncompressed_hash_sha256", packName, sliceId))
                    val size = bundle.getLong(PackKeys.forSlice("uncompressed_size", packName, sliceId))
                    val patchFormat = bundle.getInt(PackKeys.forSlice("patch_format", packName, sliceId), 0)
                    val slice: m0_2
                    // A nonzero patch format wins and forces compression format 0; otherwise the
                    // compression format is read and the patch format stays 0. For example, patch
                    // 2 with compression 1 becomes compression 0, patch 2.
                    if (patchFormat != 0) {
                        slice = m0_2(sliceId, hash, size, chunks, 0, patchFormat)
                    } else {
                        val compressionFormat = bundle.getInt(PackKeys.forSlice("compression_format", packName, sliceId), 0)
                        slice = m0_2(sliceId, hash, size, chunks, compressionFormat, 0)
                    }
                    slices.add(slice)
                }
                val packState = k0_2(packName, packVersion, status, totalBytes, slices, versionTag)
                val sessionState = l0_2(sessionId, bundle.getInt("app_version_code"), packState)
                sessions.put(sessionId, sessionState)
            }
            handled = true
        }
        return handled
    }

    /**
     * Wraps the request and callback in a PendingRequest and queues it on the Deferred, which runs
     * it once the provider is available.
     */
    override fun d(spec: RequestSpec, callback: RequestCallback) {
        val deferred = b as Deferred<Any?>
        val pending = PendingRequest(spec, callback, 0)
        (deferred as Deferred<Any?>).whenAvailable(pending)
    }

    /**
     * When enabled, passes the string in b to Cleaner.clear; any exception is swallowed, so this
     * callback never throws.
     */
    override fun I(enabled:Boolean) {
        if(enabled) {
            try {
                Cleaner.clear((b as String?))
            } catch (ignore: Exception) {
            }
        }
    }

    override fun f(e:Exception) {
        e.printStackTrace()
        OtpUtil.handleFailure((c as PriradorLoginActivity))
        (c as PriradorLoginActivity).u()
    }

    /**
     * Serializes scheme, a zero byte, value (empty when null), a zero byte, duration and id as
     * 8-byte longs, then the raw data. For example, scheme "a", null value and 3 data bytes give
     * 1+1+0+1+8+8+3 = 22 bytes. The shared buffer is reset on every call.
     */
    fun g(record: EventRecord): ByteArray {
        (b as ByteArrayOutputStream).reset()
        try {
            (c as DataOutputStream).writeBytes(record.scheme)
            (c as DataOutputStream).writeByte(0)
            (c as DataOutputStream).writeBytes(record.value ?: "")
            (c as DataOutputStream).writeByte(0)
            (c as DataOutputStream).writeLong(record.duration)
            (c as DataOutputStream).writeLong(record.id)
            (c as DataOutputStream).write(record.data)
            (c as DataOutputStream).flush()
            return (b as ByteArrayOutputStream).toByteArray()
        } catch (e: IOException) {
             throw RuntimeException(e)
        }
    }

    /**
     * Rewraps the scanner over MediaUtil.DEFAULT_BYTES, dropping any data that a peeked into it.
     */
    override fun e() {
        val scanner = c as ByteScanner
        val bytes = MediaUtil.DEFAULT_BYTES
        scanner.wrap(bytes.size, bytes)
    }

    override fun c(bundle:Bundle?,facebookException:FacebookException?) {
        (c as WebLoginHandler).onDialogComplete((b as LoginRequest?), bundle, facebookException)
    }

    /**
     * Ignores the finished task and returns the Callable's result; anything the Callable throws
     * fails the continuation's task.
     */
    @Throws(Exception::class)
    override fun then(task: Task<Any?>): Any? {
        return (b as Callable<*>).call()
    }

    /**
     * Passes the AtomicReference's current value to b_2.v, then completes with null whatever
     * unavailable is.
     */
    override fun b(unavailable: Boolean, onFailureListener: Completion) {
        com.fasterxml.jackson.databind.node.b_2.v((c as AtomicReference<*>).get())
        onFailureListener.complete(null)
    }

    /**
     * Peeks ahead without consuming input and scans for pack headers, converting each timestamp
     * with the TimeAdjuster. The first pack past the target ends the search: it returns the
     * previous pack's offset, or code -1 with the overshooting time when no pack came before. A
     * pack less than 100000 µs before the target is returned at once. When the window runs out, it
     * returns code -2 with the latest time, or NONE_IN_RANGE if no timestamp was read.
     */
    override fun a(input: MediaInput, targetTimestampUs: Long): SeekResult {
        val startPosition = input.position
        // Caps the window at 20000 bytes: at position 990000 of a 1000000-byte input it peeks
        // 10000 bytes.
        val bytesToSearch = Math.min(20000L, input.length - startPosition).toInt()
        (c as ByteScanner).reset(bytesToSearch)
        input.peek(0, bytesToSearch, (c as ByteScanner).data)
        val buffer = (c as ByteScanner)

        var bestStartOffset = -1
        var bestEndOffset = -1
        // -9223372036854775807 marks "no timestamp yet" and is compared against what readTimestamp
        // returns.
        var bestTimeUs = -9223372036854775807L

        while (true) {
            val limit = buffer.limit
            val position = buffer.position
            if (limit - position < 4) {
                break
            }

            // 442 is the pack start code.
            val startCodeOrPacketStartCode = PeekUtil.readInt(position, buffer.data)
            if (startCodeOrPacketStartCode != 442) {
                buffer.skip(1)
                continue
            }

            buffer.skip(4)
            val timeUs = PackHeaderReader.readTimestamp(buffer)
            if (timeUs != -9223372036854775807L) {
                val durationUs = (b as TimeAdjuster).adjust(timeUs)
                // Example with a target of 1000000 µs: a pack at 950000 µs returns at once because
                // 950000 + 100000 exceeds the target. A pack at 850000 µs is recorded, and a later
                // pack at 1050000 µs then returns the offset saved for 850000.
                if (durationUs > targetTimestampUs) {
                    return if (bestTimeUs == -9223372036854775807L) {
                        SeekResult(-1, durationUs, startPosition)
                    } else {
                        SeekResult.targetFound(startPosition + bestEndOffset)
                    }
                } else if (100000 + durationUs > targetTimestampUs) {
                    return SeekResult.targetFound(startPosition + buffer.position)
                }
                // Remembers the buffer position just after the latest timestamp at or before the
                // target, which is used when a later pack overshoots.
                bestEndOffset = buffer.position
                bestTimeUs = durationUs
            }

            val limit2 = buffer.limit
            // With fewer than 10 bytes left, jumping to the limit makes the next outer check stop
            // the loop.
            if (limit2 - buffer.position < 10) {
                buffer.setPosition(limit2)
                bestStartOffset = buffer.position
                continue
            }

            // Skips 9 header bytes; the low three bits of the next byte give how many bytes to
            // skip next, for example 0xFA gives 2.
            buffer.skip(9)
            val pack2 = buffer.readUnsignedByte()
            val ppsLength = pack2 and 7

            if (buffer.limit - buffer.position < ppsLength) {
                buffer.setPosition(limit2)
                bestStartOffset = buffer.position
                continue
            }

            buffer.skip(ppsLength)
            if (buffer.limit - buffer.position < 4) {
                buffer.setPosition(limit2)
                bestStartOffset = buffer.position
                continue
            }

            // 443 marks an optional system header after the pack header.
            if (PeekUtil.readInt(buffer.position, buffer.data) == 443) {
                buffer.skip(4)
                val pesLength = buffer.readUnsignedShort()
                if (buffer.limit - buffer.position < pesLength) {
                    buffer.setPosition(limit2)
                    bestStartOffset = buffer.position
                    continue
                }

                buffer.skip(pesLength)
            }

            // Skip the packets that follow, up to the next pack or end code.
            while (buffer.limit - buffer.position >= 4) {
                val startCode = PeekUtil.readInt(buffer.position, buffer.data)
                // Any other start code, whose top three bytes are 00 00 01, is a packet with a
                // 2-byte length. Its payload is skipped, clamped to the window's limit.
                if (startCode != 442 && startCode != 441 && startCode ushr 8 == 1) {
                    buffer.skip(4)
                    if (buffer.limit - buffer.position < 2) {
                        buffer.setPosition(limit2)
                        break
                    }

                    val pesLength = buffer.readUnsignedShort()
                    val limitPayload = Math.min(buffer.limit, buffer.position + pesLength)
                    buffer.setPosition(limitPayload)
                } else {
                    break
                }
            }
            // Marks where scanning resumed after this pack; only the -2 result uses it.
            bestStartOffset = buffer.position
        }

        return if (bestTimeUs != -9223372036854775807L) {
            SeekResult(-2, bestTimeUs, startPosition + bestStartOffset)
        } else {
            SeekResult.NONE_IN_RANGE
        }
    }

}
