/*
 * Bundles several unrelated roles in one class: the mode a set by the constructor picks the role,
 * and the shared slots c, d and b hold that role's state. One role signs and verifies with
 * elliptic-curve keys after init has stored a key in c and a signing flag in b. Another keeps a
 * lock in c and a lazy queue in d, where k adds completion listeners and l drains them. Other
 * roles toggle a noisy-audio receiver, print comma-separated indexes, run a chain hook, format a
 * host with a scheme, or manage an update listener on the singleton from g.
 */
package com.google.android.exoplayer2;

import android.app.Activity;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Handler;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;
import com.money91.R;

import java.math.BigInteger;
import java.security.SecureRandom;
import java.util.ArrayDeque;
import java.util.Map;
import java.util.Objects;
import java.util.Queue;

import app.bridge.StubCallback;
import chain.ChainHook;
import chain.ChainStep;
import chat.AmountTextWatcher;
import app.chat.util.CashfreeHolder;
import curve.CurveConstants;
import curve.PointMultiplier;
import curve.PublicKeyInfo;
import install.StateListener;
import listeners.ListenerRegistry;
import org.bouncycastle.crypto.DataLengthException;
import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;
import org.jalnefen.inputmethod.payboard.utils.AppUtils;
import org.jalnefen.inputmethod.payboard.utils.ForceUpdateCallback;
import org.jalnefen.inputmethod.payboard.utils.PlayerViewHolder;
import org.jalnefen.inputmethod.payboard.utils.StringResultCallback;
import org.jalnefen.inputmethod.payboard.utils.SwitchingClickListener;
import params.AsymmetricKey;
import params.DomainParams;
import params.KeyParams;
import params.PrivateKeyParams;
import params.PublicKeyParams;
import params.RandomParams;
import provider.RetrofitProvider;
import schema.FieldRef;
import tasks.CompletionListener;
import tasks.TaskExecutor;
import tasks.TaskExecutors;
import tasks.TaskListener;
import app.background.StringResolver;
import values.ValueNode;
import visit.IndexPrinter;
import visit.IndexVisitor;
import visit.VisitContext;

public final class b_2 implements IndexVisitor, ChainStep, ChainHook, dsa.k {

    /**
     * Shared instance handed out by g; null until g is first called.
     */
    public static b_2 j_2;
    /**
     * Mode fixed at construction; the int constructor branches on it and toString treats mode 4
     * specially.
     */
    public final int a;
    /**
     * Role slot holding a context, lock object, StringBuilder, map, host, key parameters, update
     * manager or hook, depending on the role in use.
     */
    public Object c;
    /**
     * Role flag: receiver registered, first index pending, drain running, signing mode, https
     * scheme or run-after order.
     */
    public boolean b;
    public Object d;

    /**
     * Mode 2 gets a fresh lock object in c for k and l, mode 7 leaves every field at its default,
     * mode 9 clears b, and any other mode clears c, b and d.
     */
    public b_2(int i) {
        this.a = i;
        if (i != 2) {
            if (i != 7) {
                if (i != 9) {
                    this.c = null;
                    this.b = false;
                    this.d = null;
                    return;
                } else {
                    this.b = false;
                    return;
                }
            }
            return;
        }
        this.c = new Object();
    }

    /**
     * Mode 0 keeps the application context in c and a receiver built from this, the handler and
     * the listener in d, for j to toggle.
     */
    public b_2(Context context, Handler handler, n0_2 listener) {
        this.a = 0;
        this.c = context.getApplicationContext();
        this.d = new a_2(this, handler, listener);
    }

    /**
     * Mode 4: toString prints the host in c and uses b to choose https; the extra string in d is
     * not printed.
     */
    public b_2(String host, String extra, boolean secure) {
        this.a = 4;
        this.c = host;
        this.d = extra;
        this.b = secure;
    }

    /**
     * Mode 3: b starts true so the first index gets no leading separator.
     */
    public b_2(IndexPrinter printer, StringBuilder sb) {
        this.a = 3;
        this.d = printer;
        this.c = sb;
        this.b = true;
    }

