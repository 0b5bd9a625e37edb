package app.support

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.text.TextUtils
import app.crypto.AtomicFileOutputStream
import com.google.android.exoplayer2.util.ParsableByteArray as CommunityCategoriesAdapter
import com.google.android.exoplayer2.util.TimestampAdjuster
import auth.TokenListener
import backends.CreationContextFactory
import backends.MetadataBackendRegistry
import com.android.volley.VolleyError
import com.cashfree.pg.ui.web_checkout.CFWebView
import com.cashfree.pg.utils.ApiConstants
import com.fasterxml.jackson.databind.JavaType
import com.fasterxml.jackson.databind.introspect.TypeResolutionContext
import com.fasterxml.jackson.databind.type.TypeBindings
import com.fasterxml.jackson.databind.type.TypeFactory
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.play.core.assetpacks.c1_2
import com.google.android.play.core.assetpacks.l0_2
import com.google.android.play.core.assetpacks.n0_2
import com.google.android.play.core.assetpacks.o0_2
import com.google.common.collect.ImmutableList
import com.google.common.collect.UnmodifiableListIterator
import com.google.firebase.installations.local.PersistedInstallation.RegistrationStatus
import com.google.gson.JsonIOException
import com.google.gson.internal.ObjectConstructor
import com.elrevik.common.models.chat.model.FBChatMessage
import common.Callback
import database.DatabaseConfig
import database.Path
import drm.DrmSession
import emoji.RecentEmoji
import com.google.android.datatransport.runtime.dagger.internal.Factory
import installations.InstallationEntry
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.lang.reflect.Type
import java.util.StringTokenizer
import keys.BundleKeys
import links.DynamicLinkData
import mapping.ClassMapper
import com.google.android.exoplayer2.extractor.ExtractorOutput
import com.google.android.exoplayer2.util.ParsableBitArray
import org.json.JSONException
import org.json.JSONObject
import platform.AppInstance
import playcore.DoubleCheck
import playcore.ValueProvider
import javax.inject.Provider
import reference.DataReference
import snapshot.IndexedNode
import tree.ImmutableTree
import tree.TreeVisitor
import ts.PmtReader
import com.google.android.exoplayer2.extractor.ts.SectionPayloadReader
import com.google.android.exoplayer2.extractor.ts.SectionReader
import com.google.android.exoplayer2.extractor.ts.TsPayloadReader.TrackIdGenerator
import ts.TsExtractor

/**
 * Each instance plays one role, chosen by kind; mContext and mRecentEmojis are untyped slots whose
 * meaning depends on which constructor filled them. Every method casts them to the types its own
 * role needs, so calling a method on an instance built for another role fails with a
 * ClassCastException.
 */
