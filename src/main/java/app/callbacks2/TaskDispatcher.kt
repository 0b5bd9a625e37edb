/*
 * Implements one object that serves as callback, provider and helper for many unrelated callers.
 * Each constructor stores a kind code and a target, each overridden method casts target to the
 * type it needs, and methods with several paths switch on kind. The helpers cover notification
 * Bundle lookup, ID3 tag peeking, X25519 agreement, a 256-entry table for 128-bit multiplication,
 * JCA factory lookup, a scheduler config, and Retrofit, Firebase, task and ad callbacks that
 * update screens. The companion keeps one lazily created BouncyCastle provider and a registry of
 * connection-state listeners, and it reconciles the local connection tables with a server list.
 * Stateful helpers need their setup call first: init before C, k before m, fillBuffer before
 * drainBuffer.
 */
package app.callbacks2

import android.app.Activity
import android.app.Dialog
import android.content.ContentProvider
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.airbnb.lottie.LottieAnimationView
import com.cashfree.pg.ui.gpay.GooglePayActivity
import com.cashfree.pg.utils.ApiConstants
import com.fasterxml.jackson.databind.introspect.AnnotatedMember
import com.google.android.datatransport.Priority
import com.google.android.exoplayer2.extractor.ExtractorInput
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.exoplayer2.metadata.id3.Id3Decoder
import com.google.android.exoplayer2.util.ParsableByteArray
import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.components.ComponentDiscoveryService
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.fentaro.stickermaker.WhatsAppBasedCode.StickerActivity
import com.selderix.nativeads.AdsEventType
import com.money91.R
import com.elrevik.common.appdb.database.AppDB
import com.elrevik.common.custom_views.EditTextLocalized
import com.elrevik.common.models.OrderDTO
import com.elrevik.common.models.PreSellResponseDTO
import com.elrevik.common.models.chat.model.ChatMessageType
import com.elrevik.common.models.chat.model.ConnectedUsersXmppIds
import com.elrevik.common.models.chat.model.ConnectionData
import com.elrevik.common.models.chat.model.PaymentRequestStatus
import com.elrevik.common.models.chat.model.TransferCoinResponce
import com.elrevik.common.models.wallet.WalletHistoryType
import com.elrevik.common.models.withdraw_models.AuthenticateResponse
import com.elrevik.common.rest.PayBoardApi
import com.elrevik.common.utils.AppConstants
import com.elrevik.common.utils.ScrollStateAware
import com.elrevik.common.utils.UserPrefs
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellableContinuation
import app.receiver.ResultCallback2
import listeners.ConnectionStateListener
import org.jalnefen.inputmethod.payboard.rest.ApiClient
import okhttp3.ResponseBody
import org.bouncycastle.crypto.params.X25519PrivateKeyParameters
import org.bouncycastle.crypto.params.X25519PublicKeyParameters
import org.bouncycastle.jce.provider.BouncyCastleProvider
import org.bouncycastle.math.ec.rfc7748.X25519Field
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import org.jalnefen.inputmethod.indic.PayBoardIndicApplication
import org.jalnefen.inputmethod.payboard.architecture.viewmodel.ChatViewModel
import org.jalnefen.inputmethod.payboard.chat.ui.activities.ApiCallback
import org.jalnefen.inputmethod.payboard.chat.ui.dialogs.ChatPaymentDialog
import org.jalnefen.inputmethod.payboard.chat.ui.dialogs.ChatStateListener
import org.jalnefen.inputmethod.payboard.firebasechat.ChatUtilSend
import org.jalnefen.inputmethod.payboard.firebasechat.PendingStatusListener
import org.jalnefen.inputmethod.payboard.ui.dashboard.DashBoardActivity
import org.jalnefen.inputmethod.payboard.ui.dashboard.NavDrawerToggle
import org.jalnefen.inputmethod.payboard.ui.dashboard.WalletActionCallback
import org.jalnefen.inputmethod.payboard.ui.dashboard.ViewUtils
import org.jalnefen.inputmethod.payboard.ui.earnings.BurnM91RewardFragment
import org.jalnefen.inputmethod.payboard.ui.earnings.KycSubmittedFragment
import org.jalnefen.inputmethod.payboard.ui.earnings.LoadWalletGenericWebViewActivity
import org.jalnefen.inputmethod.payboard.ui.earnings.EarningsActionCallback
import org.jalnefen.inputmethod.payboard.ui.earnings.PreSaleFragment
import org.jalnefen.inputmethod.payboard.ui.earnings.EarningsFragment
import org.jalnefen.inputmethod.payboard.ui.earnings.WithdrawActivity
import org.jalnefen.inputmethod.payboard.ui.earnings.WithdrawFragment2
import org.jalnefen.inputmethod.payboard.ui.earnings.WalletsFragment
import org.jalnefen.inputmethod.payboard.utils.AnalyticsUtils
import com.elrevik.common.utils.CommonUtils
import org.jalnefen.inputmethod.payboard.utils.AppUtils
import org.jalnefen.inputmethod.payboard.utils.AppUtils2
import org.jalnefen.inputmethod.payboard.utils.DialogButtonListener
import org.jalnefen.inputmethod.payboard.utils.DialogUtils
import g.d_2
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.l as DeserializationComponents
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.ByteArrayInputStream
import java.io.EOFException
import java.io.IOException
import java.security.AlgorithmParameters
import java.security.KeyFactory
import java.security.NoSuchAlgorithmException
import java.security.Provider
import java.security.SecureRandom
import java.security.Security
import java.security.Signature
import java.security.cert.CertificateException
import java.security.cert.CertificateFactory
import java.util.Arrays
import java.util.Collections
import java.util.HashSet
import java.util.MissingFormatArgumentException
import javax.crypto.Cipher
import javax.crypto.Mac
import javax.crypto.SecretKeyFactory

/**
 * Shared callback/helper object; [kind] selects which behaviour each callback runs and
 * [target] holds the object that behaviour works on.
 */
