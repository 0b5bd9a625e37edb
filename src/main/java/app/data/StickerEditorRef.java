/*
 * Bundles many unrelated interface implementations around one untyped state field. Among them: it
 * sends log requests through a lazily fetched ComponentHolder, and generates Diffie-Hellman key
 * pairs from parameters stored by k. It also writes JSON with a stored encoder config, wraps a
 * converter's result in Optional, records loaded ads and forwards reward callbacks. Listen and
 * unlisten requests for database queries go over a connection taken from state. Most constructors
 * only set state, while the key constructor checks a public key array before storing it.
 */
package app.data;

import okhttp3.ResponseBody;

import android.content.Context;

import ads.AdLoadListener;

import camera.CameraButtonHolder;

import com.fasterxml.jackson.databind.introspect.AnnotatedMember;
import com.fasterxml.jackson.databind.introspect.c0_2;
import com.fasterxml.jackson.databind.introspect.d0_2;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import core.ListenContainer;
import core.ListenProvider;
import core.Tag;
import core.WriteTreeRef;

import dh.DhKeyHelper;
import dh.DhPublicKey;

import java.io.IOException;
import java.io.Writer;
import java.lang.ref.SoftReference;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Map;
import java.util.Optional;

import json.JsonEncoderConfig;
import app.encoding.json.JsonValueWriter;

import listening.ListenQuerySpec;
import listening.OutstandingListen;

import logging.LogWrapper;


import org.jalnefen.inputmethod.payboard.ui.dashboard.ViewUtils;

import permissions.PermissionUtils;

import watcher.AmountTextWatcher;

import app.home.ActionClickListener;

import retrofit2.Converter;

import runtime.RuntimeComponent;

/**
 * Holds the sticker maker screen for its colour picker: ColorPickerAdapter keeps it as its
 * listener, and a colour tap (com.fentaro.stickermaker.ClickHandler kind 0) reads the
 * CreateStickerActivity from state.
 * What state holds depends on the constructor or setter used. Each method casts it to the type it
 * needs and throws ClassCastException when it holds something else.
 */
