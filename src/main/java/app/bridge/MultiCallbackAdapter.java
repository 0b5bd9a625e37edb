/*
 * Gathers many unrelated callback roles behind one class. The int type given at construction
 * selects a branch in each switching method, so an instance acts in one role. Examples are turning
 * a document or an envelope into bytes, setting Sentry Android options, resetting hint objects, or
 * reacting to a task failure. The methods without a switch behave identically for every instance.
 * The final type is the only state, so an instance never changes role after construction.
 */
package app.bridge;

import android.os.SystemClock;

import app.crypto.ObjectConsumer;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.elrevik.common.models.videodetail.SupportGiftList;

import config.AppConfig;

import data.Descriptor;

import app.data.StickerEditorRef;

import envelopes.Envelope;

import executors.ExecutorHolder;

import io.persona3.android.pms.ads.models.Environment;
import io.sentry.android.core.SentryAndroidOptions;
import io.sentry.android.core.h0_2;
import io.sentry.android.core.q0_2;
import io.sentry.d2_2;
import io.sentry.n1_2;
import io.sentry.t0_2;
import io.sentry.SentryOptions;
import io.sentry.y1_2;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.StringWriter;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;

import keys.Receiver;

import org.jalnefen.inputmethod.payboard.architecture.viewmodel.ChatViewModel;
import org.jalnefen.inputmethod.payboard.chat.ui.fragments.ChatFragment;
import org.jalnefen.inputmethod.payboard.ui.create_post.AddTagActivity;
import org.jalnefen.inputmethod.payboard.ui.dashboard.home.HomeParentFragment;
import org.jalnefen.inputmethod.payboard.ui.earnings.SetMPinFragment;
import org.jalnefen.inputmethod.payboard.ui.native_detail_screen.GiftListListener;
import org.jalnefen.inputmethod.payboard.ui.registration.AuthenticationWhatsAppFragment;
import org.jalnefen.inputmethod.payboard.utils.OnDoneListener;

import com.google.android.datatransport.Transformer;

import settings.PayBoardSettings;

import app.receiver.SmsBroadcastReceiver;

import stickers.StickerHolder;

import kotlin.jvm.internal.Intrinsics;

import okio.Options;
import okio.Source;

import util.Document;

/**
 * As a Play services task's failure listener, type 18 (a chat message write) ignores the failure
 * and type 19 (the last known location of the tag screen) prints it.
 * Like the dispatch adapter, behavior per method is picked by type set at construction.
 */
public final class MultiCallbackAdapter implements ObjectConsumer, Transformer, Continuation, y1_2, t0_2, io.sentry.util.HintUtils.SentryConsumer, io.sentry.transport.h_2, io.sentry.util.b_2, Receiver, GiftListListener, OnFailureListener, OnDoneListener, OnSuccessListener {
    public final int type;

    public MultiCallbackAdapter(int i) {
        this.type = i;
    }

    /**
     * The screen object, Options and Source are ignored; only the type is kept.
     */
    public MultiCallbackAdapter(SupportScreenComposables supportScreenComposables, Options options, Source source, int i) {
        this.type = i;
    }

    @Override
    public void accept(Object obj) {
        // Only types 6 and 10 to 13 touch obj; any other type returns at once. A hint of the wrong
        // class throws ClassCastException.
        switch (this.type) {
            case 6: {
                // Gives the h0_2 object a new CountDownLatch with count 1 and clears its a and b
                // flags, so it can be awaited afresh.
                h0_2 countDownHint = (h0_2) obj;
                Charset charset = n1_2.g;
                countDownHint.c = new CountDownLatch(1);
                countDownHint.a = false;
                countDownHint.b = false;
                return;
            }
            // Types 10 and 13 call b(false) on an i_2 hint; types 11 and 12 call c(true) on an f_2
            // hint.
            case 10:
                ((io.sentry.hints.i_2) obj).b(false);
                return;
            case 11:
                ((io.sentry.hints.f_2) obj).c(true);
                return;
            case 12:
                ((io.sentry.hints.f_2) obj).c(true);
                return;
            case 13:
                ((io.sentry.hints.i_2) obj).b(false);
                return;
            default:
                return;
        }
    }

    @Override
    public Object apply(Object obj) {
        // Type 0 treats obj as a Document; every other type treats it as an Envelope, so the wrong
        // class raises ClassCastException.
        switch (this.type) {
            case 0: {
                Document document = (Document) obj;
                // The getClass calls here only act as null checks: they throw NullPointerException
                // when the reference is null.
                ExecutorHolder.INSTANCE.getClass();
                StickerEditorRef stickerEditorRef = StickerHolder.editor;
                stickerEditorRef.getClass();
                StringWriter stringWriter = new StringWriter();
                // An IOException is swallowed, so the result holds whatever text was written
                // before the failure, possibly nothing.
                try {
                    stickerEditorRef.writeValue(document, stringWriter);
                } catch (IOException unused) {
                }
                // Text is encoded as UTF-8, so an ASCII-only result of 12 characters gives 12
                // bytes.
                return stringWriter.toString().getBytes(Charset.forName("UTF-8"));
            }
            default: {
                Envelope envelope = (Envelope) obj;
                envelope.getClass();
                PayBoardSettings payBoardSettings = com.google.firebase.messaging.q_2.a;
                payBoardSettings.getClass();
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                // As with the document branch, a write failure is swallowed and the bytes written
                // so far, possibly none, are returned.
                try {
                    payBoardSettings.write(envelope, byteArrayOutputStream);
                } catch (IOException unused2) {
                }
                return byteArrayOutputStream.toByteArray();
            }
        }
    }

