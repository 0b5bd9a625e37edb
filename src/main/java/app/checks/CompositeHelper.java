/*
 * A grab-bag class that implements many unrelated callback and strategy interfaces and has no
 * instance fields, so every instance behaves the same and the constructors ignore their arguments.
 * Its Kotlin type-context methods null-check the receiver through Intrinsics and then forward to
 * static helpers in checker.t_2. encode turns a pair of bounded integers into a DER sequence, and
 * decode turns one back, re-encoding it to reject any non-canonical bytes. The Sentry logger
 * methods write to logcat, registerEncoders wires paired model classes to shared JSON encoders,
 * and most remaining callbacks do nothing. Shared state lives only in statics: the preset
 * instances, the lazily created instance, and the mutable androidId, logTag and imageLoader
 * fields.
 */
package app.checks;

import android.os.Looper;
import android.util.Log;

import com.google.android.exoplayer2.source.hls.k;
import com.airbnb.lottie.parser.moshi.JsonReader;
import com.google.android.play.core.assetpacks.j0_2;
import com.google.firebase.encoders.config.EncoderConfig;
import com.google.firebase.encoders.json.JsonDataEncoderBuilder;
import com.selderix.nativeads.AdsEventType;

import f0.h0_2;

import g6.a1_2;
import g6.b0_2;
import g6.b1_2;
import g6.c0_2;
import g6.c1_2;
import g6.d0_2;
import g6.d1_2;
import g6.e0_2;
import g6.e1_2;
import g6.f1;
import g6.f_2;
import g6.g0_2;
import g6.g1;
import g6.g_2;
import g6.h1_2;
import g6.i1_2;
import g6.j1_2;
import g6.k0_2;
import g6.k1_2;
import g6.l;
import g6.l0_2;
import g6.l1_2;
import g6.m;
import g6.m1_2;
import g6.n0_2;
import g6.n1_2;
import g6.o0_2;
import g6.o1_2;
import g6.o_2;
import g6.p0_2;
import g6.p1_2;
import g6.q0_2;
import g6.q1_2;
import g6.q_2;
import g6.r0_2;
import g6.r1_2;
import g6.s1_2;
import g6.s_2;
import g6.t0_2;
import g6.t1_2;
import g6.u_2;
import g6.v_2;
import g6.w_2;
import g6.x_2;
import g6.y0_2;
import g6.z0_2;

import io.sentry.SentryLevel;
import io.sentry.b3_2;
import io.sentry.f0_2;
import io.sentry.ILogger;
import io.sentry.m0_2;
import io.sentry.transport.ITransportGate;

import java.io.IOException;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

import kotlin.jvm.internal.Intrinsics;

import kotlin.reflect.jvm.internal.impl.load.kotlin.a0_2;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf$Type;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.r_2;
import kotlin.reflect.jvm.internal.impl.types.model.FlexibleTypeMarker;
import kotlin.reflect.jvm.internal.impl.types.model.KotlinTypeMarker;
import kotlin.reflect.jvm.internal.impl.types.model.SimpleTypeMarker;
import kotlin.reflect.jvm.internal.impl.types.model.TypeConstructorMarker;
import kotlin.reflect.jvm.internal.impl.types.model.TypeVariance;
import kotlin.reflect.jvm.internal.impl.types.n;
import kotlin.reflect.jvm.internal.impl.types.s0_2;
import kotlin.reflect.jvm.internal.impl.types.y_2;

import m6.i_2;
import m6.p_2;

import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.crypto.signers.DSAEncoding;

import retrofit2.Callback;

import snapshot.ConnectionListAdapter;

