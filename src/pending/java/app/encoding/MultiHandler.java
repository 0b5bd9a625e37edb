/*
 * Packs many unrelated roles into one object: DSA and ECDSA signing and verification, encoder
 * callbacks that count down a shared completion counter, a dependency-index registry, reflective
 * instance creation, an MP3 file scan, token-result building, dashboard ad and campaign updates, a
 * Retrofit call wrapper and contact-list syncing. The constructor sets mode and fills the three
 * untyped fields state, payload and extra, and each method casts them to the types its role
 * expects. So a method only works on an instance built by the constructor for that role; any other
 * pairing fails with a ClassCastException. For signing, the constructor supplies the k calculator
 * in state, and init must run before c or d so that payload holds the key and extra holds the
 * random source.
 */
package app.encoding;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;

import com.google.firebase.encoders.EncodingException;
import com.google.firebase.installations.remote.TokenResult$ResponseCode;
import com.google.firebase.messaging.t_2;
import com.google.gson.internal.j;
import com.google.gson.internal.l;
import com.elrevik.common.appdb.database.AppDB;
import com.elrevik.common.models.PhoneContact;
import com.elrevik.common.models.app_home.AppHomeDTO;

import cryptoparams.BidTabListener;
import cryptoparams.BusinessViewHolder;
import cryptoparams.ChatFirebaseLogger;
import cryptoparams.ClickListener2;
import cryptoparams.CommunityCategoriesAdapter;
import cryptoparams.DsaKey;
import cryptoparams.DsaParameters;
import cryptoparams.DsaPrivateKey;
import cryptoparams.RandomizedParameters;

import signers.CustomKCalculator;
import signers.HmacKCalculator;
import signers.KCalculator;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.math.BigInteger;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

import kotlin.NoWhenBranchMatchedException;

import org.bouncycastle.crypto.k;
import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;
import org.jalnefen.inputmethod.payboard.ui.dashboard.DashboardCardHolder;
import org.jalnefen.inputmethod.payboard.ui.dashboard.HomeFragmentAdapter;
import org.jalnefen.inputmethod.payboard.utils.ListResultCallback;
import org.jalnefen.inputmethod.payboard.utils.AppUtils;

import ecmath.CurveImpl;
import ecmath.CurveInfo;
import ecmath.EcConstants;
import ecmath.EcCurve;
import ecmath.PublicKeyInfo;

import app.checks.CodeFlagUtil;
import app.chat.util.CashfreeHolder;
import app.nativeads.AdLoadListener;

import args.DefaultDisplayBuilder;
import callbacks.DsaSigner;
import classes.ClassKey;
import config.AppConfig;
import encoders.EncodingState;
import encoders.FallbackEncoder;
import encoders.ObjectEncoder;
import instances.FactoryInstanceFactory;
import instances.InstanceFactory;
import instances.SingleInstanceFactory;
import keys.RetrofitProvider;
import tree.Qualifier;
import resolve.ResolveOptions;
import resources.ResourceFactory;
import sync.CompletionCounter;
import tables.ScalarTable;
import tokens.TokenResultValue;

public final class MultiHandler implements j, DsaSigner, k, EcConstants, AdLoadListener, ListResultCallback, retrofit2.g_2 {
    // Selects which of the combined roles this instance serves.
    public int mode;
    /**
     * Holds role-dependent data, such as the k calculator when signing, the index HashMap for the
     * registry, the CompletionCounter for callbacks, the instance allocator for mode 3, or the
     * root path for mode 18.
     */
    public Object state;
    /**
     * Holds the second role-dependent object, such as the signing or verification key after init,
     * the Koin object, the target Class or the Retrofit executor.
     */
    public Object payload;
    /**
     * Holds the third role-dependent object, such as the SecureRandom chosen by init, the
     * EncodingState, the collected MP3 list or the adapter.
     */
    public Object extra;

    /**
     * Each of these lifecycle hooks only reads the static AppUtils.contactList into an unused
     * local and has no other effect.
     */
    @Override
    public final void onCreate() {
        ArrayList contactList = AppUtils.contactList;
    }


    @Override
    public final void onDestroy() {
    }