    @Override
    public void b(SentryOptions sentryOptions) {
        // Only type 4 changes the options. Every other type just casts to SentryAndroidOptions,
        // which throws ClassCastException for plain SentryOptions, and returns.
        switch (this.type) {
            case 4: {
                SentryAndroidOptions sentryAndroidOptions = (SentryAndroidOptions) sentryOptions;
                Intrinsics.checkNotNullParameter(sentryAndroidOptions, "options");
                sentryAndroidOptions.setDsn("YOUR_SENTRY_DSN");
                sentryAndroidOptions.setEnableUserInteractionTracing(true);
                sentryAndroidOptions.setAttachScreenshot(true);
                sentryAndroidOptions.setAttachViewHierarchy(true);
                // One Double is shared by error and trace sampling, keeping about a quarter of
                // events and transactions. Profiling samples half of the traced transactions.
                Double sampleRate = 0.25;
                sentryAndroidOptions.setSampleRate(sampleRate);
                sentryAndroidOptions.setTracesSampleRate(sampleRate);
                sentryAndroidOptions.setProfilesSampleRate(0.5);
                Environment environment = AppConfig.environment;
                // A null AppConfig.environment passes null, leaving Sentry's environment unset.
                sentryAndroidOptions.setEnvironment(environment != null ? environment.toString() : null);
                sentryAndroidOptions.setSendDefaultPii(true);
                return;
            }
            default: {
                SentryAndroidOptions sentryAndroidOptions = (SentryAndroidOptions) sentryOptions;
                d2_2 instance = q0_2.a;
                return;
            }
        }
    }

    @Override
    public void onGiftListLoaded(SupportGiftList supportGiftList) {
        // Ignores type. A null list leaves the value already stored in the static
        // ChatViewModel.supportGiftList in place, and that value is shared process-wide.
        int i = ChatFragment.INITIAL_STATE;
        if (supportGiftList != null) {
            ChatViewModel.supportGiftList = supportGiftList;
        }
    }

    @Override
    public String describe(Descriptor descriptor) {
        // Prefers the label and falls back to the value's text, e.g. label null and value 42 gives
        // "42". A null label with a null value throws NullPointerException.
        String str = descriptor.label;
        return str == null ? descriptor.value.toString() : str;
    }

    @Override
    public void invoke(Object obj) {
        // Every branch passes obj to b_2.v and then executes throw null, so invoke never returns
        // normally.
        switch (this.type) {
            case 0:
                com.fasterxml.jackson.databind.node.b_2.v(obj);
                throw null;
            case 1:
                com.fasterxml.jackson.databind.node.b_2.v(obj);
                throw null;
            default:
                com.fasterxml.jackson.databind.node.b_2.v(obj);
                throw null;
        }
    }

    @Override
    public void onFailure(Exception exc) {
        // Type 18 only null-checks the exception and type 19 prints it. Type 22 ignores it, and
        // any other type null-checks it; none rethrows.
        switch (this.type) {
            case 18:
                Intrinsics.checkNotNullParameter(exc, "it");
                return;
            case 19: {
                int i = AddTagActivity.DEFAULT_VALUE;
                // Prints the stack trace to standard error.
                exc.printStackTrace();
                return;
            }
            case 22: {
                int i3 = SetMPinFragment.DEFAULT_ZERO;
                int i4 = SmsBroadcastReceiver.code;
                return;
            }
            default: {
                int i5 = AuthenticationWhatsAppFragment.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(exc, "e");
                int i2 = SmsBroadcastReceiver.code;
                return;
            }
        }
    }

    @Override
    public void onSuccess(Object obj) {
        // The cast expects a null or Void task result; apart from that, the method only reads two
        // static fields.
        Void r2 = (Void) obj;
        int i = SetMPinFragment.DEFAULT_ZERO;
        int i2 = SmsBroadcastReceiver.code;
    }

    @Override
    public Object then(Task task) {
        // Never inspects the task and always returns the boxed Integer 403, whatever the task's
        // outcome.
        Object value = com.google.firebase.messaging.k.c;
        return 403;
    }

    @Override
    public long v() {
        int i = io.sentry.android.core.a_2.y;
        // Milliseconds since boot from SystemClock.uptimeMillis, which does not count time in deep
        // sleep.
        return SystemClock.uptimeMillis();
    }

    @Override
    public void onDone() {
        // Only reads HomeParentFragment.homeTabs and has no other effect.
        ArrayList arrayList = HomeParentFragment.homeTabs;
    }

    @Override
    public Object f() {
        // Returns null for every type; h below does nothing.
        return null;
    }

    @Override
    public void h(Class cls, Object obj) {
    }
}
