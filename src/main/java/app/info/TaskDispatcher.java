package app.info;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.Vibrator;
import android.support.v4.media.h_2;
import android.support.v4.media.i_2;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.Toast;

import androidx.core.graphics.drawable.DrawableCompat;

import com.cashfree.pg.utils.ApiConstants;
import com.facebook.w_2;
import com.fasterxml.jackson.databind.introspect.AnnotatedMember;
import com.fasterxml.jackson.databind.introspect.c0_2;
import com.fasterxml.jackson.databind.introspect.d0_2;
import com.fasterxml.jackson.databind.util.b_2;
import com.google.android.exoplayer2.source.dash.DashManifestStaleException;
import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.gms.common.util.DefaultClock;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.play.core.assetpacks.p1_2;
import com.google.firebase.FirebaseNetworkException;
import com.fentaro.stickermaker.WhatsAppBasedCode.StickerActivity;
import com.money91.R;
import com.prirador.views.WhatsappLoginButton;

import io.sentry.d2_2;
import io.sentry.e2_2;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Array;
import java.math.BigInteger;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.IllegalFormatException;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import app.adcache.AdRegistry;
import app.adinfo.AdInfo;
import app.aditem.AdItem;
import app.ads.AdKey;
import ads.AdLoadListener;
import app.anim.Keyframe;
import app.anim.keyframe.KeyframeList;
import app.anim.keyframe.SplitKeyframeList;
import app.anim.keyframe.StaticKeyframeList;
import app.animation.value.AnimatableValue;
import app.asn1.Encodable;
import app.asn1.EncodingOutput;
import app.asn1.Primitive;
import app.auth.Token;
import app.callback2.ErrorCallback;
import app.callbacks.ChoiceCallback;
import app.callbacks.StickerUtils;
import app.chat.util.CashfreeHolder;
import app.community.UncaughtExceptionTask;
import app.config.AppConfig;
import app.init.InitListener;
import keygen.KeyGenerationParameters;
import keygen.KeyPairGenerator;
import dh.DhParameters;
import dh.DhPublicKey;
import app.keys.RandomOutput;
import app.keys.RandomSourceFactory;
import app.listener.HideAnimationListener;
import app.loader.ErrorThrower;
import app.payment3.CashfreeWebViewController;
import app.registry.Registry;
import app.report.ReportHolder;
import resources.ResourceUtils;
import app.sequence.SequenceProvider;
import session.AppSession;
import app.share.BusinessClickListener;
import app.task.FeedRefreshCallback;
import codec.BufferCodec;

import org.json.JSONObject;
import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;
import org.jalnefen.inputmethod.payboard.ui.dashboard.FeedFragment;
import org.jalnefen.inputmethod.payboard.ui.status_camera.modals.Img;
import org.jalnefen.inputmethod.payboard.ui.status_camera.pix.Pix;