    @Override
    public final void onStart() {
        ArrayList contactList = AppUtils.contactList;
    }

    @Override
    public final void onStop() {
        ArrayList contactList = AppUtils.contactList;
    }

    @Override
    public final void onResume() {
        ArrayList contactList = AppUtils.contactList;
    }

    @Override
    public final void onListsResult(ArrayList list, ArrayList list1) {
    }

    /**
     * Signs a message hash and returns {r, s}; mode 12 uses the DSA key in payload and every other
     * mode uses the EC key.
     */
    @Override
    public final BigInteger[] c(byte[] bArr) {
        switch (mode) {
            case 12:
                BigInteger bigInteger4 = ((DsaParameters) ((DsaKey) payload).parameters).order;
                // The hash is cut to the bit length of q before it enters s = k⁻¹(e + x·r) mod q.
                BigInteger bigInteger5 = leftmostBits(bigInteger4, bArr);
                BigInteger bigInteger6 = ((DsaPrivateKey) (DsaKey) payload).x;
                // A deterministic calculator derives k from the key and hash; otherwise k is drawn
                // from the SecureRandom that init stored in extra.
                if (((KCalculator) state).isDeterministic()) {
                    ((KCalculator) state).initDeterministic(bigInteger4, bigInteger6, bArr);
                } else {
                    ((KCalculator) state).initRandom(bigInteger4, (SecureRandom) this.extra);
                }
                BigInteger bigInteger7 = ((KCalculator) state).nextK();
                // The random source for the blinding below is also needed in deterministic mode,
                // where init leaves extra null, so it falls back to org.bouncycastle.crypto.j.a().
                SecureRandom secureRandom = (SecureRandom) this.extra;
                if (secureRandom == null) {
                    secureRandom = org.bouncycastle.crypto.j.a();
                }
                // The exponent is k plus q times a random multiple. Because the generator has
                // order q, g raised to it mod p equals g^k, so r is unchanged while the exponent
                // varies from call to call.
                BigInteger bigInteger8 = bigInteger7.add(org.bouncycastle.util.a_2.d(7, secureRandom).add(BigInteger.valueOf(128L)).multiply(bigInteger4));
                DsaParameters dsaParams = (DsaParameters) ((DsaKey) payload).parameters;
                // r = (g^k mod p) mod q. This branch returns without checking r or s for zero.
                BigInteger bigInteger9 = dsaParams.generator.modPow(bigInteger8, dsaParams.prime).mod(bigInteger4);
                return new BigInteger[]{bigInteger9, bigInteger7.modInverse(bigInteger4).multiply(bigInteger5.add(bigInteger6.multiply(bigInteger9))).mod(bigInteger4)};
            default:
                ChatFirebaseLogger eCKey = (ChatFirebaseLogger) payload;
                BusinessViewHolder eCParameters = eCKey.parameters;
                BigInteger n = eCParameters.order;
                BigInteger e = leftmostBits(n, bArr);

                BigInteger bigInteger18 = ((ClickListener2) eCKey).privateValue;
                if (((KCalculator) state).isDeterministic()) {
                    ((KCalculator) state).initDeterministic(n, bigInteger18, bArr);
                } else {
                    ((KCalculator) state).initRandom(n, (SecureRandom) this.extra);
                }

                // The point multiplier computes k·G from the base point held in the parameters'
                // curve field.
                EcCurve configuredInstance = new CurveImpl(0);

                // Draws a fresh k and retries until both r and s are nonzero, as ECDSA requires.
                while (true) {
                    BigInteger nextK2 = ((KCalculator) state).nextK();

                    PublicKeyInfo abcd = configuredInstance
                            .multiply(eCParameters.curve, nextK2);
                    PublicKeyInfo gg = abcd.toAffine();
                    gg.normalize();
                    // r is the affine x-coordinate of k·G reduced mod n.
                    BigInteger dfg = gg.point.toBigInteger().mod(n);

                    if (!dfg.equals(EcConstants.ZERO)) {
                        BigInteger assgh = nextK2.modInverse(n)
                                .multiply(e.add(bigInteger18.multiply(dfg)))
                                .mod(n);

                        if (!assgh.equals(EcConstants.ZERO)) {
                            return new BigInteger[]{dfg, assgh};
                        }
                    }
                }
        }
    }