public final class CompositeHelper
        implements coil.request.c_2,
        k,
        l5.a_2,
        h0_2,
        ads.events.AdEventListener,
        DSAEncoding,
        ILogger,
        m0_2,
        f0_2,
        io.sentry.util.thread.a_2,
        ITransportGate,
        kotlin.reflect.jvm.internal.impl.utils.a_2,
        kotlin.reflect.jvm.internal.impl.load.java.components.j,
        r_2,
        a0_2,
        kotlin.reflect.jvm.internal.impl.serialization.deserialization.k,
        kotlin.reflect.jvm.internal.impl.types.checker.c_2,
        Callback<okhttp3.ResponseBody>,
        okhttp3.b_2,
        org.jalnefen.inputmethod.payboard.utils.StatusListener,
        callbacks.ResultCallback3 {
    /**
     * Preset shared objects. The class has no instance fields, so these differ only in identity,
     * and any of them can be passed where one of its interfaces is expected.
     */
    public static final CompositeHelper mainInstance;
    public static final CompositeHelper backupInstance;
    public static String logTag;
    /**
     * Set by getInstance on its first call, and separate from the final preset instances built in
     * the static block.
     */
    public static CompositeHelper instance;
    /** The device's Android id that UDPEventModel copies into each event. */
    public static String androidId;
    public static final CompositeHelper eventInstance;
    /**
     * The seven values addUniqueDigit accepts. Only membership matters there, so reordering them
     * changes nothing.
     */
    public static final int[] DIGIT_ORDER;
    public static final CompositeHelper outputInstance;
    public static final CompositeHelper playerInstance;
    public static final CompositeHelper mediaInstance;
    public static final CompositeHelper yamlInstance;
    public static final CompositeHelper xmlInstance;
    public static final CompositeHelper queueInstance;
    public static final CompositeHelper queryInstance;
    public static final CompositeHelper mapperInstance;
    public static final CompositeHelper jobInstance;
    public static final CompositeHelper handlerInstance;
    public static final CompositeHelper cacheInstance;
    public static final CompositeHelper loaderInstance;
    public static final CompositeHelper bufferInstance;
    public static coil.ImageLoader imageLoader;
    static {
        mainInstance = new CompositeHelper();
        backupInstance = new CompositeHelper();
        DIGIT_ORDER = new int[]{8, 13, 11, 2, 0, 1, 7};
        jobInstance = new CompositeHelper();
        mediaInstance = new CompositeHelper();
        playerInstance = new CompositeHelper();
        queueInstance = new CompositeHelper();
        xmlInstance = new CompositeHelper();
        yamlInstance = new CompositeHelper();
        bufferInstance = new CompositeHelper();
        cacheInstance = new CompositeHelper();
        eventInstance = new CompositeHelper();
        handlerInstance = new CompositeHelper();
        loaderInstance = new CompositeHelper();
        mapperInstance = new CompositeHelper();
        outputInstance = new CompositeHelper();
        queryInstance = new CompositeHelper();
    }
    public CompositeHelper() {
    }
    /**
     * Both argument-taking constructors discard what they are given and build the same stateless
     * object as the no-argument one.
     */
    public CompositeHelper(int flag) {
    }
    public CompositeHelper(Long value, int flag) {
    }
    // Adds the value once, and only if it is one of DIGIT_ORDER's entries.
    public static void addUniqueDigit(int value, ArrayList arrayList) {
        // Stays -1 unless a match is found. The loop bound 7 must track DIGIT_ORDER's length, or
        // entries are skipped or the index runs past the array.
        int index = -1;
        int i = 0;
        while (i < 7) {
            if (DIGIT_ORDER[i] == value) {
                index = i;
                break;
            }
            ++i;
        }
        // contains boxes value and compares by equals. For example, 13 with list [13] adds
        // nothing, 5 adds nothing because it isn't listed, and 2 with an empty list gives [2].
        if (index != -1 && !arrayList.contains(value)) {
            arrayList.add(Integer.valueOf(value));
        }
    }
    // Stores 1 for a missing key, otherwise the stored value plus one.
    public static p_2 incrementCounter(i_2 holder) {
        // store.b holds the current map and is replaced below, so every caller sharing this store
        // sees the update.
        s7.c_2 store = holder.a;
        ConnectionListAdapter map = (ConnectionListAdapter) store.b;
        database.Path key = holder.b;
        // A null value at key is the missing case. The first count is stored as an Integer, while
        // later ones are read back as Long.
        if (map.getChild(key).getValue() == null) {
            Integer initial = 1;
            // Both branches run the same three steps before storing: h on an r6.i0_2 built for the
            // key, conversion with v6.b_2.f, and u6.p_2.c on the converted value.
            new r6.i0_2(key).h(initial);
            Object converted = v6.b_2.f(initial);
            u6.p_2.c(converted);
            ConnectionListAdapter wrapped = j0_2.a(converted);
            // Writing updateChild's result back into store.b is what keeps the change; the local
            // map variable is not used again after the check.
            store.b = ((ConnectionListAdapter) store.b).updateChild(key, wrapped);
        } else {
            // The cast assumes a Long is stored, so any other type throws ClassCastException. For
            // example, a stored 4 becomes 5.
            Long current = (Long) ((ConnectionListAdapter) store.b).getChild(key).getValue();
            Intrinsics.checkNotNull(current);
            // At Long.MAX_VALUE this wraps to Long.MIN_VALUE, as Java long arithmetic does.
            Long next = current + 1L;
            new r6.i0_2(key).h(next);
            Object converted = v6.b_2.f(next);
            u6.p_2.c(converted);
            ConnectionListAdapter wrapped = j0_2.a(converted);
            store.b = ((ConnectionListAdapter) store.b).updateChild(key, wrapped);
        }
        // Reads the child again after the update, so the returned p_2 carries true and the new
        // count.
        return new p_2(true, ((ConnectionListAdapter) store.b).getChild(key));
    }
    /**
     * Creates the object on the first call and returns that same object on every later call.
     */
    public static CompositeHelper getInstance() {
        if (instance == null) {
            instance = new CompositeHelper();
        }
        return instance;
    }
    /**
     * Each type-context override below passes its receiver to Intrinsics.checkNotNullParameter,
     * which throws with the quoted name if it is null, and then delegates to a static helper in
     * checker.t_2. A also passes this, so the helper can call back into the context.
     */
    @Override
    public SimpleTypeMarker A(KotlinTypeMarker type) {
        Intrinsics.checkNotNullParameter(type, "$this$lowerBoundIfFlexible");
        return kotlin.reflect.jvm.internal.impl.types.checker.t_2.E(this, type);
    }
    @Override
    public Iterable B(Object object) {
        kotlin.reflect.jvm.internal.impl.descriptors.c_2 descriptor = (kotlin.reflect.jvm.internal.impl.descriptors.c_2) object;
        Intrinsics.checkNotNullExpressionValue(descriptor, "it");
        kotlin.reflect.jvm.internal.impl.descriptors.c_2 original = descriptor.a();
        Intrinsics.checkNotNullExpressionValue(original, "it.original");
        return (Iterable) original.c();
    }
    @Override
    public y_2 C(KotlinTypeMarker type) {
        Intrinsics.checkNotNullParameter(type, "$this$asFlexibleType");
        return kotlin.reflect.jvm.internal.impl.types.checker.t_2.e(type);
    }
    @Override
    public s0_2 D(KotlinTypeMarker type, int index) {
        Intrinsics.checkNotNullParameter(type, "$this$getArgument");
        return kotlin.reflect.jvm.internal.impl.types.checker.t_2.j(type, index);
    }
    @Override
    public boolean E(SimpleTypeMarker a, SimpleTypeMarker b) {
        Intrinsics.checkNotNullParameter(a, "a");
        Intrinsics.checkNotNullParameter(b, "b");
        return kotlin.reflect.jvm.internal.impl.types.checker.t_2.t(a, b);
    }
    @Override
    public n F(SimpleTypeMarker type) {
        Intrinsics.checkNotNullParameter(type, "$this$asDefinitelyNotNullType");
        return kotlin.reflect.jvm.internal.impl.types.checker.t_2.c(type);
    }
    @Override
    public boolean G(TypeConstructorMarker c1, TypeConstructorMarker c2) {
        Intrinsics.checkNotNullParameter(c1, "c1");
        Intrinsics.checkNotNullParameter(c2, "c2");
        return kotlin.reflect.jvm.internal.impl.types.checker.t_2.v(c1, c2);
    }
    /**
     * With Android's priority constants INFO is 4, so only VERBOSE, DEBUG and smaller values query
     * Log.isLoggable for the FirebaseCrashlytics tag.
     */
    public void logIfEnabled(int linkID) {
        if (4 > linkID) {
            Log.isLoggable("FirebaseCrashlytics", linkID);
        }
    }
    /**
     * The cast means any EncoderConfig other than JsonDataEncoderBuilder throws
     * ClassCastException. Classes are registered in pairs that share one encoder object, so both
     * classes of a pair serialize through the same encoder.
     */
    public void registerEncoders(EncoderConfig config) {
        JsonDataEncoderBuilder builder = (JsonDataEncoderBuilder) config;
        builder.registerEncoder(t1_2.class, g6.d_2.a);
        builder.registerEncoder(w_2.class, g6.d_2.a);
        builder.registerEncoder(s1_2.class, g6.j.a);
        builder.registerEncoder(d0_2.class, g6.j.a);
        builder.registerEncoder(e1_2.class, g_2.a);
        builder.registerEncoder(e0_2.class, g_2.a);
        builder.registerEncoder(d1_2.class, g6.h_2.a);
        builder.registerEncoder(g6.f0_2.class, g6.h_2.a);
        builder.registerEncoder(r1_2.class, v_2.a);
        builder.registerEncoder(t0_2.class, v_2.a);
        builder.registerEncoder(q1_2.class, u_2.a);
        builder.registerEncoder(r0_2.class, u_2.a);
        builder.registerEncoder(f1.class, g6.i_2.a);
        builder.registerEncoder(g0_2.class, g6.i_2.a);
        builder.registerEncoder(p1_2.class, s_2.a);
        builder.registerEncoder(g6.h0_2.class, s_2.a);
        builder.registerEncoder(m1_2.class, g6.k.a);
        builder.registerEncoder(g6.i0_2.class, g6.k.a);
        builder.registerEncoder(l1_2.class, m.a);
        builder.registerEncoder(g6.j0_2.class, m.a);
        builder.registerEncoder(k1_2.class, g6.p_2.a);
        builder.registerEncoder(n0_2.class, g6.p_2.a);
        builder.registerEncoder(j1_2.class, q_2.a);
        builder.registerEncoder(o0_2.class, q_2.a);
        builder.registerEncoder(h1_2.class, g6.n.a);
        builder.registerEncoder(l0_2.class, g6.n.a);
        builder.registerEncoder(z0_2.class, g6.b_2.a);
        builder.registerEncoder(x_2.class, g6.b_2.a);
        builder.registerEncoder(y0_2.class, g6.a_2.a);
        builder.registerEncoder(g6.y_2.class, g6.a_2.a);
        builder.registerEncoder(i1_2.class, o_2.a);
        builder.registerEncoder(g6.m0_2.class, o_2.a);
        builder.registerEncoder(g1.class, l.a);
        builder.registerEncoder(k0_2.class, l.a);
        builder.registerEncoder(a1_2.class, g6.c_2.a);
        builder.registerEncoder(g6.a0_2.class, g6.c_2.a);
        builder.registerEncoder(n1_2.class, g6.r_2.a);
        builder.registerEncoder(p0_2.class, g6.r_2.a);
        builder.registerEncoder(o1_2.class, g6.t_2.a);
        builder.registerEncoder(q0_2.class, g6.t_2.a);
        builder.registerEncoder(c1_2.class, g6.e.a);
        builder.registerEncoder(b0_2.class, g6.e.a);
        builder.registerEncoder(b1_2.class, f_2.a);
        builder.registerEncoder(c0_2.class, f_2.a);
    }
    /**
     * Follows the same null check and forwarding pattern as the type-context overrides, though it
     * is not declared as an override.
     */
    public kotlin.reflect.jvm.internal.impl.descriptors.o0_2 getTypeParameterClassifier(TypeConstructorMarker constructor) {
        Intrinsics.checkNotNullParameter(constructor, "$this$getTypeParameterClassifier");
        return kotlin.reflect.jvm.internal.impl.types.checker.t_2.q(constructor);
    }
    /**
     * A flexible or other non-simple marker returns false without reaching n, so only simple types
     * can count as marked nullable here.
     */
    public boolean isMarkedNullableType(KotlinTypeMarker type) {
        Intrinsics.checkNotNullParameter(type, "$this$isMarkedNullable");
        return type instanceof SimpleTypeMarker && this.n((SimpleTypeMarker) type);
    }
    // DER-encodes both values as an ASN.1 sequence after checking they lie in [0, bound).
    @Override
    public byte[] encode(BigInteger bound, BigInteger first, BigInteger second) throws IOException {
        ASN1EncodableVector vector = new ASN1EncodableVector();
        // A null bound skips only the upper check, while negatives are always rejected. For
        // example, bound 7 accepts 0 to 6, so first = 7 throws before anything is added.
        if (first.signum() < 0 || bound != null && first.compareTo(bound) >= 0) {
            throw new IllegalArgumentException("Value out of range");
        }
        vector.add(new ASN1Integer(first));
        if (second.signum() < 0 || bound != null && second.compareTo(bound) >= 0) {
            throw new IllegalArgumentException("Value out of range");
        }
        vector.add(new ASN1Integer(second));
        // DER output is canonical, and decode relies on that when it compares bytes.
        return new DERSequence(vector).getEncoded("DER");
    }
    /**
     * refineType checks this result for null and, if it is null, keeps its input unchanged.
     */
    @Override
    public kotlin.reflect.jvm.internal.impl.types.i0_2 a(KotlinTypeMarker type) {
        Intrinsics.checkNotNullParameter(type, "$this$asSimpleType");
        return kotlin.reflect.jvm.internal.impl.types.checker.t_2.f(type);
    }
    @Override
    public kotlin.reflect.jvm.internal.impl.types.c1_2 g(s0_2 argument) {
        Intrinsics.checkNotNullParameter(argument, "$this$getType");
        return kotlin.reflect.jvm.internal.impl.types.checker.t_2.p(argument);
    }
    @Override
    public void log(SentryLevel sentryLevel, String message, Throwable throwable) {
        switch (sentryLevel) {
            case FATAL: {
                Log.wtf("Sentry", message, throwable);
                break;
            }
            default:
                break;
        }
    }
    @Override
    public TypeVariance j(s0_2 argument) {
        Intrinsics.checkNotNullParameter(argument, "$this$getVariance");
        return kotlin.reflect.jvm.internal.impl.types.checker.t_2.r(argument);
    }
    // Maps the Sentry level to a logcat priority.
    @Override
    public void log(SentryLevel sentryLevel, String message, Object... args) {
        // INFO keeps 4, WARNING becomes 5 and FATAL becomes 7, matching logcat's INFO, WARN and
        // ASSERT; every other level prints at 3, which is DEBUG.
        int priority = 4;
        switch (sentryLevel) {
            case INFO:
                break;
            case WARNING:
                priority = 5;
                break;
            case FATAL:
                priority = 7;
                break;
            default:
                priority = 3;
                break;
        }
        // String.format runs on every call, whatever the level. A message whose format specifiers
        // don't match args throws IllegalFormatException before anything prints.
        Log.println(priority, "Sentry", String.format(message, args));
    }
    @Override
    public kotlin.reflect.jvm.internal.impl.types.d0_2 l(ProtoBuf$Type proto, String flexibleId, kotlin.reflect.jvm.internal.impl.types.i0_2 lower, kotlin.reflect.jvm.internal.impl.types.i0_2 upper) {
        Intrinsics.checkNotNullParameter(proto, "proto");
        Intrinsics.checkNotNullParameter(flexibleId, "flexibleId");
        if (!Intrinsics.areEqual(flexibleId, "kotlin.jvm.PlatformType")) {
            return kotlin.reflect.jvm.internal.impl.types.x_2.d("Error java flexible type with id: " + flexibleId + ". (" + lower + ".." + upper + ")");
        }
        // When proto has the gc.c_2.g flag set, the lazy Java f_2 form wraps the bounds. Otherwise
        // e0_2.a builds the plain flexible type.
        if (proto.m(gc.c_2.g)) {
            return new kotlin.reflect.jvm.internal.impl.load.java.lazy.types.f_2(lower, upper);
        }
        return kotlin.reflect.jvm.internal.impl.types.e0_2.a(lower, upper);
    }
    @Override
    public boolean n(SimpleTypeMarker type) {
        Intrinsics.checkNotNullParameter(type, "$this$isMarkedNullable");
        return kotlin.reflect.jvm.internal.impl.types.checker.t_2.y(type);
    }
    @Override
    public void onFailure(Exception exception) {
        // Only logs through the asset-pack logger: the exception is formatted into the text and is
        // not rethrown.
        com.google.android.play.core.assetpacks.k1_2.e.L(String.format("Could not sync active asset packs. %s", exception));
    }
    @Override
    public boolean s(s0_2 argument) {
        Intrinsics.checkNotNullParameter(argument, "$this$isStarProjection");
        // Answers from the argument itself instead of going through a t_2 helper as its neighbors
        // do.
        return argument.a();
    }
    @Override
    public int u(KotlinTypeMarker type) {
        Intrinsics.checkNotNullParameter(type, "$this$argumentsCount");
        return kotlin.reflect.jvm.internal.impl.types.checker.t_2.b(type);
    }
    @Override
    public kotlin.reflect.jvm.internal.impl.types.p0_2 y(SimpleTypeMarker type) {
        Intrinsics.checkNotNullParameter(type, "$this$typeConstructor");
        return kotlin.reflect.jvm.internal.impl.types.checker.t_2.G(type);
    }
    // Accepts only a two-element sequence whose re-encoding matches the input exactly.
    @Override
    public BigInteger[] decode(BigInteger bound, byte[] encoded) throws IOException {
        // fromByteArray throws IOException on bytes that aren't ASN.1, and the cast throws
        // ClassCastException if they parse to something other than a sequence. A non-integer
        // element also fails its cast below.
        ASN1Sequence sequence = (ASN1Sequence) ASN1Primitive.fromByteArray(encoded);
        // Any other element count falls through to the Malformed signature exception.
        if (sequence.size() == 2) {
            BigInteger first = ((ASN1Integer) sequence.getObjectAt(0)).getValue();
            if (first.signum() < 0 || bound != null && first.compareTo(bound) >= 0) {
                throw new IllegalArgumentException("Value out of range");
            }
            BigInteger second = ((ASN1Integer) sequence.getObjectAt(1)).getValue();
            if (second.signum() < 0 || bound != null && second.compareTo(bound) >= 0) {
                throw new IllegalArgumentException("Value out of range");
            }
            // The byte-for-byte comparison rejects valid but non-DER forms that would otherwise
            // decode to the same pair, such as an integer padded with an extra leading zero byte.
            if (Arrays.equals(this.encode(bound, first, second), encoded)) {
                return new BigInteger[]{first, second};
            }
        }
        throw new IllegalArgumentException("Malformed signature");
    }
    @Override
    public void onSuccess(Object object) {
    }
    /**
     * a throws on null, so a non-null input always gives a non-null result: the refined simple
     * type when there is one, and otherwise the input unchanged.
     */
    public KotlinTypeMarker refineType(KotlinTypeMarker type) {
        kotlin.reflect.jvm.internal.impl.types.i0_2 simpleType = this.a(type);
        if (simpleType != null) {
            kotlin.reflect.jvm.internal.impl.types.i0_2 refined = this.refineSimpleType(simpleType);
            if (refined != null) {
                type = refined;
            }
        }
        return type;
    }
    public kotlin.reflect.jvm.internal.impl.types.i0_2 refineSimpleType(SimpleTypeMarker type) {
        // The second argument is fixed at true for every refinement made through this class.
        return kotlin.reflect.jvm.internal.impl.types.checker.t_2.K(type, true);
    }
    @Override
    public void b() {
    }
    @Override
    public void c() {
    }
    @Override
    public void close() {
    }
    @Override
    public kotlin.reflect.jvm.internal.impl.types.i0_2 e(FlexibleTypeMarker type) {
        return kotlin.reflect.jvm.internal.impl.types.checker.t_2.I(type);
    }
    @Override
    public void log(SentryLevel sentryLevel, Throwable throwable, String message, Object... args) {
        // Formats first and then goes through the throwable log, so this one also logs only FATAL.
        this.log(sentryLevel, String.format(message, args), throwable);
    }
    /**
     * Ignores the runnable. The returned FutureTask wraps an io.sentry.v_2 built with 2 and is not
     * started here, so its get() blocks until something runs it.
     */
    @Override
    public Future h(Runnable runnable) {
        return new FutureTask<>(new io.sentry.v_2(2));
    }
    /**
     * Together with the empty close, this means the object never reports itself as closed.
     */
    @Override
    public boolean isClosed() {
        return false;
    }
    /**
     * Always reports connected, so nothing that waits on this gate is held back for connectivity.
     */
    @Override
    public boolean isConnected() {
        return true;
    }
    @Override
    public boolean isEnabled(SentryLevel sentryLevel) {
        // Every level is reported as enabled, including levels that log then drops.
        return true;
    }
    /**
     * Ad event outcomes, like the Retrofit callbacks below, are received and ignored.
     */
    @Override
    public void onEventFailed(String string, AdsEventType adsEventType) {
    }
    @Override
    public void onFailure() {
    }
    // A status dialog's listener that only closes: nothing to do when it turns active or inactive.
    @Override
    public void onActive() {
    }
    @Override
    public void onInactive() {
    }
    @Override
    public void onFailure(retrofit2.Call call, Throwable throwable) {
    }
    @Override
    public void onResponse(retrofit2.Call call, retrofit2.Response response) {
    }
    @Override
    public Object p(JsonReader reader, float scale) throws IOException {
        return f0.o_2.d(reader) * scale;
    }
    @Override
    public void onEventSucceeded(String string, AdsEventType adsEventType) {
    }
    @Override
    public void r(b3_2 transaction) {
    }
    /**
     * Like h, this ignores the runnable and returns an unstarted task, here wrapping an
     * io.sentry.v_2 built with 1.
     */
    @Override
    public Future submit(Runnable runnable) {
        return new FutureTask<>(new io.sentry.v_2(1));
    }
    @Override
    public kotlin.reflect.jvm.internal.impl.types.i0_2 t(FlexibleTypeMarker type) {
        return kotlin.reflect.jvm.internal.impl.types.checker.t_2.D(type);
    }
    @Override
    public io.sentry.q1_2 v(io.sentry.l0_2 transaction, List list) {
        return null;
    }
    @Override
    public void w(long l) {
    }
    @Override
    public boolean x(long l) {
        return Looper.getMainLooper().getThread().getId() == l;
    }
}