    /**
     * Stores first in d and second in c; e passes the target first and the hook second, so the
     * mode 6 copy keeps the same hook and flag.
     */
    public b_2(int i, Object first, boolean flag, Object second) {
        this.a = i;
        this.d = first;
        this.c = second;
        this.b = flag;
    }

    public b_2(com.fasterxml.jackson.databind.util.b_2 source) {
        this.a = 8;
        this.d = source;
        this.b = false;
    }

    /**
     * Creates the mode 9 instance on the first call and returns that object afterwards.
     */
    public static b_2 g() {
        if (j_2 == null) {
            j_2 = new b_2(9);
        }
        return j_2;
    }

    /**
     * Shows a Snackbar that stays until dismissed, with an Install action whose listener receives
     * holder and the value 1.
     */
    public static void a(b_2 holder, View view) {
        Snackbar.make(view, StringResolver.getString(R.string.new_app_is_ready, PayBoardIndicApplication.getInstance()), Snackbar.LENGTH_INDEFINITE).setAction("Install", new SwitchingClickListener(holder, 1)).setActionTextColor(PayBoardIndicApplication.getInstance().getResources().getColor(R.color.purple_500)).show();
    }

    /**
     * Puts the node's value, converted with flag b, into the map in c under the field's key; a
     * repeated key overwrites the old value.
     */
    @Override
    public final Object A(FieldRef field, Object value, Object unused) {
        ((Map) this.c).put(field.key(), ((ValueNode) value).toValue(this.b));
        return null;
    }

    /**
     * For indexes 2, 5 and 7 the builder in c gains 2, 5, 7 with a comma and space only between
     * them.
     */
    @Override
    public final void b(int index, VisitContext context) {
        boolean first = this.b;
        if (first) {
            this.b = false;
        } else {
            ((StringBuilder) this.c).append(", ");
        }
        ((StringBuilder) this.c).append(index);
    }

    /**
     * Needs init with forSigning true. The message bytes become an unsigned integer e that must be
     * below the order n of the key in c.
     */
    @Override
    public final BigInteger[] c(byte[] message) {
        if (!this.b) {
            throw new IllegalStateException("not initialised for signing");
        }
        BigInteger order = getOrder();
        BigInteger digest = new BigInteger(1, message);
        PrivateKeyParams privateKey = (PrivateKeyParams) ((KeyParams) this.c);
        if (digest.compareTo(order) >= 0) {
            throw new DataLengthException("input too large for ECNR key");
        }
        com.google.gson.internal.c_2 keyPair;
        BigInteger r;
        // Draws a fresh ephemeral key until the r component is non-zero.
        do {
            DomainParams domain = privateKey.domain;
            SecureRandom secureRandom = (SecureRandom) this.d;
            domain.order.bitLength();
            // Reached only when RandomParams carried a null random; the registry default is used
            // instead.
            if (secureRandom == null) {
                secureRandom = org.bouncycastle.crypto.CryptoServicesRegistrar.getSecureRandom();
            }
            BigInteger domainOrder = domain.order;
            int bitLength = domainOrder.bitLength();
            // Nonces k are drawn at the order's bit length and rejected unless 1 ≤ k < n and
            // RetrofitProvider.weight(k) reaches a quarter of that length; a 256-bit order gives
            // 64.
            int minWeight = bitLength >>> 2;
            BigInteger k;
            do {
                k = org.bouncycastle.util.BigIntegers.createRandomBigInteger(bitLength, secureRandom);
            } while (k.compareTo(CurveConstants.ONE) < 0 || k.compareTo(domainOrder) >= 0 || RetrofitProvider.weight(k) < minWeight);
            PublicKeyInfo point = new PointMultiplier(0).multiply(domain.generator, k);
            keyPair = new com.google.gson.internal.c_2(new PublicKeyParams(point, domain), new PrivateKeyParams(k, domain), 10);
            PublicKeyInfo publicPoint = ((PublicKeyParams) (AsymmetricKey) keyPair.c).point;
            publicPoint.checkNormalized();
            // r is the normalized x coordinate of the ephemeral point plus e, mod n; a zero r
            // restarts the loop with a new k.
            r = publicPoint.x.toBigInteger().add(digest).mod(order);
        } while (r.equals(CurveConstants.ZERO));
        // s = (k − r × private scalar) mod n, using the ephemeral half in b of the pair and the
        // key in c.
        return new BigInteger[]{r, ((PrivateKeyParams) (AsymmetricKey) keyPair.b).scalar.subtract(r.multiply(privateKey.scalar)).mod(order)};
    }