    /**
     * Verifies signature (r, s) over the hash and returns true only when it matches the key in
     * payload; values outside the allowed ranges return false.
     */
    @Override
    public final boolean d(BigInteger bigInteger, BigInteger bigInteger2, byte[] bArr) {
        int i = mode;
        boolean z = false;
        switch (i) {
            case 12:
                DsaParameters dsaParams = (DsaParameters) ((DsaKey) payload).parameters;
                BigInteger bigInteger5 = dsaParams.order;
                BigInteger leftmostBits = leftmostBits(bigInteger5, bArr);
                BigInteger bigInteger6 = BigInteger.valueOf(0);

                // DSA requires 0 < r < q and 0 < s < q; anything else leaves z false.
                if (bigInteger6.compareTo(bigInteger) < 0 && bigInteger5.compareTo(bigInteger) > 0 && bigInteger6.compareTo(bigInteger2) < 0 && bigInteger5.compareTo(bigInteger2) > 0) {
                    // With w = s⁻¹, u1 = e·w and u2 = r·w, and the check is ((g^u1 · y^u2) mod p)
                    // mod q == r.
                    BigInteger bigInteger8 = bigInteger2.modInverse(bigInteger5);
                    BigInteger mod = leftmostBits.multiply(bigInteger8).mod(bigInteger5);
                    BigInteger mod2 = bigInteger.multiply(bigInteger8).mod(bigInteger5);
                    BigInteger bigInteger9 = dsaParams.generator;
                    BigInteger bigInteger10 = dsaParams.prime;

                    BigInteger bigInteger11 = bigInteger9.modPow(mod, bigInteger10);
                    BigInteger multiply = bigInteger11.multiply(((BidTabListener) (DsaKey) payload).y.modPow(mod2, bigInteger10));
                    z = multiply.mod(bigInteger10).mod(bigInteger5).equals(bigInteger);
                }
                break;
            default:
                ChatFirebaseLogger eCKey = (ChatFirebaseLogger) payload;
                BusinessViewHolder curve = eCKey.parameters;
                BigInteger order = curve.order;
                BigInteger bigInteger11 = leftmostBits(order, bArr);
                // ECDSA requires r and s in [1, n).
                if (bigInteger.compareTo(EcConstants.ONE) >= 0 && bigInteger.compareTo(order) < 0 && bigInteger2.compareTo(EcConstants.ONE) >= 0 && bigInteger2.compareTo(order) < 0) {
                    BigInteger bigInteger13 = bigInteger2.modInverse(order);
                    BigInteger multiply2 = bigInteger11.multiply(bigInteger13).mod(order);
                    BigInteger multiply3 = bigInteger.multiply(bigInteger13).mod(order);
                    CommunityCategoriesAdapter eCPublicKey = (CommunityCategoriesAdapter) eCKey;
                    PublicKeyInfo eCPoint = eCPublicKey.publicPoint;

                    // Computes u1·G + u2·Q in one combined multiplication, where u1 = e·s⁻¹ and u2
                    // = r·s⁻¹.
                    PublicKeyInfo multiplyTwo = CashfreeHolder.multiplyTwo(curve.curve, multiply2, eCPoint, multiply3);
                    if (!multiplyTwo.isInfinity()) {
                        CurveInfo parameters = multiplyTwo.curveInfo;
                        if (parameters != null) {
                            BigInteger cofactor = parameters.cofactor;
                            // The shortcut below applies only when the cofactor is known and no
                            // larger than COFACTOR_LIMIT; otherwise the check falls through to the
                            // affine comparison.
                            if (cofactor != null && cofactor.compareTo(EcConstants.COFACTOR_LIMIT) <= 0) {
                                EcCurve WithCofactor = null;
                                int fieldType = parameters.fieldType;
                                // Field types 1, 6 and 7 use the point's curve value as it is, 2
                                // to 4 convert it to affine first, and 5 or any unknown type skips
                                // the shortcut.
                                switch (fieldType) {
                                    case 1:
                                        WithCofactor = multiplyTwo.getCurve();
                                        break;
                                    case 2:
                                    case 3:
                                    case 4:
                                        WithCofactor = multiplyTwo.getCurve().toAffine();
                                        break;
                                    case 5:
                                    default:
                                        break;
                                    case 6:
                                    case 7:
                                        WithCofactor = multiplyTwo.getCurve();
                                        break;
                                }
                                if (WithCofactor != null && !WithCofactor.isTrivial()) {
                                    // Try r, r + n, r + 2n, ... while the value still fits the field.
                                    BigInteger theCopy = bigInteger;
                                    // Stops once a candidate leaves the range allowed by
                                    // isInRange, so the loop is finite; when no candidate matches,
                                    // the signature is rejected without trying the affine path.
                                    while (parameters.isInRange(theCopy)) {
                                        if (parameters.scale(theCopy).toPoint(WithCofactor).equals(multiplyTwo.point)) {
                                            return true;
                                        }

                                        theCopy = theCopy.add(order);
                                    }
                                    return false;
                                }
                            }
                        }

                        // Fallback check: normalize to affine coordinates and compare x mod n with
                        // r.
                        PublicKeyInfo affine3 = multiplyTwo.toAffine();
                        affine3.normalize();

                        if (affine3.point.toBigInteger().mod(order).equals(bigInteger)) {
                            z = true;
                        }
                    }
                }
                break;
        }
        return z;
    }