public class TaskDispatcher implements AnimatableValue, ErrorThrower, c0_2, SequenceProvider, ReportHolder, OnFailureListener,
        BusinessClickListener, ChoiceCallback, InitListener, ErrorCallback, AdLoadListener, e2_2,
        KeyPairGenerator, BufferCodec, keys.KeyParser {

    public static volatile TaskDispatcher instance;
    public final int kind;
    public Object target;

    /**
     * The target stays null and variant is not kept.
     */
    public TaskDispatcher(int kind, int variant) {
        this.kind = kind;
    }

    /**
     * Kinds 5, 14, 21 and 22 get their own targets. Every other kind gets an empty HashSet.
     */
    public TaskDispatcher(int protoAlgorithm) {
        switch (protoAlgorithm) {
            case 5:
                target = null;
                break;
            case 14:
                target = Registry.DEFAULT;
                break;
            case 21:
                target = new io.sentry.hints.h_2(21);
                break;
            case 22:
                target = new LinkedHashMap<>();
                break;
            default:
                target = new HashSet<>();
        }
        kind = protoAlgorithm;
    }

    public TaskDispatcher(Activity activity) {
        int selector = 8;
        kind = selector;
        switch (selector) {
            case 8:
                target = activity;
                break;
        }
    }

    public TaskDispatcher(Object obj, int tag) {
        kind = tag;
        this.target = obj;
    }

    /**
     * The prefix is "UID: [u]  PID: [p] " followed by str. An empty str leaves the prefix alone.
     * 39 is only the starting capacity.
     */
    public TaskDispatcher(String str) {
        this.kind = 10;
        int uid = android.os.Process.myUid();
        int pid = android.os.Process.myPid();
        StringBuilder sb = new StringBuilder(39);
        sb.append("UID: [");
        sb.append(uid);
        sb.append("]  PID: [");
        sb.append(pid);
        sb.append("] ");
        String concat = sb.toString();
        this.target = str.length() != 0 ? concat.concat(str) : new String(concat);
    }

    public TaskDispatcher(kotlin.text.MatchResult ff_2) {
        kind = 23;
        this.target = ff_2;
    }

    /**
     * Formatting happens only when arguments are given. With none, logTag is used unchanged even
     * if it contains % sequences.
     */
    public static String formatMessage(String logMessage, String logTag, Object... logArgs) {
        if (logArgs.length > 0) {
            try {
                logTag = String.format(Locale.US, logTag, logArgs);
            } catch (IllegalFormatException e) {
                String valueOf = String.valueOf(logTag);
                if (valueOf.length() != 0) {
                    "Unable to format ".concat(valueOf);
                }
                // If the format string does not match its arguments, they are appended instead, as
                // "fmt [a, b]".
                String join = TextUtils.join(", ", logArgs);
                int length = String.valueOf(logTag).length();
                int length2 = String.valueOf(join).length();
                logTag = com.fasterxml.jackson.databind.node.b_2.m(new StringBuilder(length + 3 + length2), logTag,
                        " [", join, "]");
            }
        }
        int length3 = String.valueOf(logMessage).length();
        int length4 = String.valueOf(logTag).length();
        // The result is "message : tag". The extra 3 in the capacity is the length of " : ".
        return androidx.compose.ui.input.pointer.a_2.t(new StringBuilder(length3 + 3 + length4), logMessage, " : ",
                logTag);
    }

    // The logging helpers below only build the message when the level is enabled; nothing is emitted.
    public final void logDebug(String format, Object... args) {
        // Levels 3, 4, 5 and 6 are Log.DEBUG, INFO, WARN and ERROR.
        if (Log.isLoggable("PlayCore", 3)) {
            formatMessage((String) target, format, args);
        }
    }

    public final void logError(String format, Object... args) {
        if (Log.isLoggable("PlayCore", 6)) {
            formatMessage((String) target, format, args);
        }
    }

    public final void logException(String format, Exception exception, Object... args) {
        if (Log.isLoggable("PlayCore", 6)) {
            formatMessage((String) target, format, args);
        }
    }

    public final void logInfo(String format, Object... args) {
        if (Log.isLoggable("PlayCore", 4)) {
            formatMessage((String) target, format, args);
        }
    }

    public final void logWarning(String format, Object... args) {
        if (Log.isLoggable("PlayCore", 5)) {
            formatMessage((String) target, format, args);
        }
    }

    /**
     * Any Throwable, checked or not, is rethrown as-is through sneakyThrow.
     */
    @Override
    public final void checkManifestStale() {
        try {
            ((DashMediaSource) this.target).Q.a();
            DashManifestStaleException dashManifestStaleException = ((DashMediaSource) this.target).X;
            if (dashManifestStaleException != null) {
                throw dashManifestStaleException;
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    @Override
    public final void notifyReady() {
        // The listener is read before target is cleared. The session flags are set before the post
        // runs on the main thread.
        InitListener listener = (InitListener) this.target;
        AppSession.active = false;
        AppSession.started = true;
        new Handler(Looper.getMainLooper()).post(new app.dispatch.TaskDispatcher(listener, 20));
        this.target = null;
    }

    @Override
    public final void notifyDataChanged(w_2 snapshot) {
        ((com.google.firebase.database.core.c_2) this.target).n(snapshot);
    }

    public final void onError2(Exception exc) {
        exc.printStackTrace();
        AppConfig.onLoginError(((WhatsappLoginButton) this.target).getContext());
    }

    @Override
    public final KeyframeList createKeyframes() {
        // This reads the first keyframe, so an empty list throws.
        if (((Keyframe) ((List) target).get(0)).hasNoInterpolators()) {
            return new SplitKeyframeList((List) target, 1);
        }
        return new StaticKeyframeList((List) target);
    }

    @Override
    public final void k(KeyGenerationParameters params) {
        // The random source kept here is what m() wraps.
        this.target = params.random;
    }

    public final void removeKeyAndNotify(String key) {
        // With callbacks present, the key is removed once per non-null callback. Repeat removals
        // are harmless. The count c is reported before being reset to 0.
        if (((ArrayList) ((b_2) this.target).b).size() > 0) {
            for (FeedRefreshCallback callback :
                    (ArrayList<FeedRefreshCallback>) ((b_2) this.target).b) {
                if (callback != null) {
                    ((HashMap) ((b_2) this.target).d).remove(key);
                    if (((HashMap) ((b_2) this.target).d).size() == 0) {
                        ((FeedFragment) callback).bumpStatusCount(0, ((b_2) this.target).c, ((HashMap) ((b_2) this.target).d).size());
                        ((b_2) this.target).c = 0;
                    }
                }
            }
        } else {
            ((HashMap) ((b_2) this.target).d).remove(key);
            if (((HashMap) ((b_2) this.target).d).size() == 0) {
                ((b_2) this.target).c = 0;
            }
        }
    }

    @Override
    public final void onAdLoaded() {
        h_2 recordType;
        h_2 recordType1;
        switch (this.kind) {
            // Kind 19 expects an AdItem and every other kind an AdInfo. A mismatched value fails
            // the cast.
            case 19:
                recordType = (h_2) this.target;
                ((Map) ((AdRegistry) recordType.d).entries).put(((AdKey) recordType.c).id, (AdItem) recordType.b);
                return;
            default:
                recordType1 = (h_2) this.target;
                ((Map) ((AdRegistry) recordType1.d).entries).put(((AdKey) recordType1.c).id, (AdInfo) recordType1.b);
                return;
        }
    }

    @Override
    public final void onError(String error) {
        ((CashfreeWebViewController) this.target).progressDialog.dismiss();
        ((CashfreeWebViewController) this.target).processing = false;
        ((CashfreeWebViewController) this.target).analytics.trackEvent(ApiConstants.PAYMENT_EVENTS.VERIFY_TRANSACTION_FAILURE, toString(), Collections.singletonMap("failure_message", error));
        ((CashfreeWebViewController) this.target).showError("Unable to process request.", false);
    }

    @Override
    public final void onFailure(Exception e) {
        long min;
        // Only network failures reschedule a refresh. Any other failure leaves nothing scheduled
        // here.
        if (e instanceof FirebaseNetworkException) {
            Token.LOG.v("Failure to refresh token; scheduling refresh after failure", new Object[0]);
            Token tokenRefresher = (Token) ((i_2) this.target).c;
            long j = tokenRefresher.refreshSeconds;
            int seconds = (int) j;
            // Back off by doubling the interval, starting over at 30 seconds after 960.
            if (seconds == 30) {
                min = j + j;
            } else if (seconds == 60) {
                min = j + j;
            } else if (seconds == 120) {
                min = j + j;
            } else if (seconds == 240) {
                min = j + j;
            } else if (seconds == 480) {
                min = j + j;
            } else {
                // The ladder is 30, 60, 120, 240, 480, 960. 960 stays at 960, and any value off
                // the ladder drops to 30.
                min = seconds == 960 ? 960L : 30L;
            }
            tokenRefresher.refreshSeconds = min;
            tokenRefresher.nextRefreshMillis = DefaultClock.getInstance().currentTimeMillis() + (tokenRefresher.refreshSeconds * 1000);
            Token.LOG.v(com.fasterxml.jackson.databind.node.b_2.k("Scheduling refresh for ", tokenRefresher.nextRefreshMillis), new Object[0]);
            // The delay is in milliseconds, so 960 seconds gives 960000. The timestamp and the
            // posted delay use the same value.
            tokenRefresher.handler.postDelayed(tokenRefresher.refreshRunnable, tokenRefresher.refreshSeconds * 1000);
        }
    }

    public final void onSuccess(Object obj) {
        String parseResponse = AppConfig.parseResponse((JSONObject) obj);
        // Only a response that passes the check reaches the login button.
        if (AppConfig.isValidResponse(parseResponse)) {
            WhatsappLoginButton.b((WhatsappLoginButton) target, parseResponse);
        }
    }

    public final void removeUploadKey(String key) {
        // The event is logged on every call, before any bookkeeping.
        PayBoardIndicApplication.logFirebaseEvent("status_upload_success");
        if (((ArrayList) ((b_2) this.target).b).size() > 0) {
            for (FeedRefreshCallback callback : (ArrayList<FeedRefreshCallback>) ((b_2) this.target).b) {
                if (callback != null) {
                    ((HashMap) ((b_2) this.target).d).remove(key);
                    // When the last pending key is gone, the status count is finalised and c is
                    // reset. Otherwise it is only bumped.
                    if (((HashMap) ((b_2) this.target).d).size() == 0) {
                        ((FeedFragment) callback).updateStatusCount(1, ((b_2) this.target).c, ((HashMap) ((b_2) this.target).d).size(), false);
                        ((b_2) this.target).c = 0;
                    } else {
                        ((FeedFragment) callback).bumpStatusCount(1, ((b_2) this.target).c, ((HashMap) ((b_2) this.target).d).size());
                    }
                }
            }
        } else {
            ((HashMap) ((b_2) this.target).d).remove(key);
            if (((HashMap) ((b_2) this.target).d).size() == 0) {
                ((b_2) this.target).c = 0;
            }
        }
    }

    public final void toggleImageSelection(Img Image, int position) {
        // In selection mode a tap toggles the image. Outside it, the image is added and the UI
        // refreshed.
        if (((Pix) this.target).selectionMode) {
            if (((Pix) this.target).selectedImages.contains(Image)) {
                ((Pix) this.target).selectedImages.remove(Image);
                ((Pix) this.target).adapter.setSelected(position, false);
                ((Pix) this.target).secondaryAdapter.setSelected(position, false);
            } else if (((Pix) this.target).limiter.getMaxCount() <= ((Pix) this.target).selectedImages.size()) {
                Toast.makeText(((Pix) this.target), String.format(ResourceUtils.getString(R.string.selection_limiter_pix, ((Pix) this.target)), Integer.valueOf(((Pix) this.target).selectedImages.size())), Toast.LENGTH_SHORT).show();
                return;
            } else {
                Image.setPosition(position);
                ((Pix) this.target).selectedImages.add(Image);
                ((Pix) this.target).adapter.setSelected(position, true);
                ((Pix) this.target).secondaryAdapter.setSelected(position, true);
            }
            // Removing the last image leaves selection mode and shrinks the count badge to nothing
            // about its centre over 300 ms.
            if (((Pix) this.target).selectedImages.size() == 0) {
                ((Pix) this.target).selectionMode = false;
                ((Pix) this.target).hintLayout.setVisibility(View.VISIBLE);
                DrawableCompat.setTint(((Pix) this.target).tintTarget.getDrawable(), ((Pix) this.target).accentColor);
                ((Pix) this.target).rootLayout.setBackgroundColor(Color.parseColor("#ffffff"));
                Animation scaleAnimation = new ScaleAnimation(1.0f, 0.0f, 1.0f, 0.0f, 1, 0.5f, 1, 0.5f);
                scaleAnimation.setFillAfter(true);
                scaleAnimation.setDuration(300);
                scaleAnimation.setAnimationListener(new HideAnimationListener(this, 3));
                ((Pix) this.target).countLayout.startAnimation(scaleAnimation);
            }
            ((Pix) this.target).titleText.setText(ResourceUtils.getString(R.string.pix_selected, ((Pix) this.target)) + " " + ((Pix) this.target).selectedImages.size());
            ((Pix) this.target).countText.setText(String.valueOf(((Pix) this.target).selectedImages.size()));
            return;
        }
        Image.setPosition(position);
        ((Pix) this.target).selectedImages.add(Image);
        ((Pix) this.target).refreshUi();
        DrawableCompat.setTint(((Pix) this.target).tintTarget.getDrawable(), ((Pix) this.target).accentColor);
        ((Pix) this.target).rootLayout.setBackgroundColor(Color.parseColor("#ffffff"));
    }

    // Builds the 256-entry lookup table for the given factor unless it is already in place.
    @Override
    public final void fillBuffer(long[] factor) {
        // The table lives in target: 256 rows of 8 words, allocated on first use. Row 1 holds a
        // copy of the factor, so comparing the factor with row 1 shows whether the table is
        // already built for it.
        long[][] table = (long[][]) this.target;
        if (table == null) {
            this.target = (long[][]) Array.newInstance(Long.TYPE, 256, 8);
        } else {
            long[] current = table[1];
            long diff = factor[0] ^ current[0] | 0L | factor[1] ^ current[1] | factor[2] ^ current[2]
                    | factor[3] ^ current[3] | factor[4] ^ current[4] | factor[5] ^ current[5]
                    | factor[6] ^ current[6];
            long last = factor[7];
            // Every word matches, so the existing table is kept and nothing is rebuilt.
            if ((diff | current[7] ^ last) == 0L) {
                return;
            }
        }
        // Row 1 becomes the factor and row 0 stays all zero. Row k will hold k times the factor.
        kotlin.reflect.jvm.a_2.e(factor, ((long[][]) this.target)[1]);
        // Each even row i is row i/2 shifted up one bit, and row i+1 is that row XOR row 1. For
        // example, row 2 is row 1 shifted, row 3 is row 2 ^ row 1, and row 4 is row 2 shifted.
        for (int i = 2; i < 256; i += 2) {
            long[][] rows = (long[][]) this.target;
            long[] half = rows[i >> 1];
            long[] row = rows[i];
            long word0 = half[0];
            long word1 = half[1];
            long word2 = half[2];
            long word3 = half[3];
            long word4 = half[4];
            long word5 = half[5];
            long word6 = half[6];
            long word7 = half[7];
            // The arithmetic shift turns bit 63 of word7 into all ones or all zeros. The bit that
            // leaves the 512-bit value is therefore folded back through 0x125 only when it was
            // set. 0x125 has bits 0, 2, 5 and 8 set, the same offsets that drainBuffer uses for
            // its carry.
            row[0] = (word0 << 1) ^ ((word7 >> 63) & 0x125L);
            // The logical shift carries the top bit of each lower word into the next word up.
            row[1] = (word1 << 1) | (word0 >>> 63);
            row[2] = (word2 << 1) | (word1 >>> 63);
            row[3] = (word3 << 1) | (word2 >>> 63);
            row[4] = (word4 << 1) | (word3 >>> 63);
            row[5] = (word5 << 1) | (word4 >>> 63);
            row[6] = (word6 << 1) | (word5 >>> 63);
            row[7] = (word7 << 1) | (word6 >>> 63);
            kotlin.reflect.jvm.a_2.a(row, rows[1], rows[i + 1]);
        }
    }

    public final void startImageSelection(Img Image, int position) {
        // Multi-select starts only when more than one image is allowed. It starts with a 50 ms
        // vibration.
        if (((Pix) this.target).limiter.getMaxCount() > 1) {
            ((Vibrator) ((Pix) this.target).getSystemService(Context.VIBRATOR_SERVICE)).vibrate(50);
            ((Pix) this.target).selectionMode = true;
            // The grow animation runs only for the first selection.
            if (((Pix) this.target).selectedImages.size() == 0 && ((Pix) this.target).sheetBehavior.getState() != 3) {
                ((Pix) this.target).countLayout.setVisibility(View.VISIBLE);
                Animation scaleAnimation = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, 1, 0.5f, 1, 0.5f);
                scaleAnimation.setFillAfter(true);
                scaleAnimation.setDuration(300);
                ((Pix) this.target).countLayout.startAnimation(scaleAnimation);
            }
            if (((Pix) this.target).selectedImages.contains(Image)) {
                ((Pix) this.target).selectedImages.remove(Image);
                ((Pix) this.target).adapter.setSelected(position, false);
                ((Pix) this.target).secondaryAdapter.setSelected(position, false);
            } else if (((Pix) this.target).limiter.getMaxCount() <= ((Pix) this.target).selectedImages.size()) {
                Toast.makeText(((Pix) this.target), String.format(ResourceUtils.getString(R.string.selection_limiter_pix, ((Pix) this.target)), Integer.valueOf(((Pix) this.target).selectedImages.size())), Toast.LENGTH_SHORT).show();
                return;
            } else {
                Image.setPosition(position);
                ((Pix) this.target).selectedImages.add(Image);
                ((Pix) this.target).adapter.setSelected(position, true);
                ((Pix) this.target).secondaryAdapter.setSelected(position, true);
            }
            ((Pix) this.target).hintLayout.setVisibility(View.GONE);
            ((Pix) this.target).rootLayout.setBackgroundColor(((Pix) this.target).accentColor);
            ((Pix) this.target).titleText.setText(ResourceUtils.getString(R.string.pix_selected, ((Pix) this.target)) + " " + ((Pix) this.target).selectedImages.size());
            ((Pix) this.target).countText.setText(String.valueOf(((Pix) this.target).selectedImages.size()));
            DrawableCompat.setTint(((Pix) this.target).tintTarget.getDrawable(), Color.parseColor("#ffffff"));
        }
    }

    public final void recordUncaughtException(com.google.firebase.crashlytics.internal.settings.a_2 settings, Thread thread, Throwable th) {
        com.google.firebase.crashlytics.internal.common.a_2 controller = (com.google.firebase.crashlytics.internal.common.a_2) this.target;
        // Locking the controller makes concurrent crashes record one at a time. The call blocks
        // until the task finishes, and errors from the wait are dropped so the handler still
        // returns.
        synchronized (controller) {
            Objects.toString(th);
            thread.getName();
            Log.isLoggable("FirebaseCrashlytics", 3);
            long currentTimeMillis = System.currentTimeMillis();
            Task task = controller.e.W(new UncaughtExceptionTask(controller, currentTimeMillis, th, thread, settings));
            try {
                Tasks.await(task);
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public final DhPublicKey x(ByteArrayInputStream stream) throws IOException {
        // This reads exactly as many bytes as the modulus needs. Both a 2048-bit and a 2047-bit
        // modulus give 256 bytes.
        byte[] bytes = new byte[((((DhParameters) this.target).p.bitLength() + 7) / 8)];
        CashfreeHolder.readFully(stream, bytes, 0, bytes.length);
        // Sign 1 makes the bytes read as an unsigned, non-negative number.
        return new DhPublicKey(new BigInteger(1, bytes), (DhParameters) this.target);
    }

    @Override
    public final Object createAssetPackManager() {
        Context context = ((p1_2) (ReportHolder) this.target).a();
        return new com.google.android.play.core.assetpacks.c0_2(context);
    }

    @Override
    public final void onConfirm() {
        StickerUtils.closeSticker((StickerActivity) target);
    }

    /**
     * Cancelling leaves the sticker open.
     */
    @Override
    public final void onCancel() {
    }

    @Override
    public final d2_2 g() {
        return ((e2_2) target).g();
    }

    @Override
    public final List getKeyframes() {
        return (List) target;
    }

    @Override
    public final boolean isStatic() {
        // The list counts as static only when it holds a single keyframe without interpolators.
        return ((List) target).size() == 1 && ((Keyframe) ((List) target).get(0)).hasNoInterpolators();
    }

    @Override
    public final com.google.gson.internal.c_2 m() {
        SecureRandom secureRandom = (SecureRandom) target;
        RandomSourceFactory digestRandom = new RandomSourceFactory(secureRandom);
        RandomOutput outputGenerator = digestRandom.createOutput();
        return new com.google.gson.internal.c_2(outputGenerator, digestRandom, 10);
    }

    public EncodingOutput createDerStream() {
        return new EncodingOutput((OutputStream) this.target, 0);
    }

    public EncodingOutput createDlStream() {
        return new EncodingOutput((OutputStream) this.target, 1);
    }

    /**
     * The match is case-sensitive. "DER" and "DL" get an EncodingOutput with mode 0 or 1. Any
     * other name falls back to a plain writer of kind 24 over the same stream.
     */
    public static TaskDispatcher createEncoder(OutputStream outputStream, String str) {
        if (str.equals("DER")) {
            return new EncodingOutput(outputStream, 0);
        }
        if (str.equals("DL")) {
            return new EncodingOutput(outputStream, 1);
        }
        return new TaskDispatcher(outputStream, 24);
    }

    public final void writeByte(int value) throws IOException {
        ((OutputStream) this.target).write(value);
    }

    public final void writeBytes(byte[] bytes, int offset, int length) throws IOException {
        ((OutputStream) this.target).write(bytes, offset, length);
    }

    public final void writeEnumeration(Enumeration enumeration) throws IOException {
        while (enumeration.hasMoreElements()) {
            writePrimitive(((Encodable) enumeration.nextElement()).toASN1Primitive(), true);
        }
    }

    /**
     * The order is tag (if withTag), then length, then the raw bytes.
     */
    public final void writeOctets(byte[] bytes, int tag, boolean withTag) throws IOException {
        if (withTag) {
            writeByte(tag);
        }
        writeLength(bytes.length);
        writeBytes(bytes, 0, bytes.length);
    }

    public final void writeSequence(boolean withTag, int tag, Encodable[] pair) throws IOException {
        if (withTag) {
            writeByte(tag);
        }
        // This writes the indefinite-length form: a 0x80 length byte, the elements, then two zero
        // bytes ending the contents.
        writeByte(128);
        for (Encodable pair2 : pair) {
            writePrimitive(pair2.toASN1Primitive(), true);
        }
        writeByte(0);
        writeByte(0);
    }

    /**
     * Here tagClass carries the tag number and tagId the bits OR-ed into the first byte. Numbers
     * below 31 fit in that byte. Otherwise the first byte ends in 31 and the number follows in
     * base 128.
     */
    public final void writeIdentifier(int tagId, int tagClass, boolean withTag) throws IOException {
        if (withTag) {
            int identifier = tagId | tagClass;
            if (tagClass < 31) {
                writeByte(identifier);
                return;
            }
            writeByte(tagId | 31);
            if (tagClass < 128) {
                writeByte(tagClass);
                return;
            }
            // Five bytes of 7 bits each cover any 32-bit number. Every byte except the last has
            // its high bit set. For example, 200 is written as 0x81 0x48.
            byte[] encoded = new byte[5];
            int length = encoded.length - 1;
            encoded[length] = (byte) (tagClass & 127);
            do {
                tagClass >>= 7;
                length--;
                encoded[length] = (byte) ((tagClass & 127) | 128);
            } while (tagClass > 127);
            writeBytes(encoded, length, encoded.length - length);
        }
    }

    /**
     * Up to 127 the length fits in a single byte. Above that, the first byte is 0x80 plus the byte
     * count, followed by the length big-endian. For example, 300 becomes 0x82 0x01 0x2C and 128
     * becomes 0x81 0x80.
     */
    public final void writeLength(int length) throws IOException {
        if (length > 127) {
            int byteCount = 1;
            int remaining = length;
            while (true) {
                remaining >>>= 8;
                if (remaining == 0) {
                    break;
                }
                byteCount++;
            }
            writeByte((byte) (byteCount | 128));
            for (int shift = (byteCount - 1) * 8; shift >= 0; shift -= 8) {
                writeByte((byte) (length >> shift));
            }
            return;
        }
        writeByte((byte) length);
    }

    /**
     * A null element is rejected with an IOException instead of being skipped.
     */
    public final void writeObject(Encodable encodable) throws IOException {
        if (encodable != null) {
            writePrimitive(encodable.toASN1Primitive(), true);
        } else {
            throw new IOException("null object detected");
        }
    }

    public void writePrimitive(Primitive primitive, boolean withTag) throws IOException {
        primitive.encode(this, withTag);
    }

    // Multiplies the value in place by the factor whose table was built in fillBuffer.
    @Override
    public final void drainBuffer(long[] value) {
        // fillBuffer must have built the table first, since target is read as long[8][] rows. The
        // value is read byte by byte from its top byte (the high byte of value[7]) down to byte 0.
        long[] result = new long[8];
        kotlin.reflect.jvm.a_2.e(((long[][]) this.target)[((int) (value[7] >>> 56)) & 255], result);
        for (int i = 62; i >= 0; i--) {
            long word0 = result[0];
            long word1 = result[1];
            long word2 = result[2];
            long word3 = result[3];
            long word4 = result[4];
            long word5 = result[5];
            long word6 = result[6];
            long word7 = result[7];
            // The 8 bits pushed out of the top by the 8-bit shift come back in through shifts of
            // 0, 2, 5 and 8. These are XORed rather than ORed because carry << 5 and carry << 8
            // overlap the other terms.
            long carry = word7 >>> 56;
            result[0] = (word0 << 8) ^ carry ^ (carry << 2) ^ (carry << 5) ^ (carry << 8);
            result[1] = (word1 << 8) | (word0 >>> 56);
            result[2] = (word2 << 8) | (word1 >>> 56);
            result[3] = (word3 << 8) | (word2 >>> 56);
            result[4] = (word4 << 8) | (word3 >>> 56);
            result[5] = (word5 << 8) | (word4 >>> 56);
            result[6] = (word6 << 8) | (word5 >>> 56);
            result[7] = (word7 << 8) | (word6 >>> 56);
            // For i = 62 this picks word 7, shift 48. For i = 0 it picks word 0, shift 0. Each
            // step adds the table row for that byte to the shifted result.
            kotlin.reflect.jvm.a_2.a(((long[][]) this.target)[((int) (value[i >>> 3] >>> ((i & 7) << 3))) & 255], result, result);
        }
        // The product overwrites the caller's array, so the input value does not survive the call.
        kotlin.reflect.jvm.a_2.e(result, value);
    }

    @Override
    public final Object z(AnnotatedMember annotatedMember) {
        return ((d0_2) this.target).d.P(annotatedMember);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