    @Override
    public final BigInteger getOrder() {
        return ((KeyParams) this.c).domain.order;
    }

    /**
     * Registers a listener wrapping this and the view under the manager's lock, then the
     * registry's lock, before running f; i later removes the same listener from d.
     */
    public final void h(Activity activity, final View view, StringResultCallback callback) {
        AmountTextWatcher updateManager = com.fasterxml.jackson.annotation.f0_2.n(PayBoardIndicApplication.getInstance());
        this.c = updateManager;
        PlayerViewHolder playerViewHolder = new PlayerViewHolder(this, view);
        this.d = playerViewHolder;
        synchronized (updateManager) {
            ListenerRegistry registry = updateManager.registry;
            synchronized (registry) {
                registry.logger.log("registerListener");
                registry.listeners.add(playerViewHolder);
                registry.update();
            }
        }
        f(activity, view, callback);
    }

    /**
     * Does nothing until h has set c; otherwise it starts the version fetch and queues the
     * completion listener on the task before calling n.
     */
    public final void f(Activity activity, final View view, StringResultCallback callback) {
        AmountTextWatcher amountTextWatcher = (AmountTextWatcher) this.c;
        if (amountTextWatcher != null) {
            com.fasterxml.jackson.databind.ser.impl.j task = amountTextWatcher.requestUpdateInfo();
            AppUtils.fetchAppVersion(new ForceUpdateCallback(this, task, activity, view, callback));
            StubCallback stubCallback = new StubCallback(callback, 0);
            TaskExecutor executor = TaskExecutors.DEFAULT;
            ((b_2) task.d).k(new CompletionListener(executor, stubCallback));
            task.n();
        }
    }

    /**
     * Takes the same two locks as h; does nothing when c is null.
     */
    public final void i() {
        AmountTextWatcher amountTextWatcher = (AmountTextWatcher) this.c;
        if (amountTextWatcher != null) {
            StateListener listener = (StateListener) this.d;
            synchronized (amountTextWatcher) {
                ListenerRegistry registry = amountTextWatcher.registry;
                synchronized (registry) {
                    registry.logger.log("unregisterListener");
                    if (listener == null) {
                        throw new NullPointerException("Unregistered Play Core listener should not be null.");
                    }
                    registry.listeners.remove(listener);
                    registry.update();
                }
            }
        }
    }

    /**
     * For signing, a RandomParams wrapper supplies both the random for d and the private key,
     * while a bare key gets the registry default; verifying stores only the public key and leaves
     * d as it was.
     */
    @Override
    public final void init(boolean forSigning, org.bouncycastle.crypto.CipherParameters parameters) {
        this.b = forSigning;
        KeyParams key;
        if (forSigning) {
            if (parameters instanceof RandomParams) {
                RandomParams randomParams = (RandomParams) parameters;
                this.d = randomParams.random;
                this.c = (PrivateKeyParams) randomParams.parameters;
                return;
            }
            this.d = org.bouncycastle.crypto.CryptoServicesRegistrar.getSecureRandom();
            key = (PrivateKeyParams) parameters;
        } else {
            key = (PublicKeyParams) parameters;
        }
        this.c = key;
    }