    /**
     * Encoder callback: records the name in the shared EncodingState, then counts down the shared
     * counter.
     */
    public void onResultReady(String otherVbpsName) {
        ((EncodingState) this.extra).currentName = otherVbpsName;

        CompletionCounter parent = (CompletionCounter) this.state;

        // The decrement and the test run under the counter's lock, so concurrent callbacks cannot
        // lose a decrement. onComplete runs on every decrement that leaves remaining at or below
        // zero, not only the first.
        synchronized (parent) {
            parent.remaining--;

            if (parent.remaining <= 0 && parent.onComplete != null) {

                ((Runnable) parent.onComplete).run();
            }
        }
    }

    /**
     * Picks the random source for signing. It returns null when none is needed, the caller's
     * instance when one is given, and otherwise org.bouncycastle.crypto.j.a(). Both mode branches
     * behave the same.
     */
    public SecureRandom resolveRandom(SecureRandom paramRandom, boolean needed) {
        SecureRandom secureRandom;

        switch (this.mode) {
            case 12:
                if (!needed) {
                    secureRandom = null;
                } else if (paramRandom != null) {
                    secureRandom = paramRandom;
                } else {
                    secureRandom = org.bouncycastle.crypto.j.a();
                }
                break;
            default:
                if (!needed) {
                    secureRandom = null;
                } else if (paramRandom != null) {
                    secureRandom = paramRandom;
                } else {
                    secureRandom = org.bouncycastle.crypto.j.a();
                }
                break;
        }

        return secureRandom;
    }

    @Override
    public final void init(boolean forEncryption, org.bouncycastle.crypto.h_2 parameters) {
        boolean needed;
        SecureRandom secureRandom = null;
        SecureRandom secureRandom2;

        switch (this.mode) {
            case 12:
                if (forEncryption) {
                    org.bouncycastle.crypto.h_2 cipherParameters;
                    if (parameters instanceof RandomizedParameters) {
                        RandomizedParameters p = (RandomizedParameters) parameters;
                        this.payload = (DsaPrivateKey) p.key;
                        secureRandom = p.random;
                    } else {
                        cipherParameters = parameters;
                        this.payload = (DsaPrivateKey) cipherParameters;
                    }
                } else {
                    BidTabListener bidTabListener;
                    this.payload = bidTabListener = (BidTabListener) parameters;
                }
                // Randomness is needed only when signing with a non-deterministic k calculator;
                // for verification or deterministic k, extra becomes null.
                if (!forEncryption || ((KCalculator) this.state).isDeterministic()) {
                    needed = false;
                } else {
                    needed = true;
                }
                secureRandom2 = resolveRandom(secureRandom, needed);
                this.extra = secureRandom2;
                break;
            default:
                if (forEncryption) {
                    org.bouncycastle.crypto.h_2 cipherParameters;
                    if (parameters instanceof RandomizedParameters) {
                        RandomizedParameters p = (RandomizedParameters) parameters;
                        this.payload = (ClickListener2) p.key;
                        secureRandom = p.random;
                    } else {
                        cipherParameters = parameters;
                        this.payload = (ClickListener2) cipherParameters;
                    }
                } else {
                    CommunityCategoriesAdapter communityCategoriesAdapter;
                    this.payload = communityCategoriesAdapter = (CommunityCategoriesAdapter) parameters;
                }
                if (!forEncryption || ((KCalculator) this.state).isDeterministic()) {
                    needed = false;
                } else {
                    needed = true;
                }
                secureRandom2 = resolveRandom(secureRandom, needed);
                this.extra = secureRandom2;
                break;
        }
    }