public final class StickerEditorRef implements c0_2, Continuation, ListenProvider, AdLoadListener, OnUserEarnedRewardListener,
        keygen.KeyPairGenerator, CameraButtonHolder, Converter {
    /**
     * sendLog fills this lazily when null and createHelper rejects null; the other methods use it
     * as it is.
     */
    public Object state;

    public StickerEditorRef() {
    }

    public final void sendLog(String str, HashMap map, PermissionUtils permissionUtils, app.callback2.ErrorCallback errorCallback) {
        // The address is built from three parts. TEST picks the test host and adds a billpay/
        // segment; any other value picks the production host with no extra segment, and
        // sdk-util-log? always comes last. str must be non-null because str.equals is also called.
        String strAppendTwo = app.background.StringResolver.appendTwo(new StringBuilder().append("TEST".equals(str) ? "https://test.cashfree.com/" : "https://www.cashfree.com/"), str.equals("TEST") ? "billpay/" : "", "sdk-util-log?");
        // The shared ComponentHolder is fetched on first use and kept in state for later calls.
        if (((app.payment.ComponentHolder) this.state) == null) {
            this.state = app.payment.ComponentHolder.getInstance();
        }
        ((app.payment.ComponentHolder) this.state).executeRequest(strAppendTwo, new HashMap(), map, (callback.SuccessCallback) (Object) permissionUtils, errorCallback);
    }

    /**
     * The argument is not kept, so state stays null.
     */
    public StickerEditorRef(ActionClickListener clickListener) {
    }

    /**
     * state must hold a Context; a null state raises IllegalStateException naming the Context
     * class.
     */
    public final RuntimeComponent createHelper() {
        Context context = (Context) this.state;
        if (context == null) {
            throw new IllegalStateException(Context.class.getCanonicalName() + " must be set");
        }
        return new RuntimeComponent(context);
    }

    public StickerEditorRef(HashSet hashSet) {
        initSet(hashSet);
    }

    public StickerEditorRef(kotlin.reflect.jvm.internal.impl.descriptors.c_2 descriptor) {
        this.state = descriptor;
    }

    /**
     * The argument is not kept, so state stays null.
     */
    public StickerEditorRef(AmountTextWatcher amountTextWatcher) {
    }

    public StickerEditorRef(int kind) {
        initByKind(kind);
    }

    public StickerEditorRef(Object obj) {
        this.state = obj;
    }

    public StickerEditorRef(keys.KeyParameters params, byte[][] publicKey) {
        if (params == null) {
            throw new NullPointerException("params == null");
        }
        boolean hasNull = false;
        int index = 0;
        while (true) {
            // The null scan covers every row before the size checks, so a null row gives
            // NullPointerException even when the row count is also wrong.
            if (index < publicKey.length) {
                if (publicKey[index] == null) {
                    hasNull = true;
                    break;
                }
                index++;
            } else {
                break;
            }
        }
        if (hasNull) {
            throw new NullPointerException("publicKey byte array == null");
        }
        // Example: with keyCount 3 and keyLength 32, only three non-null rows of 32 bytes each
        // pass.
        if (publicKey.length != params.keyCount) {
            throw new IllegalArgumentException("wrong publicKey size");
        }
        for (int i = 0; i < publicKey.length; i++) {
            if (publicKey[i].length != params.keyLength) {
                throw new IllegalArgumentException("wrong publicKey format");
            }
        }
        this.state = resources.StringResolver.copy(publicKey);
    }

    // Selects the held state by kind; unknown kinds leave it unset.
    private void initByKind(int kind) {
        switch (kind) {
            case 17:
                initSet(new HashSet());
                break;
            case 18:
                // The SoftReference lets the garbage collector clear the three-slot array.
                this.state = new SoftReference(new String[3]);
                break;
            case 21:
                this.state = new Hashtable();
                break;
            default:
                // Kind 2 is only handled in this nested switch: the SDK is initialized first, then
                // a private SharedPreferences file is stored.
                switch (kind) {
                    case 2:
                        HashSet hashSet = com.facebook.k.a;
                        ViewUtils.ensureSdkInitialized();
                        this.state = com.facebook.k.h.getSharedPreferences("com.facebook.AccessTokenManager.SharedPreferences", Context.MODE_PRIVATE);
                        break;
                }
                break;
        }
    }

    private void initSet(HashSet hashSet) {
        this.state = hashSet;
    }

    @Override
    public final void k(keygen.KeyGenerationParameters params) {
        // m depends on this call having stored the parameters in state.
        this.state = (dh.DhKeyGenerationParameters) params;
    }

    /**
     * state must hold a JsonEncoderConfig; each call builds a new writer over the given Writer,
     * encodes obj, then flushes the underlying writer.
     */
    public final void writeValue(Object obj, Writer writer) throws IOException {
        JsonEncoderConfig config = (JsonEncoderConfig) this.state;
        JsonValueWriter jsonValueWriter = new JsonValueWriter(writer, config.objectEncoders, config.valueEncoders, config.fallbackEncoder, config.ignoreNullValues);
        jsonValueWriter.encodeValue(obj);
        jsonValueWriter.ensureOpen();
        jsonValueWriter.writer.flush();
    }

    @Override
    public final Object then(Task task) {
        return null;
    }

    @Override
    public final Object z(AnnotatedMember annotatedMember) {
        d0_2 owner = (d0_2) this.state;
        return owner.d.r0(annotatedMember);
    }

    @Override
    public final void onAdLoaded() {
        // The ad cast from holder.b is put into loadedAds under the id of the request cast from
        // holder.c, replacing any earlier entry with that id.
        android.support.v4.media.h_2 holder = (android.support.v4.media.h_2) this.state;
        ((Map) ((ads.AdRegistry) holder.d).loadedAds).put(((ads.AdRequest) holder.c).id, (ads.LoadedAd) holder.b);
    }

    @Override
    public final void onUserEarnedReward(RewardItem rewardItem) {
        ((ads.RewardedAdCallback) this.state).listener.onUserEarnedReward();
    }

    @Override
    public final Object convert(Object obj) throws IOException {
        ResponseBody responseBody = (ResponseBody) obj;
        return Optional.ofNullable(((Converter) this.state).convert(responseBody));
    }

    /**
     * A private value is drawn from the stored random source and parameters, and the public value
     * is g raised to it modulo p; both keys share dhParams.
     */
    @Override
    public final com.google.gson.internal.c_2 m() {
        BigInteger bigInteger = DhKeyHelper.ONE;
        dh.DhKeyGenerationParameters keyParams = (dh.DhKeyGenerationParameters) this.state;
        dh.DhParameters dhParams = keyParams.parameters;
        BigInteger privateValue = DhKeyHelper.calculatePrivate(keyParams.random, dhParams);
        return new com.google.gson.internal.c_2(new DhPublicKey(dhParams.g.modPow(privateValue, dhParams.p), dhParams), new dh.DhPrivateKey(privateValue, dhParams), 10);
    }

    /**
     * A request goes out only when an outstanding listen is found for the spec and connection.c()
     * is true. Its map always has p, and gets q and t only when that listen has a tag;
     * connection.d() runs either way.
     */
    @Override
    public final void unlisten(com.google.firebase.database.core.view.c_2 querySpec) {
        com.google.firebase.database.connection.d_2 connection = ((com.google.firebase.database.core.c_2) this.state).c;
        ArrayList pathList = querySpec.a.asList();
        HashMap wireParams = querySpec.b.f();
        connection.getClass();
        ListenQuerySpec listenSpec = new ListenQuerySpec(pathList, wireParams);
        LogWrapper logger = connection.x;
        if (logger.logsDebug()) {
            logger.debug("unlistening on " + listenSpec, null);
        }
        OutstandingListen outstanding = connection.h(listenSpec);
        if (outstanding != null && connection.c()) {
            HashMap map = new HashMap();
            ListenQuerySpec spec = outstanding.query;
            map.put("p", app.checks.AesDecryptor.pathToString(spec.path));
            Long tag = outstanding.tag;
            if (tag != null) {
                map.put("q", spec.queryParams);
                map.put("t", tag);
            }
            connection.o("n", false, map, null);
        }
        connection.d();
    }

    /**
     * The hard assert fails when an equal spec is already recorded, so a spec can be listened to
     * only once while it stays in the map.
     */
    @Override
    public final void listen(com.google.firebase.database.core.view.c_2 querySpec, Tag tag, ListenContainer container, ListenContainer onComplete) {
        com.google.firebase.database.connection.d_2 connection = ((com.google.firebase.database.core.c_2) this.state).c;
        ArrayList pathList = querySpec.a.asList();
        HashMap wireParams = querySpec.b.f();
        // A null tag sends no tag number.
        Long tagNumber = tag != null ? Long.valueOf(tag.tagNumber) : null;
        // Completion goes through a WriteTreeRef holding this provider and onComplete, while
        // container is stored on the OutstandingListen.
        WriteTreeRef callback = new WriteTreeRef(0, this, onComplete);
        connection.getClass();
        ListenQuerySpec listenSpec = new ListenQuerySpec(pathList, wireParams);
        LogWrapper logger = connection.x;
        if (logger.logsDebug()) {
            logger.debug("Listening on " + listenSpec, null);
        }
        HashMap map = connection.o;
        app.checks.AesDecryptor.hardAssert(!map.containsKey(listenSpec), "listen() called twice for same QuerySpec.");
        if (logger.logsDebug()) {
            logger.debug("Adding listen query: " + listenSpec, null);
        }
        OutstandingListen outstanding = new OutstandingListen(callback, listenSpec, tagNumber, container);
        // The listen is recorded even when it isn't sent, and it is sent right away only when
        // connection.c() is true.
        map.put(listenSpec, outstanding);
        if (connection.c()) {
            connection.m(outstanding);
        }
        connection.d();
    }
}