class TaskDispatcher : javax.inject.Provider<Any>, chain.ChainHook, com.fasterxml.jackson.databind.introspect.c0_2,
    callback.SuccessCallback, g4.g_2, SuccessContinuation<Any?, Boolean>, core.EntryVisitor, u6.f_2,
    app.callbacks.ChoiceCallback, ads.AdLoadListener, agreement.RawAgreement, keygen.KeyPairGenerator,
    codec.BufferCodec, keys.KeyParser, io.fotoapparat.error.a_2,
    OnCompleteListener<Any?>, l9.e, ActivityResultCallback<Any?>, ResultCallback2, Callback<ResponseBody>,
    ValueEventListener, ads.events.AdEventListener {

    /**
     * Selects the branch in every method that switches on it; any value not matched falls to that
     * method's else branch. Nothing checks that kind agrees with the type stored in target, so the
     * constructor and the callback interface used must fit together.
     */
    @JvmField
    var kind: Int = 0

    /**
     * Its runtime type is set by the constructor used, or later by init, k or fillBuffer. Each
     * method casts it without checking, so calling a method meant for another kind fails with
     * ClassCastException, or NullPointerException when it is still null.
     */
    @JvmField
    var target: Any? = null

    /**
     * Picks target from kind alone: 5 gets the 10-byte scratch buffer readFirstFrame peeks headers
     * into, 17 a b0_2 built around the no-op logger, 23 the empty map register fills with
     * listeners, and every other kind the JCA provider used by the factory methods.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            5 -> target = ParsableByteArray(10)
            17 -> target = io.sentry.android.core.b0_2(io.sentry.NoOpLogger.getInstance())
            23 -> target = HashMap<Any?, Any?>()
            else -> {
                // Prefer an installed "BC" provider, otherwise share one lazily created instance
                val provider: Provider? = synchronized(TaskDispatcher::class.java) {
                    // The lock on the class object makes concurrent first calls agree on a single
                    // bcProvider instance. An installed BC provider is returned whenever present,
                    // ahead of the shared instance, and the shared instance is not added to
                    // Security here.
                    if (Security.getProvider("BC") != null) {
                        Security.getProvider("BC")
                    } else {
                        if (bcProvider == null) {
                            bcProvider = BouncyCastleProvider()
                        }
                        bcProvider
                    }
                }
                target = provider
            }
        }
    }

    /**
     * Sets kind only and leaves target null; fillBuffer relies on that null to allocate its table
     * on first use, and the extra argument is ignored.
     */
    constructor(kind: Int, extra: Int) {
        this.kind = kind
    }

    /**
     * General form for callers that supply their own target, such as a fragment, dialog, activity,
     * continuation or BooleanRef for the callback kinds.
     */
    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    /**
     * Builds the deserialization components object with kind 18, taking built-ins from the module
     * descriptor and passing fixed singletons for the contract deserializer, error reporter and
     * extension registry, plus an empty list of fictitious class descriptor factories.
     */
    constructor(
        storageManager: nc.l,
        moduleDescriptor: kotlin.reflect.jvm.internal.impl.descriptors.impl.d0_2,
        classDataFinder: kotlin.reflect.jvm.internal.impl.load.kotlin.k,
        annotationLoader: kotlin.reflect.jvm.internal.impl.load.kotlin.i_2,
        packageFragmentProvider: kotlin.reflect.jvm.internal.impl.load.java.lazy.f_2,
        notFoundClasses: kotlin.reflect.jvm.internal.impl.descriptors.v_2,
        kotlinTypeChecker: kotlin.reflect.jvm.internal.impl.types.checker.n
    ) {
        val contractDeserializer = f0.v_2.d
        kind = 18
        val builtIns: kotlin.reflect.jvm.internal.impl.builtins.j = moduleDescriptor.q
        // Keeps the built-ins only when they are the g_2 type; otherwise jvmBuiltIns is null and
        // both values below take their fallback singletons.
        val jvmBuiltIns = (if (builtIns !is kotlin.reflect.jvm.internal.impl.builtins.jvm.g_2) null
        else builtIns) as kotlin.reflect.jvm.internal.impl.builtins.jvm.g_2?
        val errorReporter = b6.e.L
        val fictitiousClassDescriptorFactories = emptyList<Any?>()
        // With g_2 built-ins present, the same K() result serves as both the additional class
        // parts provider and the declaration filter.
        val additionalClassPartsProvider: wb.a_2 = jvmBuiltIns?.K() ?: retrofit2.a_2.c
        val platformDependentDeclarationFilter: wb.c_2 = jvmBuiltIns?.K() ?: t5.a_2.b
        val extensionRegistry = kotlin.reflect.jvm.internal.impl.metadata.jvm.deserialization.k.a
        target = DeserializationComponents(
            storageManager, moduleDescriptor, classDataFinder, annotationLoader, packageFragmentProvider,
            contractDeserializer, errorReporter, fictitiousClassDescriptorFactories, notFoundClasses,
            additionalClassPartsProvider, platformDependentDeclarationFilter, extensionRegistry, kotlinTypeChecker
        )
    }

    /**
     * Creates an Intent whose data is the source Uri and whose "output" extra is the destination
     * Uri; setMaxResultSize can later add limits to this same Intent.
     */
    constructor(source: Uri, destination: Uri) {
        kind = 14
        val intent = Intent()
        target = intent
        intent.data = source
        (target as Intent).putExtra("output", destination)
    }

    /**
     * Stores a copy of the Bundle, so later changes made by the caller are not seen by getRawValue
     * and the helpers built on it, which all read this copy.
     */
    constructor(bundle: Bundle) {
        kind = 11
        target = Bundle(bundle)
    }

    /**
     * Defaults to kind 7 with the ComponentDiscoveryService class object as target.
     */
    constructor() : this(ComponentDiscoveryService::class.java, 7)

    /**
     * Visits one sync point of the tree at path. For a non-empty path whose point has a complete
     * view, only that view's query is unlistened; otherwise every query view of the point is
     * unlistened one by one. Always returns null, so the accumulator passed along stays null.
     */
    override fun A(path: core.EntryKey, value: Any?, accumulator: Any?): Any? {
        val syncPoint = value as core.SyncPoint
        if (!path.isEmpty() && syncPoint.hasCompleteView()) {
            val query = syncPoint.getCompleteView().query
            val listenProvider: core.ListenProvider = (target as core.SyncTree).listenProvider
            val tag: com.google.firebase.database.core.view.c_2 = core.SyncTree.queryForListening(query)
            (target as core.SyncTree).tagForQuery(query)
            listenProvider.unlisten(tag)
        } else {
            for (view in syncPoint.getQueryViews() as ArrayList<app.tasks.View>) {
                val query = view.query
                val listenProvider: core.ListenProvider = (target as core.SyncTree).listenProvider
                val tag: com.google.firebase.database.core.view.c_2 = core.SyncTree.queryForListening(query)
                (target as core.SyncTree).tagForQuery(query)
                listenProvider.unlisten(tag)
            }
        }
        return null
    }

    /**
     * Computes the X25519 shared secret of the private key stored by init and the peer public key,
     * writing 32 bytes into output from index 0. The private key is read from target, so init must
     * run first.
     */
    override fun C(publicKey: org.bouncycastle.crypto.params.AsymmetricKeyParameter, output: ByteArray) {
        val privateKey = target as X25519PrivateKeyParameters
        val publicKeyParameters = publicKey as X25519PublicKeyParameters
        val u = ByteArray(32)
        val publicBytes = publicKeyParameters.encoded
        val notZero = 0
        // Only the first 32 bytes of the peer encoding are used, as the u-coordinate.
        System.arraycopy(publicBytes, 0, u, 0, 32)
        // Decode the little-endian private scalar
        val scalar = IntArray(8)
        // Each word gathers four bytes least significant first: bytes 01 02 03 04 give 0x04030201.
        // The top byte needs no mask because shifting by 24 pushes its sign-extended bits out of
        // the Int.
        for (i in 0 until 8) {
            val offset = i * 4 + 0
            val privateBytes = privateKey.encoded
            val low = privateBytes[offset].toInt() and 0xff
            val offset1 = offset + 1
            val mid = low or ((privateBytes[offset1].toInt() and 0xff) shl 8)
            val offset2 = offset1 + 1
            scalar[i] = ((privateBytes[offset2].toInt() and 0xff) shl 16) or mid or
                    (privateBytes[offset2 + 1].toInt() shl 24)
        }
        // Clearing the low three bits makes the scalar a multiple of eight, which is why the
        // ladder stops early and finishes with three doublings; the next line clears bit 255 and
        // sets bit 254, so the ladder always starts from a set top bit.
        scalar[0] = scalar[0] and 7.inv()
        scalar[7] = (scalar[7] and 0x7fffffff) or 0x40000000
        val x1 = IntArray(10)
        X25519Field.decode(u, 0, x1)
        // Keeps only the low 24 bits of the top limb, which drops the highest bit of the peer's
        // u-coordinate before any arithmetic.
        x1[9] = x1[9] and 0xffffff
        // (x2:z2) starts as the peer point and (x3:z3) as (1:0). Swap starts at 1 because the
        // pairs already stand as they would after the swap for bit 254, which clamping always
        // sets.
        val x2 = IntArray(10)
        X25519Field.copy(x1, 0, x2, 0)
        val z2 = IntArray(10)
        z2[0] = 1
        val x3 = IntArray(10)
        x3[0] = 1
        val z3 = IntArray(10)
        val t1 = IntArray(10)
        val t2 = IntArray(10)
        var bit = 254
        var swap = 1
        // Montgomery ladder
        while (true) {
            // One ladder step: the lines up to the mul into x2 double (x2:z2), reusing the sums
            // and differences from apm, and the last four lines form the differential sum in
            // (x3:z3) using the base point x1.
            X25519Field.apm(x3, z3, t1, x3)
            X25519Field.apm(x2, z2, z3, x2)
            X25519Field.mul(t1, x2, t1)
            X25519Field.mul(x3, z3, x3)
            X25519Field.sqr(z3, z3)
            X25519Field.sqr(x2, x2)
            X25519Field.sub(z3, x2, t2)
            X25519Field.mul(t2, 121666, z2)
            X25519Field.add(z2, x2, z2)
            X25519Field.mul(z2, t2, z2)
            X25519Field.mul(x2, z3, x2)
            X25519Field.apm(t1, x3, x3, z3)
            X25519Field.sqr(x3, x3)
            X25519Field.sqr(z3, z3)
            X25519Field.mul(z3, x1, z3)
            // Reads scalar bit `bit` from word bit/32 at position bit%32; bit 253 is bit 29 of
            // scalar[7]. Swapping by the xor of this bit and the previous one exchanges the pairs
            // only when consecutive bits differ.
            bit--
            val word = scalar[bit ushr 5] ushr (bit and 0x1f) and 1
            val cswap = swap xor word
            X25519Field.cswap(cswap, x2, x3)
            X25519Field.cswap(cswap, z2, z3)
            // The loop's last read is bit 2, which clamping zeroed, so that final conditional swap
            // only undoes the previous one and leaves the result in (x2:z2). The three doublings
            // then account for bits 2, 1 and 0.
            if (bit < 3) {
                for (i in 0 until 3) {
                    val a = IntArray(10)
                    val b = IntArray(10)
                    X25519Field.apm(x2, z2, a, b)
                    X25519Field.sqr(a, a)
                    X25519Field.sqr(b, b)
                    X25519Field.mul(a, b, x2)
                    X25519Field.sub(a, b, a)
                    X25519Field.mul(a, 121666, z2)
                    X25519Field.add(z2, b, z2)
                    X25519Field.mul(z2, a, z2)
                }
                // Leaves projective form by multiplying x2 with the inverse of z2, then normalizes
                // to the canonical field value before encoding 32 bytes.
                X25519Field.inv(z2, z2)
                X25519Field.mul(x2, z2, x2)
                X25519Field.normalize(x2)
                X25519Field.encode(x2, output, 0)
                // ORs every output byte together, so the check below throws exactly when all 32
                // bytes of the result are zero, using one test instead of a branch per byte.
                var accumulated = 0
                for (i in 0 until 32) {
                    accumulated = accumulated or output[0 + i].toInt()
                }
                if (((if (accumulated == 0) 1 else notZero) xor 1) == 0) {
                    throw IllegalStateException("X25519 agreement failed")
                }
                return
            }
            swap = word
        }
    }

    /**
     * On API levels 26 to 28 only, throws SecurityException unless the calling package equals the
     * provider's own package, and a null calling package is rejected too. On other levels the
     * method returns without checking, and the target must still be a b0_2 or the cast throws
     * first.
     */
    fun verifyGrantPermission(provider: ContentProvider) {
        val buildInfo = target as io.sentry.android.core.b0_2
        val sdkInt = Build.VERSION.SDK_INT
        if (sdkInt >= Build.VERSION_CODES.O && sdkInt <= Build.VERSION_CODES.P) {
            val callingPackage = provider.callingPackage
            val packageName = provider.context!!.packageName
            if (callingPackage == null || callingPackage != packageName) {
                throw SecurityException("Provider does not allow for granting of Uri permissions")
            }
        }
    }

    /**
     * Fans the network state out to every listener in the map built by register, skipping null
     * entries. With a network each gets onNetworkAvailable and the chat connection list is then
     * requested, passing z and this to ApiCallback; without one each gets onNetworkLost. Only the
     * registry instance from register holds that map.
     */
    fun notifyConnectionState(z: Boolean) {
        if (AppUtils.isNetworkAvailable(PayBoardIndicApplication.getInstance())) {
            if ((target as HashMap<*, *>?) != null) {
                for (str in (target as HashMap<*, *>).keys) {
                    ((target as HashMap<*, *>)[str] as ConnectionStateListener?)?.onNetworkAvailable()
                }
            }
            (ApiClient.getClient(PayBoardIndicApplication.getInstance()).create(PayBoardApi::class.java) as PayBoardApi).getChatConnections()
                .enqueue(ApiCallback(2, z, this))
        } else {
            for (str2 in (target as HashMap<*, *>).keys) {
                val listener = (target as HashMap<*, *>)[str2] as ConnectionStateListener?
                listener?.onNetworkLost()
            }
        }
    }

    /**
     * Reads through getRawValue; "1" counts as true, otherwise parseBoolean decides, so "TRUE"
     * gives true while "yes", "0" or a missing key give false.
     */
    fun getBoolean(str: String): Boolean {
        val value = getRawValue(str)
        return if ("1" != value) java.lang.Boolean.parseBoolean(value) else true
    }

    /**
     * Returns null for a missing or empty value and for text that is not a decimal Int; only the
     * parse failure reaches logMissingKey, because the empty case returns first. "12" gives 12,
     * "1.5" gives null.
     */
    fun getInteger(str: String): Int? {
        val rawValue = getRawValue(str)
        if (TextUtils.isEmpty(rawValue)) {
            return null
        }
        try {
            return Integer.parseInt(rawValue)
        } catch (e: NumberFormatException) {
            null
        }
        logMissingKey(str)
        return null
    }

    /**
     * A missing or empty value gives null without logging, while text that is not a valid JSON
     * array is logged and also gives null.
     */
    fun getJsonArray(str: String): JSONArray? {
        val rawValue = getRawValue(str)
        if (TextUtils.isEmpty(rawValue)) {
            return null
        }
        return try {
            JSONArray(rawValue)
        } catch (e: JSONException) {
            logMissingKey(str)
            null
        }
    }

    /**
     * Resolves display text in order: a literal value under key wins; else key_loc_key names a
     * string resource in packageName, formatted with the strings from key_loc_args when that array
     * exists. With loc key "greet" and args ["5"], the greet resource is formatted with "5";
     * without args it is returned unformatted.
     */
    fun getLocalizedText(
        packageName: String,
        resources: Resources,
        key: String
    ): String? {
        var value = getRawValue(key)
        if (!TextUtils.isEmpty(value)) {
            return value
        }
        val locKey = getRawValue(key + "_loc_key")
        if (TextUtils.isEmpty(locKey)) {
            return null
        }
        // getIdentifier returns 0 when no string resource of that name exists in the package,
        // which is logged under the _loc_key name and gives null.
        val resId = resources.getIdentifier(locKey, "string", packageName)
        if (resId == 0) {
            logMissingKey(key + "_loc_key")
            return null
        }
        val jsonArray = getJsonArray(key + "_loc_args")
        // optString turns every element into text, so numbers and booleans in the args array
        // arrive in their JSON text form.
        val args = jsonArray?.let { array ->
            val size = array.length()
            val result = arrayOfNulls<String>(size)
            for (index in 0 until size) {
                result[index] = array.optString(index)
            }
            result
        }
        if (args == null) {
            return resources.getString(resId)
        }
        // A format string needing more arguments than supplied throws
        // MissingFormatArgumentException, which is logged under key and turned into null.
        return try {
            resources.getString(resId, *args)
        } catch (e: MissingFormatArgumentException) {
            logMissingKey(key)
            Arrays.toString(args)
            null
        }
    }

    /**
     * Reads from the Bundle the Bundle constructor copied. A missing key with the gcm.n. prefix is
     * retried under the gcm.notification. prefix, so gcm.n.title falls back to
     * gcm.notification.title. A non-String value under the key makes getString return null.
     */
    fun getRawValue(key: String): String? {
        val extras = target as Bundle?
        var newValue = key
        if (!extras!!.containsKey(newValue) && newValue.startsWith("gcm.n.")) {
            newValue =
                if (!newValue.startsWith("gcm.n.")) newValue else newValue.replace(
                    "gcm.n.",
                    "gcm.notification."
                )
            if (!extras.containsKey(newValue)) {
                return null
            }
        }
        return extras.getString(newValue)
    }

    /**
     * Returns a copy holding only the keys that start with google.c.a. plus the key "from"; all
     * other keys are removed from the copy while the stored Bundle keeps them.
     */
    fun copyWithoutSystemKeys(): Bundle {
        val bundle = Bundle(target as Bundle)
        for (str in (target as Bundle).keySet()) {
            if (!str.startsWith("google.c.a.") && str != "from") {
                bundle.remove(str)
            }
        }
        return bundle
    }

    /**
     * Peeks consecutive tags from the current position, decodes only the first with the given
     * frame predicate, skips the rest and leaves the peek position just past them all. Two tags
     * with bodies of 100 and 50 bytes make totalFrameLength 110 + 60 = 170. Needs the kind 5
     * target, the 10-byte buffer headers are peeked into.
     */
    fun readFirstFrame(inputStream: ExtractorInput, format: Id3Decoder.FramePredicate): Metadata? {
        var metadata: Metadata? = null
        // Skip top-level ID3 tags
        var totalFrameLength = 0
        while (true) {
            try {
                inputStream.peekFully(
                    (target as ParsableByteArray).data,
                    0,
                    10
                )
            } catch (e: EOFException) {
                // Fewer than 10 bytes left means no further header, which ends the scan rather
                // than failing the read.
                break
            }
            (target as ParsableByteArray).setPosition(0)
            // Stops at the first header whose first three bytes do not match the expected marker,
            // so whatever follows the tags is never consumed here.
            if ((target as ParsableByteArray).readUnsignedInt24() != 4801587) {
                break
            }
            (target as ParsableByteArray).skipBytes(3)
            // Skips the three bytes between the marker and the size field; readSynchSafeInt then
            // reads the four size bytes using seven bits of each.
            val id3Length = (target as ParsableByteArray).readSynchSafeInt()
            // The size field excludes the 10-byte header, so the whole tag is 10 bytes longer than
            // the stored size.
            val tagLength = id3Length + 10
            // For the first tag, its header comes from the scratch buffer and its body is peeked
            // right after it, because the earlier peekFully already moved past the header.
            if (metadata == null) {
                val fullId3Tag = ByteArray(tagLength)
                // Copy top-level id3 tag header into fullId3Tag
                System.arraycopy(
                    (target as ParsableByteArray).data,
                    0,
                    fullId3Tag,
                    0,
                    10
                )
                // Read the whole id3 tag
                inputStream.peekFully(
                    fullId3Tag,
                    10,
                    id3Length
                )
                metadata = Id3Decoder(format)
                    .decode(fullId3Tag, tagLength)
            } else {
                // Skip id3TagSize bytes
                inputStream.advancePeekPosition(id3Length)
            }
            totalFrameLength += tagLength
        }
        // Reset peek position to the first frame of the input.
        inputStream.resetPeekPosition()
        // After the reset, advancing by the summed tag lengths puts the peek position at the first
        // byte after the last tag for the caller's next peek.
        inputStream.advancePeekPosition(totalFrameLength)
        return metadata
    }

    /**
     * Adds size limits to the Intent built by the Uri constructor; any other target makes the
     * Intent cast throw.
     */
    fun setMaxResultSize(maxX: Int, maxY: Int) {
        (target as Intent).putExtra("max_x", maxX)
        (target as Intent).putExtra("max_y", maxY)
    }

    /**
     * Both branches return, so cancellation is ignored for every kind.
     */
    override fun onCancelled(error: DatabaseError) {
        when (kind) {
            0 -> return
            else -> return
        }
    }

    /**
     * Passes the value straight to j on the target, which must be the c_2 type cast here.
     */
    override fun e(value: com.facebook.w_2) {
        (target as com.google.firebase.database.core.c_2).j(value)
    }

    /**
     * For kinds other than 0 the target must be a ChatViewModel, and without a chatListener
     * nothing happens. Each change hides the progress bar; the empty text is shown only when the
     * snapshot has no children and the view model holds no messages, so a non-empty local list
     * keeps it hidden.
     */
    override fun onDataChange(snapshot: DataSnapshot) {
        when (kind) {
            0 -> return
            else -> {
                val callback = (target as ChatViewModel).chatListener
                if (callback != null) {
                    val isEmpty = snapshot.childrenCount == 0L
                    val fragment = callback.fragment
                    val binding = fragment.binding
                    if (binding != null) {
                        val progressLayout: View? = binding.progressBar
                        progressLayout?.visibility = View.GONE
                    }
                    if (fragment.binding?.emptyText != null) {
                        if (isEmpty && (target as ChatViewModel).messages.size == 0) {
                            fragment.binding?.emptyText?.visibility = View.VISIBLE
                        } else {
                            fragment.binding?.emptyText?.visibility = View.GONE
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds a scheduler config from the clock given by the target provider and one entry per
     * priority: DEFAULT, HIGHEST and VERY_LOW get b values of 30000, 1000 and 86400000, the same c
     * value, and only VERY_LOW gets the DEVICE_IDLE flag. Building throws when the clock is null
     * or when fewer keys are set than Priority has values.
     */
    override fun get(): Any {
        val clock = (target as javax.inject.Provider<*>).get() as com.google.android.datatransport.runtime.time.Clock?
        val configBuilder = n0.a_2(9)
        val defaultPriority = Priority.DEFAULT
        val defaultValue = com.facebook.w_2(14)
        val defaultFlags: Set<SchedulerConfig.Flag>? = Collections.emptySet()
        if (defaultFlags == null) {
            throw NullPointerException("Null flags")
        }
        defaultValue.d = defaultFlags
        defaultValue.b = 30000L
        defaultValue.c = 86400000L
        (configBuilder.c as MutableMap<Any?, Any?>)[defaultPriority] = defaultValue.k()
        val highestPriority = Priority.HIGHEST
        val highestValue = com.facebook.w_2(14)
        val highestFlags: Set<SchedulerConfig.Flag>? = Collections.emptySet()
        if (highestFlags == null) {
            throw NullPointerException("Null flags")
        }
        highestValue.d = highestFlags
        highestValue.b = 1000L
        highestValue.c = 86400000L
        (configBuilder.c as MutableMap<Any?, Any?>)[highestPriority] = highestValue.k()
        val veryLowPriority = Priority.VERY_LOW
        val veryLowValue = com.facebook.w_2(14)
        val emptyFlags: Set<SchedulerConfig.Flag>? = Collections.emptySet()
        if (emptyFlags == null) {
            throw NullPointerException("Null flags")
        }
        veryLowValue.d = emptyFlags
        // VERY_LOW first gets the empty flag set like the others and is then given a set holding
        // only DEVICE_IDLE; the later assignment is the one k() sees.
        veryLowValue.b = 86400000L
        veryLowValue.c = 86400000L
        val flags = arrayOf(SchedulerConfig.Flag.DEVICE_IDLE)
        val idleFlags: Set<SchedulerConfig.Flag>? = Collections.unmodifiableSet(HashSet(Arrays.asList(*flags)))
        if (idleFlags == null) {
            throw NullPointerException("Null flags")
        }
        veryLowValue.d = idleFlags
        (configBuilder.c as MutableMap<Any?, Any?>)[veryLowPriority] = veryLowValue.k()
        configBuilder.b = clock
        if (clock == null) {
            throw NullPointerException("missing required property: clock")
        }
        if ((configBuilder.c as Map<*, *>).keys.size < Priority.values().size) {
            throw IllegalStateException("Not all priorities have been configured")
        }
        // The filled map goes into the result and the builder gets a fresh empty map, so later use
        // of the builder cannot change the returned config.
        val configs = configBuilder.c as Map<*, *>
        configBuilder.c = HashMap<Any?, Any?>()
        val builderClock = configBuilder.b as com.google.android.datatransport.runtime.time.Clock
        return app.scheduler.SchedulerConfig(builderClock, configs)
    }

    /**
     * Keeps the random source of the key generation parameters for m(), so this must run first; a
     * null or non-SecureRandom source makes the cast throw.
     */
    override fun k(parameters: keygen.KeyGenerationParameters) {
        target = parameters.random as SecureRandom
    }

    /**
     * Calls one method of the target's listener for an impression and another for a click, with
     * the target type chosen by kind; any other event type is ignored. onEventSucceeded mirrors
     * this with different methods.
     */
    override fun onEventFailed(placement: String, type: AdsEventType) {
        when (kind) {
            0 -> if (type == AdsEventType.IMPRESSION) {
                ((target as w2.k).j as g9.d_2).m()
            } else if (type == AdsEventType.CLICKED) {
                ((target as w2.k).j as g9.d_2).c()
            }
            1 -> if (type == AdsEventType.IMPRESSION) {
                (target as k9.b_2).i.j()
            } else if (type == AdsEventType.CLICKED) {
                (target as k9.b_2).i.a()
            }
            else -> if (type == AdsEventType.IMPRESSION) {
                (target as k9.e).k.j()
            } else if (type == AdsEventType.CLICKED) {
                (target as k9.e).k.a()
            }
        }
    }

    /**
     * Kind 0 handles the payment dialog's activity result, acting only on RESULT_OK. Any other
     * kind stores the result into the target BooleanRef, and a result that is not a Boolean makes
     * the cast throw.
     */
    override fun onActivityResult(result: Any?) {
        when (kind) {
            0 -> {
                // Any result code other than RESULT_OK does nothing.
                if ((result as ActivityResult).resultCode == Activity.RESULT_OK) {
                    val dialog = target as ChatPaymentDialog
                    // Request mode sends one PAYMENT_REQUEST message per member, each with status
                    // PENDING and the same amount and description, then dismisses the dialog. An
                    // unreadable amount stays 0.0 instead of stopping the requests.
                    if (dialog.isPaymentRequest) {
                        var description: String? = null
                        var amount = 0.0
                        try {
                            val amountText: Editable? = dialog.binding?.barVisualizerRecording?.text
                            amount = java.lang.Double.parseDouble(amountText.toString())
                        } catch (e: Exception) {
                        }
                        // The description is trimmed; with no text in that field it stays null in
                        // every message.
                        val descriptionText: CharSequence? = dialog.binding?.barVisualizerRecorded?.text
                        if (descriptionText != null) {
                            descriptionText.length
                            description = dialog.binding?.barVisualizerRecorded?.text?.toString()?.trim()
                        }
                        for (data in dialog.memberList as ArrayList<ConnectionData>) {
                            val responce = TransferCoinResponce()
                            responce.setToXAuthId(data.getXmppUserId())
                            responce.setFromXAuthId(
                                UserPrefs.getNativeUniqueDeviceId(dialog.context)
                            )
                            responce.setCoin(amount)
                            responce.setCoinType(dialog.coinSymbol)
                            responce.setToPhoneNumber(data.getContactNo())
                            responce.setAbout(description)
                            responce.setToProfileImage(data.getImage())
                            responce.setCoinName(responce.getCoinName())
                            responce.setToCoinImage(dialog.coinIcon)
                            responce.setPaymentRequest(true)
                            responce.setPaymentRequestStatus(PaymentRequestStatus.PENDING.getStatus())
                            responce.setFromPhoneNumber(UserPrefs.getMobileNumber(dialog.context))
                            responce.setFromProfileImage(
                                UserPrefs.getProfilePicUrl(dialog.context)
                            )
                            responce.setFromName(UserPrefs.getUserName(dialog.context))
                            val channelName = dialog.channelName
                            val reference = dialog.chatChannel
                            val chatType = dialog.chatType
                            val connectionData = dialog.connectionData
                            val timestamp = dialog.channelId
                            val application = PayBoardIndicApplication.getInstance()
                            val json = Gson().toJson(responce)
                            ChatUtilSend.sendMessage(
                                application, json, ChatMessageType.PAYMENT_REQUEST.getMessageType(), channelName,
                                reference, chatType, connectionData, timestamp, null, false, null
                            )
                        }
                        dialog.dismiss()
                    } else if (AppUtils.isNetworkAvailable(PayBoardIndicApplication.getInstance())) {
                        if (dialog.transferCoinResponse != null) {
                            val transferId = dialog.transferId
                            if (transferId != null) {
                                val reference = dialog.chatChannel
                                val listener = ChatStateListener(dialog)
                                // A null chatChannel skips the read but still returns, so
                                // sendTransfers is not called in that case either.
                                if (reference != null) {
                                    reference.child(transferId).addListenerForSingleValueEvent(PendingStatusListener(listener))
                                }
                                return
                            }
                        }
                        ChatPaymentDialog.sendTransfers(dialog, false)
                    }
                }
            }
            else -> {
                (target as Ref.BooleanRef).element = result as Boolean
            }
        }
    }

    /**
     * Stores the target's b entry into the map in its d field under the a of its c field; kind 15
     * casts the entry to ea.b_2 and other kinds to ja.b_2, so a mismatch throws
     * ClassCastException.
     */
    override fun onAdLoaded() {
        when (kind) {
            15 -> {
                val request = target as android.support.v4.media.h_2
                ((request.d as ba.a_2).b as MutableMap<Any?, Any?>)[(request.c as z9.c_2).a] = request.b as ea.b_2
            }
            else -> {
                val request = target as android.support.v4.media.h_2
                ((request.d as ba.a_2).b as MutableMap<Any?, Any?>)[(request.c as z9.c_2).a] = request.b as ja.b_2
            }
        }
    }

    /**
     * Kind 0 turns the task's Boolean result into a call on the GooglePayActivity target: true
     * calls C with its p field, false calls D with the not-configured message. Other kinds bridge
     * the task into the target coroutine continuation.
     */
    override fun onComplete(task: Task<Any?>) {
        when (kind) {
            0 -> {
                var gPayActivity = target
                try {
                    // Any failure here, whether a task exception or a null result, surfaces as a
                    // RuntimeException and lands in the catch, which shows the unknown-error
                    // message.
                    if (task.getResult(RuntimeException::class.java) as Boolean) {
                        gPayActivity as GooglePayActivity
                        gPayActivity.C(gPayActivity.p)
                    } else {
                        gPayActivity as GooglePayActivity
                        gPayActivity.D(
                            "Either you don't have gpay app or it has not been configure with your bank",
                            false
                        )
                    }
                } catch (e: RuntimeException) {
                    gPayActivity as GooglePayActivity
                    gPayActivity.D("Unknown Error Occurred.", false)
                }
            }
            else -> {
                // The exception is checked first, so a failed task always resumes the continuation
                // with that failure; a cancelled task calls cancel without a cause, and only a
                // clean task resumes with its result.
                val exception = task.exception
                if (exception == null) {
                    val canceled = task.isCanceled
                    val continuation = target as CancellableContinuation<Any?>
                    if (canceled) {
                        continuation.cancel(null)
                    } else {
                        continuation.resumeWith(Result.success(task.result))
                    }
                } else {
                    (target as CancellableContinuation<Any?>).resumeWith(Result.failure(exception))
                }
            }
        }
    }

    /**
     * Handles a failed Retrofit call by kind: 0 BurnM91RewardFragment, 1 the ResultCallback2
     * target, 2 KycSubmittedFragment, 3 LoadWalletGenericWebViewActivity, 4 PreSaleFragment, 5
     * EarningsFragment, 6 WalletsFragment, and any other kind WithdrawFragment2. Most branches
     * first check that the fragment still has an activity, so a failure arriving after the screen
     * is gone changes no UI.
     */
    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        when (kind) {
            0 -> {
                val fragment = target as BurnM91RewardFragment
                // isFirstLoad is reset before the activity check, so it changes even when the
                // fragment is detached.
                fragment.isFirstLoad = true
                if (fragment.activity != null) {
                    val progressBar: RelativeLayout = fragment.binding.rlProgressBar
                    ViewUtils.hide(progressBar)
                    val activity = fragment.activity
                    val context: Context? = fragment.context
                    // Localized message pattern repeated below: when the application context is
                    // ScrollStateAware, the text comes from languageStrings keyed by the resource
                    // entry name, falling back to the bundled string; otherwise the message stays
                    // empty. Literal backslash-n pairs then become real newlines.
                    var message = ""
                    if (context != null) {
                        val applicationContext = context.applicationContext
                        if (applicationContext != null && applicationContext is ScrollStateAware) {
                            message = (applicationContext as PayBoardIndicApplication).languageStrings[
                                applicationContext.resources.getResourceEntryName(R.string.something_went_wrong)
                            ] as String? ?: context.resources.getString(R.string.something_went_wrong)
                        }
                        message = message.replace("\\n", "\n")
                    }
                    Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
                }
            }
            1 -> {
                (target as ResultCallback2).onFailure()
            }
            2 -> {
                val xVar = target as KycSubmittedFragment
                if (xVar.activity != null) {
                    if (xVar.progressBarLayout != null) {
                        xVar.progressBarLayout?.setVisibility(View.GONE)
                    }
                    val activity = xVar.activity
                    var msg = ""
                    if (activity != null) {
                        val applicationContext = activity.applicationContext
                        if (applicationContext != null && applicationContext is ScrollStateAware) {
                            msg = (applicationContext as PayBoardIndicApplication).languageStrings[
                                applicationContext.resources.getResourceEntryName(R.string.something_went_wrong)
                            ] as String? ?: activity.resources.getString(R.string.something_went_wrong)
                        }
                        msg = msg.replace("\\n", "\n")
                    }
                    // showRetryState gets true here, as in onResponse when neither body exists,
                    // while an error body there passes false.
                    xVar.showRetryState(xVar, msg, true)
                }
            }
            3 -> {
                val generic = target as LoadWalletGenericWebViewActivity
                // orderHandled is cleared on failure as on response, and the result screen shows
                // FAIL with a null message.
                generic.orderHandled = false
                LoadWalletGenericWebViewActivity.showResultMessage(generic, null, AppConstants.ResultType.FAIL)
            }
            4 -> {
                val xVar2 = target as PreSaleFragment
                // isActive is set before the activity check, matching the same step in onResponse
                // for this kind.
                xVar2.isActive = true
                if (xVar2.activity != null) {
                    val relativeLayout: RelativeLayout = xVar2.binding.rootPanel
                    ViewUtils.hide(relativeLayout)
                    val activity = xVar2.activity
                    val context: Context? = xVar2.context
                    var resName = ""
                    if (context != null) {
                        val applicationContext = context.applicationContext
                        if (applicationContext != null && applicationContext is ScrollStateAware) {
                            resName = (applicationContext as PayBoardIndicApplication).languageStrings[
                                applicationContext.resources.getResourceEntryName(R.string.something_went_wrong)
                            ] as String? ?: context.resources.getString(R.string.something_went_wrong)
                        }
                        resName = resName.replace("\\n", "\n")
                    }
                    Toast.makeText(activity, resName, Toast.LENGTH_SHORT).show()
                }
            }
            5 -> {
                val xVar3 = target as EarningsFragment
                if (xVar3.activity != null) {
                    xVar3.showErrorView()
                }
            }
            6 -> {
                val xVar4 = target as WalletsFragment
                if (xVar4.activity != null) {
                    if (xVar4.progressBarLayout != null) {
                        xVar4.progressBarLayout!!.setVisibility(View.GONE)
                    }
                    // Unlike the other branches this one also hides the keyboard, and it uses the
                    // oops_something_went_wrong text rather than something_went_wrong.
                    AppUtils.hideKeyboard(xVar4.activity)
                    val activity = xVar4.activity!!
                    val applicationContext: Context? = activity.applicationContext
                    var errorMessage = ""
                    if (applicationContext != null && applicationContext is ScrollStateAware) {
                        errorMessage = (applicationContext as PayBoardIndicApplication).languageStrings[
                            applicationContext.resources.getResourceEntryName(R.string.oops_something_went_wrong)
                        ] as String? ?: activity.resources.getString(R.string.oops_something_went_wrong)
                    }
                    WalletsFragment.showError(xVar4, errorMessage.replace("\\n", "\n"))
                }
            }
            else -> {
                // The default kind reads its message through ResourceUtils instead of
                // languageStrings, and passes true to showError.
                val xVar5 = target as WithdrawFragment2
                if (xVar5.activity != null) {
                    xVar5.progressLayout.setVisibility(View.GONE)
                    xVar5.showError(
                        resources.ResourceUtils.getString(R.string.something_went_wrong, xVar5.activity),
                        true
                    )
                }
            }
        }
    }

    /**
     * Mirrors onFailure's kind mapping for a completed call. Branches test body() before
     * errorBody() because Retrofit sets body only for a successful code and errorBody only for an
     * unsuccessful one.
     */
    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        when (kind) {
            0 -> {
                val fragment = target as BurnM91RewardFragment
                fragment.isFirstLoad = true
                if (fragment.activity != null) {
                    val progressBar: RelativeLayout = fragment.binding.rlProgressBar
                    ViewUtils.hide(progressBar)
                    val body = response.body()
                    // Only a 200 with a body counts as success: it tracks the event, shows the
                    // burn message and goes back, swallowing any exception from onBackPressed. A
                    // 400 error body shows its parsed message in an alert; other error bodies go
                    // to showApiError.
                    if (body != null && response.code() == 200) {
                        PayBoardIndicApplication.trackEvent("BURNED_M91_REWARD")
                        val activity = fragment.activity
                        val context: Context? = fragment.context
                        var message = ""
                        if (context != null) {
                            val applicationContext = context.applicationContext
                            if (applicationContext != null && applicationContext is ScrollStateAware) {
                                message = (applicationContext as PayBoardIndicApplication).languageStrings[
                                    applicationContext.resources.getResourceEntryName(R.string.burn_rewards)
                                ] as String? ?: context.resources.getString(R.string.burn_rewards)
                            }
                            message = message.replace("\\n", "\n")
                        }
                        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
                        try {
                            (target as BurnM91RewardFragment).activity?.onBackPressed()
                        } catch (e: Exception) {
                            e.message
                        }
                    } else if (response.errorBody() != null) {
                        if (response.code() == 400) {
                            if (fragment.activity != null) {
                                val errorMessage = CommonUtils.getErrorMsg(fragment.activity, response)
                                DialogUtils.showAlert(fragment.activity, null, errorMessage)
                            }
                        } else {
                            CommonUtils.showApiError(fragment.activity, response)
                        }
                    }
                }
            }
            1 -> {
                val responseBody = response.body()
                try {
                    // Kind 1 stores the data member of the JSON body, turned back into JSON text,
                    // under exchange_options in the pay_board_user_data preferences and reports
                    // success; a null body, a missing data member or any exception reports failure
                    // instead.
                    if (responseBody != null) {
                        val jsonObject = Gson().fromJson(responseBody.string(), JsonObject::class.java)
                        if (jsonObject.has("data")) {
                            UserPrefs.getInstance()
                            val context: Context = PayBoardIndicApplication.getInstance()
                            val textToStoreJson: String = jsonObject.get("data").toString()
                            val editor = context.getSharedPreferences("pay_board_user_data", Context.MODE_PRIVATE).edit()
                            editor.putString("exchange_options", textToStoreJson)
                            editor.apply()
                            (target as ResultCallback2).onSuccess()
                        } else {
                            (target as ResultCallback2).onFailure()
                        }
                    } else {
                        (target as ResultCallback2).onFailure()
                    }
                } catch (e: Exception) {
                    (target as ResultCallback2).onFailure()
                }
            }
            2 -> {
                val fragment = target as KycSubmittedFragment
                if (fragment.activity != null) {
                    fragment.progressBarLayout?.setVisibility(View.GONE)
                    try {
                        // Kind 2 treats a body as success, tracking it and showing and playing the
                        // animation; an error body is tracked and shown with the retry flag false,
                        // and neither body shows the generic message with the flag true.
                        // Exceptions are only printed, so the hidden progress bar is then the only
                        // change.
                        if (response.body() != null) {
                            PayBoardIndicApplication.trackEvent("kyc_upload_api_success")
                            val animationView: View? = (target as KycSubmittedFragment).binding?.animationView
                            animationView?.visibility = View.VISIBLE
                            val successBinding = (target as KycSubmittedFragment).binding
                            if (successBinding != null) {
                                val animation: LottieAnimationView? = successBinding.animationView
                                animation?.playAnimation()
                            }
                        } else if (response.errorBody() != null) {
                            PayBoardIndicApplication.trackEvent("kyc_upload_api_failed")
                            val errorMessage = CommonUtils.getErrorMsg((target as KycSubmittedFragment).activity, response)
                            (target as KycSubmittedFragment).showRetryState(target as KycSubmittedFragment, errorMessage, false)
                        } else {
                            val activity: Context? = (target as KycSubmittedFragment).activity
                            var message = ""
                            if (activity != null) {
                                val applicationContext = activity.applicationContext
                                if (applicationContext != null && applicationContext is ScrollStateAware) {
                                    message = (applicationContext as PayBoardIndicApplication).languageStrings[
                                        applicationContext.resources.getResourceEntryName(R.string.something_went_wrong)
                                    ] as String? ?: activity.resources.getString(R.string.something_went_wrong)
                                }
                                message = message.replace("\\n", "\n")
                            }
                            (target as KycSubmittedFragment).showRetryState(target as KycSubmittedFragment, message, true)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            3 -> {
                val activity = target as LoadWalletGenericWebViewActivity
                activity.orderHandled = false
                try {
                    val body = response.body()
                    if (body != null) {
                        val dto = Gson().fromJson(body.string(), OrderDTO::class.java)
                        // Kind 3 maps the order state name: pending shows its message with no
                        // result type, failure and success pick shopping or generic text by
                        // walletType, success also refreshes the wallet balance, and a user cancel
                        // shows FAIL with no text. Other states show nothing, while a null body,
                        // null state or parse exception shows FAIL.
                        when (dto.getOrderState().name) {
                            "PAYMENT_PENDING" -> LoadWalletGenericWebViewActivity.showResultMessage(
                                activity,
                                resources.ResourceUtils.getString(R.string.payment_pending, activity),
                                null
                            )
                            "PAYMENT_FAILURE" -> {
                                val message = if (activity.walletType == WalletHistoryType.SHOPPING.intValue())
                                    resources.ResourceUtils.getString(R.string.shopping_points_failure_msg, activity)
                                else resources.ResourceUtils.getString(R.string.generic_wallet_load_failure_msg, activity)
                                LoadWalletGenericWebViewActivity.showResultMessage(
                                    activity, message, AppConstants.ResultType.FAIL
                                )
                            }
                            "PAYMENT_SUCCESSFUL" -> {
                                val message = if (activity.walletType == WalletHistoryType.SHOPPING.intValue())
                                    resources.ResourceUtils.getString(R.string.shopping_points_success_msg, activity)
                                else resources.ResourceUtils.getString(R.string.generic_wallet_load_success_msg, activity)
                                LoadWalletGenericWebViewActivity.showResultMessage(
                                    activity, message, AppConstants.ResultType.SUCCESS
                                )
                                CommonUtils.refreshWalletBalance(activity, null)
                            }
                            "CANCELLED_BY_USER" -> LoadWalletGenericWebViewActivity.showResultMessage(
                                activity, null, AppConstants.ResultType.FAIL
                            )
                            else -> {
                            }
                        }
                    } else {
                        LoadWalletGenericWebViewActivity.showResultMessage(activity, null, AppConstants.ResultType.FAIL)
                    }
                } catch (e: Exception) {
                    LoadWalletGenericWebViewActivity.showResultMessage(activity, null, AppConstants.ResultType.FAIL)
                }
            }
            4 -> {
                val fragment = target as PreSaleFragment
                fragment.isActive = true
                if (fragment.activity != null) {
                    val progressBar: RelativeLayout? = fragment.binding.rootPanel
                    if (progressBar != null) {
                        ViewUtils.hide(progressBar)
                    }
                    val body = response.body()
                    // Kind 4 acts only on a 200 with a body whose data is present: it clears the
                    // input and shows a dialog with the data as description, the success
                    // animation, and a button wired to EarningsActionCallback kind 1. A null dto
                    // or data shows nothing.
                    if (body != null && response.code() == 200) {
                        val dto = Gson().fromJson(body.string(), PreSellResponseDTO::class.java)
                        if (dto?.getData() != null) {
                            (fragment.binding.actionView as EditTextLocalized).setText("")
                            val activity = fragment.activity
                            val data = dto.getData()
                            val resultType: AppConstants.ResultType? = AppConstants.ResultType.SUCCESS
                            val action = EarningsActionCallback(fragment, 1)
                            val dialog = Dialog(activity!!)
                            dialog.requestWindowFeature(1)
                            dialog.setContentView(R.layout.dialog_pre_sale)
                            // -1 and -2 are the standard layout values for match-parent width and
                            // wrap-content height; the transparent decor background leaves only
                            // the layout's own background visible.
                            dialog.window!!.setLayout(-1, -2)
                            dialog.window!!.decorView.setBackgroundResource(android.R.color.transparent)
                            dialog.show()
                            val resultView = dialog.findViewById<LottieAnimationView>(R.id.iv_result)!!
                            val goToButton: View = dialog.findViewById<Button>(R.id.goToButton)!!
                            dialog.findViewById<TextView>(R.id.descriptionText)!!.text = data
                            if (resultType != null) {
                                when (resultType) {
                                    AppConstants.ResultType.SUCCESS -> resultView.setAnimation(R.raw.success)
                                    AppConstants.ResultType.FAIL -> resultView.setAnimation(R.raw.fail)
                                    else -> {
                                    }
                                }
                                resultView.playAnimation()
                            } else {
                                resultView.visibility = View.GONE
                            }
                            goToButton.setOnClickListener(DialogButtonListener(action, dialog, 8))
                        }
                    } else if (response.errorBody() != null) {
                        CommonUtils.showApiError(fragment.activity, response)
                    }
                }
            }
            5 -> {
                val fragment = target as EarningsFragment
                if (fragment.activity != null) {
                    val body = response.body()
                    try {
                        if (body != null) {
                            // Gson needs the TypeToken because a plain List class would lose its
                            // element type; the parsed list then fills the spinner, and an error
                            // body or any exception shows the error view instead.
                            val type = object : com.google.gson.reflect.TypeToken<List<com.elrevik.common.models.kyc.SupportedDocumentDTO>>() {}.type
                            (target as EarningsFragment).documentList =
                                Gson().fromJson(body.string(), type)
                            EarningsFragment.`populateDocumentSpinner$lambda$18`(target as EarningsFragment)
                        } else if (response.errorBody() != null) {
                            (target as EarningsFragment).showErrorView()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        fragment.showErrorView()
                    }
                }
            }
            6 -> {
                val fragment = target as WalletsFragment
                if (fragment.activity != null) {
                    fragment.progressBarLayout?.setVisibility(View.GONE)
                    try {
                        if (response.body() != null) {
                            // Kind 6 passes the whole response to setUpTabs; an error body
                            // triggers both showApiError and the fragment's own error view, and a
                            // response with neither body shows the error view alone.
                            WalletsFragment.setUpTabs(target as WalletsFragment, response)
                        } else if (response.errorBody() != null) {
                            CommonUtils.showApiError((target as WalletsFragment).activity, response)
                            val activity: Context = (target as WalletsFragment).activity!!
                            val applicationContext: Context? = activity.applicationContext
                            var message = ""
                            if (applicationContext != null && applicationContext is ScrollStateAware) {
                                message = (applicationContext as PayBoardIndicApplication).languageStrings[
                                    applicationContext.resources.getResourceEntryName(R.string.oops_something_went_wrong)
                                ] as String? ?: activity.resources.getString(R.string.oops_something_went_wrong)
                            }
                            WalletsFragment.showError(
                                target as WalletsFragment,
                                message.replace("\\n", "\n")
                            )
                        } else {
                            val activity: Context = (target as WalletsFragment).activity!!
                            val applicationContext: Context? = activity.applicationContext
                            var message = ""
                            if (applicationContext != null && applicationContext is ScrollStateAware) {
                                message = (applicationContext as PayBoardIndicApplication).languageStrings[
                                    applicationContext.resources.getResourceEntryName(R.string.oops_something_went_wrong)
                                ] as String? ?: activity.resources.getString(R.string.oops_something_went_wrong)
                            }
                            WalletsFragment.showError(
                                target as WalletsFragment,
                                message.replace("\\n", "\n")
                            )
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            else -> {
                val fragment = target as WithdrawFragment2
                if (fragment.activity != null) {
                    // The default kind parses an AuthenticateResponse and acts only when its
                    // httpStatus is 200: isData false starts the withdrawal directly with a zero
                    // amount, isData true fetches the wallet balance first. Any other httpStatus
                    // changes nothing on screen, and an IOException is only printed.
                    if (response.body() != null) {
                        try {
                            fragment.authResponse =
                                Gson().fromJson(response.body()!!.string(), AuthenticateResponse::class.java)
                            if (fragment.authResponse.getHttpStatus().toInt() == 200) {
                                fragment.progressLayout.setVisibility(View.GONE)
                                if (!fragment.authResponse.isData()) {
                                    (fragment.activity as WithdrawActivity).startWithdrawal(
                                        fragment.authResponse.isData(), 0.0, null, null, "", false, true
                                    )
                                } else {
                                    WithdrawFragment2.fetchWalletBalance(
                                        fragment,
                                        fragment.authResponse.isData()
                                    )
                                }
                            }
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }
                    } else {
                        fragment.progressLayout.setVisibility(View.GONE)
                        fragment.showError(
                            resources.ResourceUtils.getString(R.string.something_went_wrong, fragment.activity),
                            true
                        )
                    }
                }
            }
        }
    }

    /**
     * Handles a payment verification response. While txStatus is none of SUCCESS, FAILURE or
     * FAILED, the check is posted again after 2500 ms, up to five times counted in the target's l.
     * Once final or out of retries, every JSON member is copied into a map, m is dismissed,
     * success is logged and G gets the map. Malformed JSON or a missing txStatus logs the message
     * and calls D.
     */
    override fun onSuccess(s: String?) {
        val w0b = target as w0.b_2
        val eventFacilitator = w0b.k
        w0b.x = false
        val responseMap = HashMap<String, String>()
        try {
            val responseJson = JSONObject(s)
            if (!responseJson.get("txStatus").equals(ApiConstants.TxnState.SUCCESS.name)
                && !responseJson.get("txStatus").equals(ApiConstants.TxnState.FAILURE.name)
                && !responseJson.get("txStatus").equals(ApiConstants.TxnState.FAILED.name)
            ) {
                val retryTarget = target as w0.b_2
                // With l at 4 it becomes 5 and one last retry is posted; the next pending response
                // sees 5 and goes on to report the map as it stands.
                if (retryTarget.l < 5) {
                    retryTarget.l++
                    val retryFacilitator = retryTarget.k
                    val retryCount = retryTarget.l
                    retryTarget.d.logEvent(
                        ApiConstants.PAYMENT_EVENTS.VERIFY_TRANSACTION_RETRYING,
                        toString(), null
                    )
                    // The no-argument Handler binds to the calling thread's Looper, so this path
                    // must run on a thread that has one.
                    Handler().postDelayed(d_2(this, 1), 2500L)
                    return
                }
            }
            val keys = responseJson.keys()
            while (keys.hasNext()) {
                val key = keys.next()
                if (key != null) {
                    responseJson.get(key)
                    // Each value is stored through toString, so nested objects, arrays and numbers
                    // arrive as their JSON text.
                    responseMap[key] = responseJson.get(key).toString()
                }
            }
            (target as w0.b_2).m.dismiss()
            (target as w0.b_2).d.logEvent(
                ApiConstants.PAYMENT_EVENTS.VERIFY_TRANSACTION_SUCCESS,
                toString(), null
            )
            (target as w0.b_2).G(responseMap)
        } catch (e: JSONException) {
            e.printStackTrace()
            (target as w0.b_2).d.logEvent(
                ApiConstants.PAYMENT_EVENTS.VERIFY_TRANSACTION_FAILURE,
                toString(), Collections.singletonMap("failure_message", e.message)
            )
            val failedTarget = target as w0.b_2
            val failedFacilitator = failedTarget.k
            failedTarget.D("Error in payment verification", false)
        }
    }

    override fun onEventSucceeded(placement: String, type: AdsEventType) {
        when (kind) {
            0 -> if (type == AdsEventType.IMPRESSION) {
                ((target as w2.k).j as g9.d_2).h()
            } else if (type == AdsEventType.CLICKED) {
                ((target as w2.k).j as g9.d_2).k()
            }
            1 -> if (type == AdsEventType.IMPRESSION) {
                (target as k9.b_2).i.b()
            } else if (type == AdsEventType.CLICKED) {
                (target as k9.b_2).i.o()
            }
            else -> if (type == AdsEventType.IMPRESSION) {
                (target as k9.e).k.b()
            } else if (type == AdsEventType.CLICKED) {
                (target as k9.e).k.o()
            }
        }
    }

    /**
     * Builds a 256-entry table of 128-bit values from h, each held as two longs with index 0 the
     * low half, for drainBuffer. The first call allocates the table; a later call whose h equals
     * entry 1 returns at once. Entry 0 is never written and stays zero.
     */
    override fun fillBuffer(h: LongArray) {
        val table = target as Array<LongArray>?
        var i = 2
        if (table == null) {
            target = java.lang.reflect.Array.newInstance(Long::class.javaPrimitiveType, 256, 2)
        } else {
            val previous = table[1]
            // The xors of both halves are ORed, so the early return happens only when both longs
            // match.
            if (((h[0] xor previous[0]) or 0L or (h[1] xor previous[1])) == 0L) {
                return
            }
        }
        val first = (target as Array<LongArray>)[1]
        first[0] = h[0]
        first[1] = h[1]
        // Entry i holds H times the field element i: even entries double, odd entries add H
        while (i < 256) {
            val entries = target as Array<LongArray>
            val half = entries[i shr 1]
            val doubled = entries[i]
            val half0 = half[0]
            val half1 = half[1]
            // Doubling shifts the 128-bit value left by one: bit 63 of the low long moves into the
            // high long, and the bit shifted out of the high long is folded into the low byte
            // through the fixed mask. For i = 2, entry 2 doubles entry 1 and entry 3 is entry 2
            // xor entry 1.
            val doubled0 = (half1 shr 63 and 0x87L) xor (half0 shl 1)
            doubled[0] = doubled0
            val doubled1 = (half0 ushr 63) or (half1 shl 1)
            doubled[1] = doubled1
            val base = entries[1]
            val next = entries[i + 1]
            next[0] = base[0] xor doubled0
            next[1] = base[1] xor doubled1
            i += 2
        }
    }

    /**
     * Ignores the previous result and always continues with an already finished Task holding true.
     */
    override fun then(result: Any?): Task<Boolean> {
        return Tasks.forResult(true)
    }

    /**
     * Reads a peer EC public key with the domain parameters in target; the first byte is the point
     * encoding and sets how many bytes follow. For a 256-bit field a coordinate takes 32 bytes, so
     * encodings 2 or 3 mean 33 bytes in all and 4, 6 or 7 mean 65. An empty stream reads -1 and is
     * rejected as an invalid encoding.
     */
    @Throws(IOException::class)
    override fun x(a: ByteArrayInputStream): org.bouncycastle.crypto.params.AsymmetricKeyParameter {
        val c = target as org.bouncycastle.crypto.params.ECDomainParameters
        // Decode public key
        val encoding = a.read()
        val qLen: Int = if (encoding == 0) {
            throw IOException("Sender's public key invalid.")
        } else if (encoding == 2 || encoding == 3) {
            (c.curve.fieldSize + 7) / 8 + 1
        } else if (encoding == 4 || encoding == 6 || encoding == 7) {
            val elementLen = (c.curve.fieldSize + 7) / 8
            elementLen * 2 + 1
        } else {
            throw IOException(
                "Sender's public key has invalid point encoding 0x" + Integer.toString(
                    encoding,
                    16
                )
            )
        }

        val q = ByteArray(qLen)
        q[0] = encoding.toByte()
        // readFully throws EOFException when the stream ends before the whole point arrives, so a
        // short key never reaches decodePoint.
        org.bouncycastle.util.io.Streams.readFully(a, q, 1, q.size - 1)
        return org.bouncycastle.crypto.params.ECPublicKeyParameters(c.curve.decodePoint(q), c)
    }

    /**
     * Multiplies x in place using the table fillBuffer built, one byte at a time from byte 15 down
     * to byte 0: each step shifts the accumulator left by 8 bits, folds the byte shifted out of
     * the high long back into the low long, and xors in the entry for the next byte. fillBuffer
     * must run first, since target is cast to the table.
     */
    override fun drainBuffer(x: LongArray) {
        val z = LongArray(2)
        val start = (target as Array<LongArray>)[(x[1] ushr 56).toInt() and 0xff]
        z[0] = start[0]
        z[1] = start[1]
        for (pos in 14 downTo 0) {
            val z0 = z[0]
            val z1 = z[1]
            val carry = z1 ushr 56
            val shifted0 = (carry shl 7) xor ((z0 shl 8) xor carry xor (carry shl 1) xor (carry shl 2))
            z[0] = shifted0
            val shifted1 = (z0 ushr 56) or (z1 shl 8)
            z[1] = shifted1
            // Byte pos sits in x[pos / 8] at bit offset (pos % 8) * 8: pos 9 is bits 8 to 15 of
            // x[1], pos 3 bits 24 to 31 of x[0].
            val entry = (target as Array<LongArray>)[(x[pos ushr 3] ushr ((pos and 7) shl 3)).toInt() and 0xff]
            z[0] = entry[0] xor shifted0
            z[1] = shifted1 xor entry[1]
        }
        x[0] = z[0]
        x[1] = z[1]
    }

    /**
     * Kind 0 refreshes the first drawer item of the dashboard; other kinds set updateChecked on
     * the wallet activity and call requestDeviceCredential with 202.
     */
    override fun onSuccess() {
        when (kind) {
            0 -> {
                val adapter = ((target as NavDrawerToggle).activity as DashBoardActivity).drawerAdapter
                adapter?.notifyItemChanged(0)
            }
            else -> {
                val activity = (target as WalletActionCallback).activity
                activity.updateChecked = true
                AppUtils2.requestDeviceCredential(activity, 202)
            }
        }
    }

    /**
     * This and the other JCA factory methods use the provider set by the constructor's default
     * branch. A null target makes getInstance throw IllegalArgumentException, and an algorithm the
     * provider lacks throws NoSuchAlgorithmException.
     */
    @Throws(NoSuchAlgorithmException::class)
    override fun B(algorithm: String?): Mac {
        return Mac.getInstance(algorithm, target as Provider?)
    }

    /**
     * D, E and H ignore any state and give fixed answers: true, 0 and 32.
     */
    override fun D(): Boolean {
        return true
    }

    override fun E(): Long {
        return 0L
    }

    override fun F(algorithm: String?): AlgorithmParameters {
        try {
            return AlgorithmParameters.getInstance(algorithm, target as Provider?)
        } catch (e: Exception) {
            throw e
        }
    }

    /**
     * Returns 1 whatever the inputs are.
     */
    override fun G(l1: Long, l2: Long): Long {
        return 1L
    }

    override fun H(): Int {
        return 32
    }

    /**
     * Closes the sticker screen held as target; onCancel and onFailure below do nothing.
     */
    override fun onConfirm() {
        app.callbacks.StickerUtils.closeSticker(target as StickerActivity)
    }

    override fun onCancel() {
    }

    /**
     * d, h and n always return 0, while g returns its second argument unchanged.
     */
    override fun d(l1: Long): Long {
        return 0L
    }

    override fun g(l1: Long, l2: Long): Long {
        return l2
    }

    override fun h(l1: Long, l2: Long): Long {
        return 0L
    }

    /**
     * Returns one above Long.MIN_VALUE for any input.
     */
    override fun i(l1: Long, l2: Long): Long {
        return -9223372036854775807L
    }

    /**
     * Stores the private key that C reads; any other parameter type makes the cast throw, so only
     * X25519 private keys are accepted.
     */
    override fun init(parameters: org.bouncycastle.crypto.CipherParameters) {
        target = parameters as X25519PrivateKeyParameters
    }

    /**
     * Ignores l1 and returns the target as h4.j.
     */
    override fun j(l1: Long): h4.j {
        return target as h4.j
    }

    override fun l(algorithm: String?): Cipher {
        try {
            return Cipher.getInstance(algorithm, target as Provider?)
        } catch (e: Exception) {
            throw e
        }
    }

    /**
     * Creates a b0_2 from the SecureRandom stored by k, takes one c0_2 from it, and wraps both in
     * a c_2 together with 10.
     */
    override fun m(): com.google.gson.internal.c_2 {
        val generator = df.b0_2(target as SecureRandom)
        val keyParameters: df.c0_2 = generator.a()
        return com.google.gson.internal.c_2(keyParameters, generator, 10)
    }

    override fun n(l1: Long, l2: Long): Long {
        return 0L
    }

    override fun onFailure() {
    }

    /**
     * Asks the provider for its "DEFAULT" SecureRandom algorithm; a provider without that name
     * throws NoSuchAlgorithmException.
     */
    @Throws(NoSuchAlgorithmException::class)
    override fun p(): SecureRandom {
        return SecureRandom.getInstance("DEFAULT", target as Provider?)
    }

    @Throws(CertificateException::class)
    override fun r(algorithm: String?): CertificateFactory {
        return CertificateFactory.getInstance(algorithm, target as Provider?)
    }

    @Throws(NoSuchAlgorithmException::class)
    override fun t(algorithm: String?): SecretKeyFactory {
        return SecretKeyFactory.getInstance(algorithm, target as Provider?)
    }

    /**
     * Returns 1 for any input.
     */
    override fun u(l1: Long): Long {
        return 1L
    }

    @Throws(NoSuchAlgorithmException::class)
    override fun v(algorithm: String?): Signature {
        return Signature.getInstance(algorithm, target as Provider?)
    }

    @Throws(NoSuchAlgorithmException::class)
    override fun w(algorithm: String?): KeyFactory {
        return KeyFactory.getInstance(algorithm, target as Provider?)
    }

    /**
     * Forwards the member to r0 on the target's d field and returns whatever it gives.
     */
    override fun z(member: AnnotatedMember): Any? {
        return (target as com.fasterxml.jackson.databind.introspect.d0_2).d.r0(member)
    }

    companion object {
        @JvmField
        @Volatile
        var bcProvider: BouncyCastleProvider? = null

        /**
         * Created on the first register call and reused by every later one.
         */
        @JvmField
        var instance: TaskDispatcher? = null

        /**
         * Reconciles the local connection tables with the server list: ids only stored locally are
         * deleted with a BreakUP event, ids on both sides have their stored row updated from the
         * server copy, and ids only on the server are inserted. For local {a, b} and server {b,
         * c}, a is deleted, b updated and c inserted. connectedUsers is changed in place and ends
         * holding only the new users.
         */
        @JvmStatic
        fun handleConnections(
            dispatcher: TaskDispatcher,
            connectedUsers: MutableList<ConnectionData>,
            isNew: Boolean
        ) {
            // get user's connected user list from local DB
            val connectedUserXMPPIds: MutableList<String> =
                AppDB.getInstance(PayBoardIndicApplication.getInstance()).connectedUsersXmppIdsDao()
                    .getAllConnectionsIds()
            val compareUserXMPPIds = ArrayList<String>()
            compareUserXMPPIds.addAll(connectedUserXMPPIds)
            val connectedUsersFromServerXMPPIds = ArrayList<String>()
            for (connectedUser in connectedUsers) {
                connectedUsersFromServerXMPPIds.add(connectedUser.getXmppUserId())
            }
            // remove old connected ids from list
            connectedUserXMPPIds.removeAll(connectedUsersFromServerXMPPIds)
            // After these removals connectedUserXMPPIds holds local-only ids,
            // connectedUsersFromServerXMPPIds server-only ids and compareUserXMPPIds ids on both
            // sides; in the example {a}, {c} and {b}. removeAll drops every copy of a repeated id.
            connectedUsersFromServerXMPPIds.removeAll(compareUserXMPPIds)
            compareUserXMPPIds.removeAll(connectedUsersFromServerXMPPIds)
            compareUserXMPPIds.removeAll(connectedUserXMPPIds)
            val usersToRemove = connectedUsers.listIterator()

            while (usersToRemove.hasNext()) {
                val user = usersToRemove.next()
                // Users that are not new leave connectedUsers through the iterator, after those
                // known on both sides have had their stored row refreshed field by field from the
                // server copy.
                if (!connectedUsersFromServerXMPPIds.contains(user.getXmppUserId())) {
                    if (compareUserXMPPIds.contains(user.getXmppUserId())) {
                        val connectedUser: ConnectionData? =
                            AppDB.getInstance(PayBoardIndicApplication.getInstance())
                                .connectionsDataDao().getUsersByXmppId(user.getXmppUserId())
                        if (connectedUser != null) {
                            connectedUser.setImage(user.getImage())
                            connectedUser.setName(user.getName())
                            connectedUser.setShowOnTop(user.isShowOnTop())
                            connectedUser.setChatEnabled(user.isChatEnabled())
                            connectedUser.setMoney91User(user.isMoney91User())
                            connectedUser.setSupportedMediatypes(user.getSupportedMediatypes())
                            connectedUser.setHomeDataActionType(user.getHomeDataActionType())
                            connectedUser.setClickUrl(user.getClickUrl())
                            connectedUser.setEventName(user.getEventName())
                            connectedUser.setAppIconUrl(user.getAppIconUrl())
                            connectedUser.setMiniAppModel(user.getMiniAppModel())
                            connectedUser.setDataMap(user.getDataMap())
                        }
                        AppDB.getInstance(PayBoardIndicApplication.getInstance()).connectionsDataDao()
                            .updateConnection(connectedUser)
                    }
                    usersToRemove.remove()
                }
            }
            // Both branches insert every new user with channelId set to this device's id, an
            // underscore and the user's xmpp id; only batches of four or fewer log a PAIR event,
            // and then only when isNew is set.
            if (connectedUsers.size > 4) {
                PayBoardIndicApplication.getInstance()
                connectedUsers.size
                for (connectedUser in connectedUsers) {
                    val ids = ConnectedUsersXmppIds()
                    ids.setXmppUserId(connectedUser.getXmppUserId())
                    connectedUser.setChannelId(
                        UserPrefs.getNativeUniqueDeviceId(PayBoardIndicApplication.getInstance()) + "_" +
                                connectedUser.getXmppUserId()
                    )
                    AppDB.getInstance(PayBoardIndicApplication.getInstance()).connectedUsersXmppIdsDao()
                        .insertAllConnectionIds(ids)
                    AppDB.getInstance(PayBoardIndicApplication.getInstance()).connectionsDataDao()
                        .insertAllConnection(connectedUser)
                }
            } else {
                for (connectedUser in connectedUsers) {
                    val ids = ConnectedUsersXmppIds()
                    ids.setXmppUserId(connectedUser.getXmppUserId())
                    connectedUser.setChannelId(
                        UserPrefs.getNativeUniqueDeviceId(PayBoardIndicApplication.getInstance()) + "_" +
                                connectedUser.getXmppUserId()
                    )
                    AppDB.getInstance(PayBoardIndicApplication.getInstance()).connectedUsersXmppIdsDao()
                        .insertAllConnectionIds(ids)
                    AppDB.getInstance(PayBoardIndicApplication.getInstance()).connectionsDataDao()
                        .insertAllConnection(connectedUser)
                    if (isNew) {
                        AnalyticsUtils.logEvent(
                            PayBoardIndicApplication.getInstance(),
                            "PAIR",
                            0L,
                            "",
                            null
                        )
                    }
                }
            }
            // get break up user's xmpp Ids
            for (breakupId in connectedUserXMPPIds) {
                // Each local-only id logs BreakUP and is then deleted from both the connection
                // data table and the id table.
                AppDB.getInstance(PayBoardIndicApplication.getInstance()).connectionsDataDao()
                    .getUsersByXmppId(breakupId)
                AnalyticsUtils.logEvent(
                    PayBoardIndicApplication.getInstance(),
                    "BreakUP",
                    0L,
                    "",
                    null
                )
                AppDB.getInstance(PayBoardIndicApplication.getInstance()).connectionsDataDao()
                    .deleteUsersByXmppId(breakupId)
                AppDB.getInstance(PayBoardIndicApplication.getInstance()).connectedUsersXmppIdsDao()
                    .deleteUsersXmppId(breakupId)
            }
        }

        /**
         * Creates the kind 23 singleton on first use and maps className to the listener, so
         * registering the same name again replaces the earlier listener; the singleton is returned
         * for notifyConnectionState calls.
         */
        @JvmStatic
        fun register(
            className: String?,
            task: ConnectionStateListener?
        ): TaskDispatcher? {
            if (instance == null) {
                instance = TaskDispatcher(23)
            }
            (instance!!.target as HashMap<Any?, Any?>)[className] = task
            return instance
        }

        /**
         * True when the value is the string "1" under either gcm.n.e or its gcm.notification.e
         * form.
         */
        @JvmStatic
        fun hasNotificationFlag(bundle: Bundle): Boolean {
            return "1" == bundle.getString("gcm.n.e") || "1" == bundle.getString(
                "gcm.n.e".replace("gcm.n.", "gcm.notification.")
            )
        }

        @JvmStatic
        fun logMissingKey(str: String) {
            if (str.startsWith("gcm.n.")) {
                str.substring(6)
            }
        }
    }
}