    /**
     * Returns the subgroup order, q for DSA or n for EC, taken from the key set by init.
     */
    @Override
    public final BigInteger getOrder() {
        switch (mode) {
            case 12:
                return ((DsaParameters) ((DsaKey) payload).parameters).order;
            default:
                return ((ChatFirebaseLogger) payload).parameters.order;
        }
    }

    /**
     * Turns a hash into an integer no longer than the group order. Mode 12 keeps bitLength/8
     * leading bytes, so a 160-bit q and a 32-byte hash keep the first 20 bytes. Other modes shift
     * right, so a 256-bit n and a 48-byte hash (384 bits) shift right by 128 bits.
     */
    public BigInteger leftmostBits(BigInteger bigInteger, byte[] bArr) {
        switch (mode) {
            case 12:
                BigInteger bigInteger2;
                if (bigInteger.bitLength() >= bArr.length * 8) {
                    bigInteger2 = new BigInteger(1, bArr);
                } else {
                    byte[] bArr2 = new byte[bigInteger.bitLength() / 8];
                    System.arraycopy(bArr, 0, bArr2, 0, bArr2.length);
                    bigInteger2 = new BigInteger(1, bArr2);
                }
                return bigInteger2;
            default:
                int bitLength = bigInteger.bitLength();
                int length = bArr.length * 8;
                BigInteger bigInteger3 = new BigInteger(1, bArr);
                return bitLength < length ? bigInteger3.shiftRight(length - bitLength) : bigInteger3;
        }
    }

    /**
     * The encoder is looked up by the exact runtime class in the state map, so subclasses of a
     * registered class are not matched. A null object writes nothing, and an unregistered class
     * throws EncodingException.
     */
    public void encodeValue(Object obj, ByteArrayOutputStream byteArrayOutputStream) throws IOException {
        ObjectEncoder objectEncoder;
        ObjectEncoderContext objectEncoderContext = new ObjectEncoderContext(byteArrayOutputStream, (Map) state, (Map) payload, (FallbackEncoder) extra);
        if (obj != null && (objectEncoder = (ObjectEncoder) ((Map) state).get(obj.getClass())) != null) {
            objectEncoder.encode(obj, objectEncoderContext);
        } else if (obj != null) {
            throw new EncodingException("No encoder for " + obj.getClass());
        }
    }

    /**
     * Walks the tree depth-first and appends path and name maps for each ".mp3" file to the list
     * in extra. Recursive calls share that list, and results build up across separate calls too.
     * Any exception, such as listFiles returning null for an unreadable path, makes the call
     * return null.
     */
    public ArrayList findMp3Files(String str) {
        try {
            for (File file : new File(str).listFiles()) {
                if (file.isDirectory()) {
                    // A failed subdirectory (null) is skipped and the scan of the remaining
                    // entries at this level goes on.
                    if (findMp3Files(file.getAbsolutePath()) == null) {
                        continue;
                    }
                } else if (file.getName().endsWith(".mp3")) {
                    HashMap hashMap = new HashMap();
                    hashMap.put("file_path", file.getAbsolutePath());
                    hashMap.put("file_name", file.getName());
                    ((ArrayList) this.extra).add(hashMap);
                }
            }
            return (ArrayList) this.extra;
        } catch (Exception e) {
            return null;
        }
    }