class RecentEmojiStore : Callback, TypeResolutionContext, Factory<Any?>, SectionPayloadReader, n0_2<Any?>,
    ValueProvider<Any?>, SuccessContinuation<Any?, Any?>, TreeVisitor<Any?, Any?>, TokenListener,
    ObjectConstructor<Any?> {

    // Selects which of the shared behaviours this instance performs.
    @JvmField
    var kind: Int = 0

    /**
     * This second slot holds an application Context, Bundle, TsExtractor, backup File, AppInstance
     * or caller-supplied object, depending on the constructor.
     */
    @JvmField
    var mContext: Any? = null

    /**
     * This first slot holds the parsed emoji list, the base File, a bit reader, a session set or a
     * caller-supplied object, depending on the constructor.
     */
    @JvmField
    var mRecentEmojis: Any? = null

    constructor() {
        // The no-argument form fixes kind to 7 and leaves both slots null.
        kind = 7
    }

    constructor(type: Int) {
        kind = type
    }

    /**
     * Here the second parameter goes to mContext and the third to mRecentEmojis, which is the
     * reverse of the next constructor.
     */
    constructor(type: Int, second: Any?, first: Any?) {
        kind = type
        mContext = second
        mRecentEmojis = first
    }

    /**
     * This constructor takes the type last and stores the first argument in mRecentEmojis; the
     * String-based constructors below delegate here.
     */
    constructor(first: Any?, second: Any?, type: Int) {
        kind = type
        mRecentEmojis = first
        mContext = second
    }

    /**
     * Kind 25 keeps the config's event target and a logger tagged EventRaiser.
     */
    constructor(config: DatabaseConfig) {
        kind = 25
        mRecentEmojis = config.eventTarget
        mContext = config.getLogger("EventRaiser")
    }

    /**
     * Kind 27 copies medium, source and campaign from the scionData/_cmp bundle in the link
     * extensions into a fresh Bundle under utm_ keys. If any level is missing, mContext still gets
     * an empty Bundle rather than null.
     */
    constructor(data: DynamicLinkData) {
        kind = 27
        mRecentEmojis = data
        val bundle = Bundle()
        if (data.getExtensions() != null) {
            val scionData = data.getExtensions()!!.getBundle("scionData")
            if (scionData != null) {
                val campaign = scionData.getBundle("_cmp")
                if (campaign != null) {
                    copyIfPresent("medium", "utm_medium", campaign, bundle)
                    copyIfPresent("source", "utm_source", campaign, bundle)
                    copyIfPresent("campaign", "utm_campaign", campaign, bundle)
                }
            }
        }
        mContext = bundle
    }

    /**
     * Kind 15 pairs a file with a sibling backup whose path adds .bak, for example emoji.dat and
     * emoji.dat.bak. openRead and startWrite both depend on this pair.
     */
    constructor(baseFile: File) {
        kind = 15
        mRecentEmojis = baseFile
        mContext = File(baseFile.path + ".bak")
    }

    /**
     * Any type other than 19 loads the recent list from preferences while the object is being
     * constructed.
     */
    constructor(c: Context, type: Int) {
        kind = type
        if (type != 19) {
            // This must be set before the preferences getter runs, because that getter casts
            // mContext to Context.
            mContext = c.applicationContext
            val recentEmojiList: MutableList<Any?> = ArrayList()
            val recentEmojis = preferences.getString("recent_emojis", "")
            // Each ~-separated token becomes one RecentEmoji, so two tokens joined by ~ give a
            // two-entry list.
            val st = StringTokenizer(recentEmojis, "~")
            while (st.hasMoreTokens()) {
                try {
                    // A token whose constructor throws NumberFormatException is skipped, so one
                    // bad entry does not lose the rest.
                    recentEmojiList.add(RecentEmoji(st.nextToken()))
                } catch (nfe: NumberFormatException) { }
            }
            mRecentEmojis = recentEmojiList
            return
        }
        // Type 19 stores the Context exactly as given and skips loading, which leaves the list
        // null.
        mContext = c
        mRecentEmojis = null
    }

    constructor(app: AppInstance) {
        kind = 28
        mContext = app
    }

    /**
     * This delegates with the string in mRecentEmojis, the error in mContext and kind 2.
     */
    constructor(s: String?, error: VolleyError?) : this(s, error, 2)

    /**
     * This delegates with the string in mRecentEmojis, the map in mContext and kind 14.
     */
    constructor(s: String?, map: Map<*, *>?) : this(s, map, 14)

    /**
     * Kind 12 uses a 4-byte scratch buffer that consume fills with one program entry at a time.
     */
    constructor(extractor: TsExtractor) {
        kind = 12
        mContext = extractor
        mRecentEmojis = ParsableBitArray(ByteArray(4))
    }

    /**
     * Kind 10 ignores its argument and creates only an empty session set, which onProvisionError
     * later drains.
     */
    constructor(o: Any?) {
        kind = 10
        mRecentEmojis = HashSet<Any?>()
    }

    /**
     * This is called once per visited node; the value it returns becomes the accumulator passed to
     * the next call.
     */
    override fun onNodeValue(path: Path?, value: Any?, accum: Any?): Any? {
        when (kind) {
            // Kind 22 counts visited paths that are absent from the stored tree. For example, an
            // accumulator of 3 becomes 4 for a missing path and stays 3 otherwise.
            22 -> {
                val count = accum as Int
                return if ((mRecentEmojis as ImmutableTree).get(path) == null) count + 1 else count
            }
            else -> {
                (mRecentEmojis as ArrayList<Any?>).add(value)
                // Every other kind collects each visited value into the stored list and returns
                // null as the accumulator.
                return null
            }
        }
    }

    // Reads a program association table and registers a reader for every program map PID.
    override fun consume(data: CommunityCategoriesAdapter) {
        // Only table id 0, the program association table, is accepted.
        if (data.readUnsignedByte() != 0) {
            return
        }
        // The section syntax indicator bit (0x80) must be set; otherwise the whole section is
        // ignored.
        if ((data.readUnsignedByte() and 0x80) == 0) {
            return
        }
        // This skips the remaining six header bytes so that the position lands on the first
        // program entry.
        data.skipBytes(6)
        // Each entry is 4 bytes, so 12 bytes left before the limit give 3 iterations.
        val programCount = (data.limit() - data.position) / 4
        for (i in 0 until programCount) {
            val bitArray = mRecentEmojis as ParsableBitArray
            data.readBytes(bitArray.data, 0, 4)
            // The bit reader is rewound after each copy so that every entry is parsed from its
            // first bit.
            bitArray.setPosition(0)
            // The entry starts with a 16-bit program number followed by 3 reserved bits.
            val programNumber = (mRecentEmojis as ParsableBitArray).readBits(16)
            (mRecentEmojis as ParsableBitArray).skipBits(3)
            // Program number 0 carries a network PID, which is read past rather than registered.
            if (programNumber == 0) {
                (mRecentEmojis as ParsableBitArray).skipBits(13)
            } else {
                val pid = (mRecentEmojis as ParsableBitArray).readBits(13)
                // A PID that already has a reader is left alone, so a repeated table adds no
                // reader and does not raise remainingPmts again.
                if ((mContext as TsExtractor).tsPayloadReaders.get(pid) == null) {
                    val extractor = mContext as TsExtractor
                    extractor.tsPayloadReaders.put(pid, SectionReader(PmtReader(extractor, pid)))
                    (mContext as TsExtractor).remainingPmts++
                }
            }
        }
        val extractor = mContext as TsExtractor
        // Unless the extractor is in mode 2, the reader on PID 0 is removed once this table has
        // been handled.
        if (extractor.mode != 2) {
            extractor.tsPayloadReaders.remove(0)
        }
    }

    override fun resolveType(type: Type?): JavaType {
        return (mRecentEmojis as TypeFactory).constructType(type, mContext as TypeBindings)
    }

    /**
     * This clears both slots; later casts then see null.
     */
    fun reset() {
        mRecentEmojis = null
        mContext = null
    }

    /**
     * The path is built lazily under double-checked locking, for example
     * PersistedInstallation.KEY.json in the app files directory. Later calls return the cached
     * File.
     */
    fun getDataFile(): File {
        if (mRecentEmojis as File? == null) {
            synchronized(this) {
                if (mRecentEmojis as File? == null) {
                    val app = mContext as AppInstance
                    app.checkNotDeleted()
                    val filesDir = app.applicationContext.filesDir
                    val name = "PersistedInstallation." + (mContext as AppInstance).getPersistenceKey() + ".json"
                    mRecentEmojis = File(filesDir, name)
                }
            }
        }
        return mRecentEmojis as File
    }

    /**
     * Each call builds a new registry from the current values of the two stored providers.
     */
    override fun get(): Any? {
        val context = (mRecentEmojis as Provider<*>).get() as Context
        val factory = (mContext as Provider<*>).get()
        return MetadataBackendRegistry(context, factory as CreationContextFactory)
    }

    /**
     * This maps the raw value of the stored node onto a chat message model.
     */
    fun getChatMessage(): Any? {
        return ClassMapper.convert(FBChatMessage::class.java, (mRecentEmojis as IndexedNode).node.getValue())
    }

    /**
     * The entry is written as JSON to a temp file in the files directory and then moved onto
     * getDataFile with renameTo. A failed rename is raised as IOException and swallowed below,
     * together with JSON errors, so callers never see a failure.
     */
    fun insertOrUpdate(entry: InstallationEntry) {
        try {
            val json = JSONObject()
            json.put("Fid", entry.fid)
            // Status is stored by ordinal, and readEntry maps it back through
            // RegistrationStatus.values().
            json.put("Status", entry.registrationStatus.ordinal)
            json.put("AuthToken", entry.authToken)
            json.put("RefreshToken", entry.refreshToken)
            json.put("TokenCreationEpochInSecs", entry.tokenCreationEpochInSecs)
            json.put("ExpiresInSecs", entry.expiresInSecs)
            json.put("FisError", entry.fisError)
            val app = mContext as AppInstance
            app.checkNotDeleted()
            val file = File.createTempFile("PersistedInstallation", "tmp", app.applicationContext.filesDir)
            val stream = FileOutputStream(file)
            stream.write(json.toString().toByteArray(Charsets.UTF_8))
            stream.close()
            if (!file.renameTo(getDataFile())) {
                throw IOException("unable to rename the tmpfile to PersistedInstallation")
            }
        } catch (e: JSONException) {
        } catch (e: IOException) {
        }
    }

    fun onProvisionError(fromProvisionResponse: Boolean, error: Exception?) {
        // mContext is cleared first, then the set is copied and emptied, and only then are
        // sessions notified, so iteration never runs over the set being cleared.
        mContext = null
        val sessions = ImmutableList.copyOf(mRecentEmojis as Set<*>)
        (mRecentEmojis as MutableSet<*>).clear()
        val iterator: UnmodifiableListIterator<*> = sessions.listIterator(0)
        while (iterator.hasNext()) {
            val session = iterator.next() as DrmSession
            // The error code is 1 when the failure came from the provision response and 3
            // otherwise.
            session.onError(error, if (fromProvisionResponse) 1 else 3)
        }
    }

    @Throws(FileNotFoundException::class)
    fun openRead(): FileInputStream {
        // A present backup takes priority: the base file is deleted and the backup renamed over it
        // before opening.
        if ((mContext as File).exists()) {
            (mRecentEmojis as File).delete()
            (mContext as File).renameTo(mRecentEmojis as File)
        }
        return FileInputStream(mRecentEmojis as File)
    }

    fun readEntry(): InstallationEntry {
        val stream = ByteArrayOutputStream()
        val buffer = ByteArray(16384)
        // Any read or parse failure falls back to an empty JSONObject, so every field below takes
        // its default.
        val json: JSONObject = try {
            FileInputStream(getDataFile()).use { input ->
                while (true) {
                    // The file is copied in 16384-byte chunks until read returns a negative count.
                    val read = input.read(buffer, 0, 16384)
                    if (read < 0) {
                        break
                    }
                    stream.write(buffer, 0, read)
                }
                JSONObject(stream.toString())
            }
        } catch (e: IOException) {
            JSONObject()
        } catch (e: JSONException) {
            JSONObject()
        }
        // Missing keys give null for the strings, 0 for both times, and the ATTEMPT_MIGRATION
        // ordinal for the status.
        val fid = json.optString("Fid", null)
        val status = RegistrationStatus.ATTEMPT_MIGRATION
        val statusIndex = json.optInt("Status", status.ordinal)
        val authToken = json.optString("AuthToken", null)
        val refreshToken = json.optString("RefreshToken", null)
        val tokenCreationTime = json.optLong("TokenCreationEpochInSecs", 0L)
        val expiresIn = json.optLong("ExpiresInSecs", 0L)
        val fisError = json.optString("FisError", null)
        val version = InstallationEntry.VERSION
        val builder = com.fasterxml.jackson.databind.util.d_2(7)
        builder.f = 0L
        builder.l(status)
        builder.e = 0L
        builder.a = fid
        builder.l(RegistrationStatus.values()[statusIndex])
        builder.c = authToken
        builder.d = refreshToken
        builder.f = tokenCreationTime
        builder.e = expiresIn
        builder.g = fisError
        return builder.i()
    }

    @Throws(IOException::class)
    fun startWrite(): AtomicFileOutputStream {
        // An existing base file is renamed to the backup name unless a backup already exists. In
        // that case the base file is deleted and the existing backup is kept.
        if ((mRecentEmojis as File).exists()) {
            if (!(mContext as File).exists()) {
                if (!(mRecentEmojis as File).renameTo(mContext as File)) {
                    val baseName = (mRecentEmojis as File).toString()
                    val backupName = (mContext as File).toString()
                    val baseLength = baseName.length + 37
                    val capacity = backupName.length + baseLength
                    StringBuilder(capacity)
                }
            } else {
                (mRecentEmojis as File).delete()
            }
        }
        // If the first open fails, parent directories are created and the open is tried once more.
        // If directory creation or the second open fails, an IOException naming the path is
        // thrown, wrapping the original cause.
        val stream = try {
            AtomicFileOutputStream(mRecentEmojis as File)
        } catch (e1: FileNotFoundException) {
            val parentFile = (mRecentEmojis as File).parentFile
            if (parentFile == null || !parentFile.mkdirs()) {
                val path = (mRecentEmojis as File).toString()
                throw IOException(
                    com.fasterxml.jackson.databind.node.b_2.h(path.length + 16, "Couldn't create ", path), e1
                )
            }
            try {
                AtomicFileOutputStream(mRecentEmojis as File)
            } catch (e2: FileNotFoundException) {
                val path = (mRecentEmojis as File).toString()
                throw IOException(
                    com.fasterxml.jackson.databind.node.b_2.h(path.length + 16, "Couldn't create ", path), e2
                )
            }
        }
        return stream
    }

    override fun onError(s: String?) {
        when (kind) {
            // Kind 1 logs a fetch-error event carrying this object's toString and hands the stored
            // map to the stored web view.
            1 -> {
                (mContext as CFWebView).c.logEvent(ApiConstants.PAYMENT_EVENTS.ACTION_TEMP_FETCH_ERROR, toString(), null)
                CFWebView.a(mContext as CFWebView, mRecentEmojis as HashMap<String, String>)
                (mContext as CFWebView).b = false
                return
            }
            else -> {
                (mRecentEmojis as TaskCompletionSource<Any?>).setException(Exception(s))
                return
            }
        }
    }

    override fun then(o: Any?): Task<Any?> {
        // The incoming result is cast to Boolean and passed, together with this object, into the
        // follow-up scheduled on the stored object.
        val flag = o as Boolean?
        return (mContext as com.google.firebase.crashlytics.internal.common.a_2).e.W(com.facebook.j(this, flag, 2))
    }

    override fun toString(): String {
        return when (kind) {
            // Kind 21 prints the reference key and the node's exported value; all other kinds use
            // the default Object form.
            21 -> "DataSnapshot { key = " + (mContext as DataReference).getKey() + ", value = " +
                (mRecentEmojis as IndexedNode).node.exportValue(true) + " }"
            else -> super.toString()
        }
    }

    override fun zza(): Any? {
        when (kind) {
            // Kind 16 answers from a status bundle. A session id of 0, or one absent from the
            // manager's map, gives true; otherwise the answer depends on the stored session state
            // and the status read from the bundle.
            16 -> {
                val manager = mRecentEmojis as o0_2
                val bundle = mContext as Bundle
                val sessionId = bundle.getInt("session_id")
                val result: Boolean
                if (sessionId == 0) {
                    result = true
                } else {
                    val sessions = manager.d
                    val key: Int = sessionId
                    if (!sessions.containsKey(key)) {
                        result = true
                    } else {
                        val state = sessions.get(key) as l0_2
                        if (state.c.d == 6) {
                            result = false
                        } else {
                            val status = bundle.getInt(BundleKeys.keyFor("status", o0_2.d(bundle)))
                            result = !org.jalnefen.inputmethod.payboard.utils.merged.h_2.p0(state.c.d, status)
                        }
                    }
                }
                return result
            }
            else -> {
                // Other kinds pair the first provider's value with a lazy wrapper around the
                // second provider.
                val value = (mRecentEmojis as ValueProvider<*>).zza()
                val lazy = DoubleCheck.lazy(mContext as ValueProvider<*>)
                return c1_2(value as com.google.android.play.core.assetpacks.o_2, lazy)
            }
        }
    }

    /**
     * Nothing is set up here; consume takes everything it needs from the stored extractor.
     */
    override fun init(timestampAdjuster: TimestampAdjuster, output: ExtractorOutput, idGenerator: TrackIdGenerator) {}

    fun getKey(): String? {
        return (mContext as DataReference).getKey()
    }

    /**
     * Each access opens the private emojicon preferences, and it works only while mContext holds a
     * Context.
     */
    val preferences: SharedPreferences
        get() = (mContext as Context).getSharedPreferences("emojicon", Context.MODE_PRIVATE)

    /**
     * The stored task is completed with the received string.
     */
    override fun onSuccess(s: String?) {
        (mRecentEmojis as TaskCompletionSource<Any?>).setResult(s)
    }

    override fun construct(): Any? {
        // This always throws, using the stored string as the message.
        throw JsonIOException(mRecentEmojis as String?)
    }

    companion object {
        /**
         * This is the shared store that getInstance creates with type 0, which means it loads
         * saved emojis.
         */
        @JvmField
        var instance: RecentEmojiStore? = null

        @JvmStatic
        fun copyIfPresent(key: String?, targetKey: String?, source: Bundle, target: Bundle) {
            val value = source.getString(key)
            // Null or empty values are skipped, so the target never receives an empty utm value.
            if (!TextUtils.isEmpty(value)) {
                target.putString(targetKey, value)
            }
        }

        @JvmStatic
        fun getInstance(c: Context?): RecentEmojiStore? {
            // Creation uses double-checked locking; the Context is needed only on the first call,
            // and a null Context then throws. After that, the argument is ignored.
            if (instance == null) {
                synchronized(RecentEmojiStore::class.java) {
                    if (instance == null) {
                        instance = RecentEmojiStore(c!!, 0)
                    }
                }
            }
            return instance
        }
    }
}