    /**
     * b tracks registration, so repeated calls with the same value do nothing and
     * unregisterReceiver never gets a receiver that is not registered.
     */
    public final void j(boolean enabled) {
        if (enabled && !this.b) {
            ((Context) this.c).registerReceiver((a_2) this.d, new IntentFilter("android.media.AUDIO_BECOMING_NOISY"));
            this.b = true;
        } else if (!enabled && this.b) {
            ((Context) this.c).unregisterReceiver((a_2) this.d);
            this.b = false;
        }
    }

    /**
     * Requires the lock in c, so it works only for mode 2; the ArrayDeque is created on first use.
     */
    public final void k(CompletionListener listener) {
        synchronized (this.c) {
            if ((Queue) this.d == null) {
                this.d = new ArrayDeque<>();
            }
            ((Queue) this.d).add(listener);
        }
    }

    /**
     * b marks a drain in progress: a second caller returns at once, and the running loop also runs
     * whatever that caller queued.
     */
    public final void l(com.fasterxml.jackson.databind.ser.impl.j task) {
        synchronized (this.c) {
            if ((Queue) this.d == null || this.b) {
                return;
            }
            this.b = true;
        }
        // Runs queued listeners one by one outside the lock until the queue is empty.
        while (true) {
            TaskListener listener;
            synchronized (this.c) {
                // Each listener is removed as it is taken, so it runs once, and it runs outside
                // the lock so it can call k without blocking.
                listener = (TaskListener) ((Queue) this.d).poll();
                if (listener == null) {
                    this.b = false;
                    return;
                }
            }
            ((CompletionListener) listener).onComplete(task);
        }
    }

    /**
     * Needs init with forSigning false; a message integer with more bits than the order raises
     * DataLengthException.
     */
    @Override
    public final boolean d(BigInteger r, BigInteger s, byte[] message) {
        if (!this.b) {
            PublicKeyParams publicKey = (PublicKeyParams) ((KeyParams) this.c);
            BigInteger order = publicKey.domain.order;
            int bitLength = order.bitLength();
            BigInteger digest = new BigInteger(1, message);
            boolean valid = false;
            BigInteger recovered = null;
            if (digest.bitLength() <= bitLength) {
                DomainParams domain = publicKey.domain;
                BigInteger domainOrder = domain.order;
                PublicKeyInfo point;
                // r must be in [1, n) and s in [0, n), and the combined point must not be
                // infinity; otherwise recovered stays null and the result is false.
                if (r.compareTo(CurveConstants.ONE) >= 0 && r.compareTo(domainOrder) < 0 && s.compareTo(CurveConstants.ZERO) >= 0 && s.compareTo(domainOrder) < 0 && !(point = CashfreeHolder.multiplyAndAdd(domain.generator, s, publicKey.point, r).normalize()).isInfinity()) {
                    point.checkNormalized();
                    // If multiplyAndAdd gives s·G + r·Q, a signature from c yields k·G here, so r
                    // minus x gives back e mod n.
                    recovered = r.subtract(point.x.toBigInteger()).mod(domainOrder);
                }
                if (recovered != null && recovered.equals(digest.mod(order))) {
                    valid = true;
                }
                return valid;
            }
            throw new DataLengthException("input too large for ECNR key.");
        }
        throw new IllegalStateException("not initialised for verifying");
    }

    /**
     * A set b runs the hook after handing target a mode 6 copy with the same hook and flag; a
     * clear b runs it before.
     */
    @Override
    public final void e(com.facebook.w_2 target) {
        ChainHook hook = (ChainHook) this.c;
        boolean runAfter = this.b;
        Objects.requireNonNull(target);
        if (!runAfter) {
            hook.e(target);
        }
        target.o(new b_2(6, target, runAfter, hook));
        if (runAfter) {
            hook.e(target);
        }
    }

    /**
     * Mode 4 yields http or https, then ://, then the host in c.
     */
    @Override
    public final String toString() {
        switch (this.a) {
            case 4:
                StringBuilder sb = new StringBuilder();
                sb.append("http");
                sb.append(this.b ? "s" : "");
                sb.append("://");
                sb.append((String) this.c);
                return sb.toString();
            default:
                return super.toString();
        }
    }
}