    /**
     * Creates an instance of the Class in payload through the allocator chosen in the mode 3
     * constructor, wrapping any failure in a RuntimeException.
     */
    @Override
    public final Object t() {
        try {
            return ((com.google.gson.internal.a_2) this.state).j((Class) this.payload);
        } catch (Exception e) {
            throw new RuntimeException("Unable to create instance of " + this.payload + ". Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.", e);
        }
    }

    /**
     * Stores the factory under the key when the key is absent or override is allowed; a duplicate
     * key without override throws IllegalStateException.
     */
    public void registerIndex(String str, InstanceFactory beanDefinition, boolean z) {
        if (!((HashMap) this.state).containsKey(str) || z) {
            ((HashMap) this.state).put(str, beanDefinition);
            return;
        }
        throw new IllegalStateException(androidx.compose.ui.input.pointer.a_2.p("InstanceRegistry already contains index '", str, '\'').toString());
    }


    public void registerDefinition(org.koin.core.definition.a_2 definition) {
        InstanceFactory tmp;

        CodeFlagUtil.checkNotNullParameter(definition, "definition");

        // The override flag from the definition's options decides whether clashing keys replace
        // entries or are rejected.
        boolean allowOverride = definition.g.b;
        t_2 koin = (t_2) payload;

        // Single definitions get a SingleInstanceFactory and Factory definitions get a
        // FactoryInstanceFactory; any other kind throws.
        switch (definition.e) {
            case Single:
                tmp = new SingleInstanceFactory(koin, definition);
                break;
            case Factory:
                tmp = new FactoryInstanceFactory(koin, definition);
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        InstanceFactory factory = tmp;
        ClassKey kClass = definition.b;
        Qualifier qualifier = definition.c;

        String indexKey = RetrofitProvider.indexKey(kClass, qualifier);

        // The primary key from type and qualifier goes through registerIndex, so a clash there
        // throws unless override is on.
        registerIndex(indexKey, factory, allowOverride);

        for (ClassKey kClass2 : (List<ClassKey>) definition.f) {

            if (allowOverride) {
                String indexKey2 = RetrofitProvider.indexKey(kClass2, qualifier);
                registerIndex(indexKey2, factory, allowOverride);
            } else {

                String indexKey2 = RetrofitProvider.indexKey(kClass2, qualifier);
                // Without override, an extra bound type whose key is taken is skipped silently
                // instead of throwing, so the earlier entry wins.
                if (!((HashMap) this.state).containsKey(indexKey2)) {
                    ((HashMap) this.state).put(indexKey2, factory);
                }
            }
        }
    }

    /**
     * Encoder callback that stores the string in the EncodingState, optionally mirrors the raw
     * value into the ScalarTable and then counts down like onResultReady.
     */
    public void putEntry(String str, String str2, Object obj) {
        ((EncodingState) this.extra).entries.put(str, str2);
        ScalarTable creationOptions = (ScalarTable) this.payload;

        if (creationOptions != null) {
            ((Map) creationOptions.values).put(str, obj);
        }

        CompletionCounter parent = (CompletionCounter) this.state;

        synchronized (parent) {
            parent.remaining--;

            if (parent.remaining <= 0 && parent.onComplete != null) {

                ((Runnable) parent.onComplete).run();
            }
        }
    }

    public final TokenResultValue buildTokenResult() {
        String missing;
        // Only the expiration timestamp is required; a null token or response code still builds a
        // result.
        if ((Long) this.payload == null) {
            missing = " tokenExpirationTimestamp";
        } else {
            missing = "";
        }
        if (!missing.isEmpty()) {
            throw new IllegalStateException("Missing required properties:".concat(missing));
        }
        return new TokenResultValue((String) this.state, (Long) this.payload, (TokenResult$ResponseCode) this.extra);
    }

    /**
     * Ad-failure callback: drops this card from the adapter's item list, notifies the adapter and
     * logs an event named after the ad unit. Any exception is printed and swallowed.
     */
    @Override
    public final void removeFailedAd() {
        try {
            ((HomeFragmentAdapter) this.extra).items.remove(((DashboardCardHolder) this.payload).getAdapterPosition());
            ((HomeFragmentAdapter) this.extra).notifyItemRemoved(((DashboardCardHolder) this.payload).getAdapterPosition());
            PayBoardIndicApplication.logFirebaseEvent("on_ad_failed_" + ((AppHomeDTO) this.state).getAdUnitId());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the fetched campaigns on the card's model and redraws only that card's position.
     */
    @Override
    public final void updateCampaigns(List list) {
        try {
            ((AppHomeDTO) this.state).setCampaignDetailsDTOList(list);
            ((HomeFragmentAdapter) this.extra).notifyItemChanged(((DashboardCardHolder) this.payload).getAdapterPosition());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }




    @Override
    public final Type l() {
        return (Type) this.state;
    }

    /**
     * Without an executor the call is returned unchanged; otherwise it is wrapped in retrofit2.m
     * with that executor.
     */
    @Override
    public final Object s(retrofit2.x_2 call) {
        Executor executor = (Executor) this.payload;
        return executor == null ? call : new retrofit2.m(executor, call);
    }

    /**
     * Merges normalized numbers into the list in state and rewrites the contacts table from it. An
     * empty or null result changes nothing.
     */
    @Override
    public final void onListResult(ArrayList arrayList) {
        try {
            if (arrayList != null && arrayList.size() > 0) {
                ((ArrayList) this.state).addAll(AppUtils.normalizePhoneNumbers(arrayList));
                try {
                    // These rows are read before the table is emptied, because emptyTable would
                    // discard their last-message time, auth id and profile image, which are
                    // written back after reinsertion.
                    List<PhoneContact> phoneContactsWhereLastMessageTimeIsNotGreaterThanZero = AppDB.getInstance(PayBoardIndicApplication.getInstance()).phoneContactsDao().getPhoneContactsWhereLastMessageTimeIsNotGreaterThanZero();
                    AppDB.getInstance(PayBoardIndicApplication.getInstance()).phoneContactsDao().emptyTable();
                    for (PhoneContact contact : (ArrayList<PhoneContact>) this.state) {
                        AppDB.getInstance(PayBoardIndicApplication.getInstance()).phoneContactsDao().insertAllContacts(contact);
                    }
                    if (phoneContactsWhereLastMessageTimeIsNotGreaterThanZero != null && phoneContactsWhereLastMessageTimeIsNotGreaterThanZero.size() > 0) {
                        for (PhoneContact phoneContact : phoneContactsWhereLastMessageTimeIsNotGreaterThanZero) {
                            AppDB.getInstance(PayBoardIndicApplication.getInstance()).phoneContactsDao().updateLastMessageTimeAndXAuthId(phoneContact.getContactNo(), phoneContact.lastmsgTime, phoneContact.xAuthId, phoneContact.profile_image);
                        }
                    }
                    // Runs only after the table rewrite succeeds; the context comes from payload
                    // and the flag from extra.
                    AppUtils.syncPhoneContacts((Context) this.payload, (Boolean) this.extra);
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Modes 12 and 13 get an HMAC-based k calculator for signing. Mode 18 gets the external
     * storage root and two empty lists for the MP3 scan. Other modes leave all three fields null.
     */
    public MultiHandler(int i) {
        this.mode = i;
        if (i != 12) {
            if (i != 13) {
                if (i != 18) {

                } else {
                    this.state = new String(Environment.getExternalStorageDirectory().getAbsolutePath());
                    this.payload = new ArrayList();
                    this.extra = new ArrayList();
                }
            } else {
                this.state = new HmacKCalculator();
            }
        } else {
            this.state = new HmacKCalculator();
        }
    }

    /**
     * Mode 15 registry: state is the index map that registerIndex and registerDefinition fill.
     */
    public MultiHandler(t_2 koin, org.koin.core.scope.a_2 scope) {
        this.mode = 15;
        CodeFlagUtil.checkNotNullParameter(koin, "_koin");
        CodeFlagUtil.checkNotNullParameter(scope, "_scope");
        this.payload = koin;
        this.extra = scope;
        this.state = new HashMap();
    }

    public MultiHandler(CustomKCalculator calculator, int i) {
        this.mode = i;
        this.state = calculator;
    }

    /**
     * Mode 5 callback with a null payload, so putEntry skips the ScalarTable step.
     */
    public MultiHandler(CompletionCounter counter, EncodingState encodingState) {
        this(counter, null, 5, encodingState);
    }


    /**
     * Argument order differs from the next constructor: this one takes state, payload, mode,
     * extra, while the next takes extra, state, payload, mode.
     */
    public MultiHandler(Object HRS013, Object HRS044, int i, Object HRS065) {
        this.mode = i;
        this.state = HRS013;
        this.payload = HRS044;
        this.extra = HRS065;
    }

    public MultiHandler(Object HRS007, Object HRS009, Object HRS012, int i) {
        this.mode = i;
        this.extra = HRS007;
        this.state = HRS009;
        this.payload = HRS012;
    }


    public MultiHandler(final kotlin.reflect.jvm.internal.impl.descriptors.i_2 values, final List events, final MultiHandler settings) {
        this.mode = 10;
        CodeFlagUtil.checkNotNullParameter(values, "classifierDescriptor");
        CodeFlagUtil.checkNotNullParameter(events, "arguments");
        this.state = values;
        this.payload = events;
        this.extra = settings;
    }

    public MultiHandler(DefaultDisplayBuilder HRS007, Method[] methods, Method method) {
        this.mode = 9;
        CodeFlagUtil.checkNotNullParameter(HRS007, "argumentRange");
        this.state = HRS007;
        this.payload = methods;
        this.extra = method;
    }


    public MultiHandler(kotlin.reflect.jvm.internal.impl.load.kotlin.j HRS011, ResolveOptions HRS013) {
        this.mode = 11;
        this.payload = HRS011;
        this.extra = HRS013;
        this.state = new ConcurrentHashMap();
    }


    /**
     * Delegates with this class's loader, which loads the properties file named in state.
     */
    public MultiHandler(final retrofit2.b_2 qos) {

        this(MultiHandler.class.getClassLoader(), qos);
    }

    public MultiHandler(final String gblPathName) {

        this.mode = 4;
        this.payload = Uri.parse(gblPathName);
    }

    public MultiHandler(ClassLoader classLoader, retrofit2.b_2 qos) {
        this.mode = 7;
        this.state = "sentry.properties";
        this.payload = AppConfig.loadConfig(classLoader);
        this.extra = qos;
    }

    public MultiHandler(final Context context) {

        this.mode = 6;
        this.extra = new ConcurrentHashMap();
        this.payload = context;
        this.state = new ResourceFactory(this);
    }

    /**
     * Mode 3 picks an allocator that can create objects without calling a constructor. It tries
     * sun.misc.Unsafe.allocateInstance, then ObjectStreamClass.newInstance with Object's
     * constructor id, then ObjectInputStream.newInstance, and falls back to
     * com.google.gson.internal.n when all of these fail.
     */
    public MultiHandler(com.fasterxml.jackson.databind.n HRS007, Class clazz) {

        this.mode = 3;
        this.extra = HRS007;
        this.payload = clazz;
        com.google.gson.internal.a_2 aCaC;

        try {
            Class<?> unsafeClass = Class.forName("sun.misc.Unsafe");
            Field f = unsafeClass.getDeclaredField("theUnsafe");
            f.setAccessible(true);
            Object unsafe = f.get(null);
            Method allocateInstance = unsafeClass.getMethod("allocateInstance", Class.class);

            aCaC = new com.google.gson.internal.k(allocateInstance, unsafe);
        } catch (Exception ignored) {
            try {
                Method getConstructorId = ObjectStreamClass.class.getDeclaredMethod("getConstructorId", Class.class);
                getConstructorId.setAccessible(true);
                final int constructorId = (Integer) getConstructorId.invoke(null, Object.class);
                Method newInstance = ObjectStreamClass.class.getDeclaredMethod("newInstance", Class.class, int.class);
                newInstance.setAccessible(true);

                aCaC = new l(constructorId, newInstance);
            } catch (Exception ignored2) {
                try {
                    Method newInstance = ObjectInputStream.class.getDeclaredMethod("newInstance", Class.class, Class.class);
                    newInstance.setAccessible(true);
                    aCaC = new com.google.gson.internal.m(newInstance);
                } catch (Exception e) {
                    aCaC = new com.google.gson.internal.n();
                }
            }
        }
        this.state = aCaC;
    }

}
