/*
 * Runs one small job per instance, picked by kind, with payload cast to whatever type that kind
 * expects. Callers build a dispatcher and hand it to a thread to call run, as ScrollTask does
 * through runOnUiThread and case 23 does through a handler. The cases cover payment UI steps,
 * session and app-event cleanup, view text scanning, asset pack bookkeeping, database repo startup
 * with replay of stored writes, websocket frame writing, image crop setup and a step-count timer.
 * Some cases post follow-up dispatchers: case 23 posts kind 24, and the default case reposts
 * itself every second.
 */
package app.dispatch;


import kotlin.jvm.internal.Intrinsics;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.preference.PreferenceManager;
import android.support.v4.media.i_2;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.cashfree.pg.ui.CFNonWebBaseActivity;
import com.cashfree.pg.ui.web_checkout.CFPaymentActivity;
import com.cashfree.pg.utils.ApiConstants.PAYMENT_EVENTS;
import com.facebook.appevents.codeless.internal.SensitiveUserDataUtils;
import com.facebook.k;
import com.facebook.w_2;
import com.goodiebag.pinview.Pinview;
import com.google.android.play.core.assetpacks.k1_2;
import com.google.android.play.core.assetpacks.o_2;
import com.google.android.play.core.assetpacks.q1_2;
import com.google.android.play.core.assetpacks.r_2;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.FirebaseApp;
import com.google.firebase.database.DatabaseException;
import com.google.firebase.database.tubesock.WebSocketException;
import com.google.firebase.messaging.t_2;
import com.fentaro.stickermaker.WhatsAppBasedCode.CropViewLayout;
import com.money91.R;
import com.soundcloud.android.crop.CropImageActivity;
import com.soundcloud.android.crop.CropImageView;

import app.countdown.PaymentLoginTrigger;
import app.countdown.PaymentSessionState;
import app.ui.binding.BottomDialogBinding;

import actions.ActionData;

import session.SessionStore;

import callbacks.Callback;

import checkout.CFWebViewController;

import kotlin.jvm.functions.Function0;

import config.AppConfig;

import connection.ConnectionConfig;

import dialogs.DialogHolder;

import app.data.StickerEditorRef;


import com.facebook.internal.FetchedAppGateKeepersManager;


import handlers.ResultHandler;

import holders.ControllerHolder;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

import json.JsonHelper;

import limits.Limit;

import logging.LogWrapper;

import logs.LogSink;

import logtags.LogTags;

import merge.MergeTask;

import org.json.JSONObject;
import org.jalnefen.inputmethod.payboard.ui.dashboard.ViewUtils;

import persistence.ErrorResult;
import persistence.PersistenceManager;

import report.ReportDialogHolder;

import app.tasks.CropImageFieldsKt;
import app.tasks.DispatchRunnable;

import java.util.concurrent.ScheduledExecutorService;

import senders.BranchSender;

import session.SessionHolder;
import session.SessionState;

import bottomsheet.PaymentBottomSheet;

import socket.FrameWriter;

import app.init.InitListener;

import status.StatusAdapterHolder;
import status.StatusWrapper;

import stepcount.StepCountFragment;

import storage.PersistenceImpl;

import core.SyncTree;
import sync.Keys;
import sync.MergeOp;
import database.Path;
import sync.SignInClickListener;
import sync.SparseSnapshotTree;
import sync.SyncContext;
import sync.TokenSource;
import sync.WriteAction;
import sync.WriteEntry;
import sync.WriteRecord;

import tables.ScalarTable;

import tasks.ListenerTask;

import text.TextExtractor;

import tracking.ProviderGate;
import tracking.ViewCollector;
import tracking.ViewEventLogger;
import tracking.ViewTracker;

import snapshot.ChildKey;
import snapshot.ConnectionListAdapter;

import app.checks.AesDecryptor;
import app.checks.CompositeHelper;

import com.wang.avi.AVLoadingIndicatorView;

/**
 * Instances hold no mutable state, so the same object can be posted again, as the default timer
 * case does.
 */
public final class TaskDispatcher implements Runnable {
    /**
     * Selects the branch in run: values 0 to 28 have their own case, and any other value falls to
     * the default step-count timer branch.
     */
    public final int kind;
    /**
     * Cast without checks inside each case, so a payload that doesn't match its kind fails with
     * ClassCastException only when run is called.
     */
    public final Object payload;

    public TaskDispatcher(Object obj, int i) {
        this.kind = i;
        this.payload = obj;
    }

    @Override
    public final void run() {
        int i = this.kind;
        // Declared for the whole switch but used only by case 18's drain loop.
        int index = 0;
        Object obj = this.payload;
        switch (i) {
            case 0:
                ScrollTask scrollTask = (ScrollTask) obj;
                CFPaymentActivity cFPaymentActivity = (CFPaymentActivity) scrollTask.target;
                FragmentManager supportFragmentManager = cFPaymentActivity.getSupportFragmentManager();
                // The x flag makes showing one-shot: after the first show x is true, and later
                // runs return without creating a second PaymentSessionState.
                if (!cFPaymentActivity.x) {
                    // The ScrollTask's lastPage and delayMillis fields carry the two constructor
                    // values here.
                    PaymentSessionState paymentSessionState = new PaymentSessionState(scrollTask.lastPage, scrollTask.delayMillis);
                    cFPaymentActivity.p = paymentSessionState;
                    paymentSessionState.paymentActivity = cFPaymentActivity;
                    paymentSessionState.eventListener = cFPaymentActivity.eventTracker;
                    paymentSessionState.show(supportFragmentManager, "OtpFragment");
                    cFPaymentActivity.x = true;
                    return;
                }
                return;
            case 1:
                CFWebViewController cashfreeWebViewController = (CFWebViewController) ((ControllerHolder) obj).controller;
                // onVerify is called only if the controller is still in VERIFY state when this
                // task finally runs; any other state leaves it untouched.
                if (cashfreeWebViewController.uiState == CFNonWebBaseActivity.UIState.VERIFY) {
                    cashfreeWebViewController.onVerify();
                    return;
                }
                return;
            case 2:
                ((CFPaymentActivity) ((i_2) obj).c).findViewById(R.id.bottom_layout).setVisibility(View.VISIBLE);
                FragmentManager fragmentManager = ((CFPaymentActivity) ((i_2) obj).c).getSupportFragmentManager();
                FragmentTransaction beginTransaction = fragmentManager.beginTransaction();
                ((CFPaymentActivity) ((i_2) obj).c).q = (PaymentLoginTrigger) fragmentManager.findFragmentByTag("OtpFragment");
                if (((CFPaymentActivity) ((i_2) obj).c).q == null) {
                    ((CFPaymentActivity) ((i_2) obj).c).q = new PaymentLoginTrigger();
                    beginTransaction.add(R.id.bottom_layout, ((CFPaymentActivity) ((i_2) obj).c).q, "OtpFragment");
                    beginTransaction.setTransition(4097);
                }
                beginTransaction.setTransition(4097);
                PaymentLoginTrigger urlTarget = ((CFPaymentActivity) ((i_2) obj).c).q;
                CFPaymentActivity urlSource = (CFPaymentActivity) ((i_2) obj).c;
                // The fragment's url is the web view's current URL; the try block below derives
                // the lookup key from it.
                urlTarget.url = urlSource.l.getUrl();
                PaymentLoginTrigger loginTrigger = ((CFPaymentActivity) ((i_2) obj).c).q;
                CFPaymentActivity paymentActivity = (CFPaymentActivity) ((i_2) obj).c;
                loginTrigger.table = paymentActivity.session;
                loginTrigger.analytics = paymentActivity.eventTracker;
                loginTrigger.activity = paymentActivity;
                PaymentLoginTrigger restoredTrigger = ((CFPaymentActivity) ((i_2) obj).c).q;
                // Restore a customer id saved earlier for this page's base URL
                try {
                    URL url = new URL(restoredTrigger.url);
                    // The file part is cut before its last occurrence of character code 47, and
                    // the key is "NB:" followed by protocol, "://", host and that prefix, so pages
                    // sharing that prefix share one stored id.
                    String substring = url.getFile().substring(0, url.getFile().lastIndexOf(47));
                    String baseUrl = url.getProtocol() + "://" + url.getHost() + substring;
                    SessionStore store = (SessionStore) restoredTrigger.table.store;
                    StringBuilder sb = new StringBuilder();
                    sb.append("NB:");
                    sb.append(baseUrl);
                    String savedId = (String) store.values.get(sb.toString());
                    // A missing entry becomes an empty string, which counts as nothing restored,
                    // so neither the restore event nor the web view call happens.
                    if (savedId == null) {
                        savedId = "";
                    }
                    restoredTrigger.customerId = savedId;
                    if (!savedId.isEmpty()) {
                        restoredTrigger.analytics.logEvent(PAYMENT_EVENTS.CUST_ID_RESTORED, restoredTrigger.toString(), null);
                        paymentActivity.l.b(restoredTrigger.customerId, restoredTrigger.url);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                PaymentLoginTrigger titleTrigger = ((CFPaymentActivity) ((i_2) obj).c).q;
                // The payload's b field, cast to String, becomes the login id; the title "Remember
                // <id>" is set only if the title view already exists.
                String loginId = (String) ((i_2) obj).b;
                titleTrigger.loginId = loginId;
                TextView textView = titleTrigger.titleView;
                if (textView != null) {
                    textView.setText(String.format("Remember %s", new Object[]{loginId}));
                }
                // The commit comes after every field on the fragment is set, and the UI-shown
                // event is logged with this dispatcher's toString.
                beginTransaction.commit();
                ((CFPaymentActivity) ((i_2) obj).c).eventTracker.logEvent(PAYMENT_EVENTS.CUST_ID_UI_SHOWN, toString(), null);
                return;
            case 3:
                // Cleanup runs only when the active count is zero or below; otherwise only the
                // pending value is cleared further down.
                if (SessionState.activeCount.get() <= 0) {
                    // The value is persisted with the current key and timeout before the key is
                    // nulled at the end of this block.
                    AesDecryptor.persist(((SessionHolder) obj).value, SessionState.sessionKey, SessionState.sessionTimeout);
                    HashSet hashSet = k.a;
                    // ensureInitialized is called before each read of k.h, once per preferences
                    // edit.
                    ViewUtils.ensureInitialized();
                    SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(k.h);
                    SharedPreferences.Editor edit = defaultSharedPreferences.edit();
                    // The first edit drops the stored session start, end, interruption count and
                    // id; a second edit drops the source-application keys. Both use apply, which
                    // writes asynchronously.
                    edit.remove("com.facebook.appevents.SessionInfo.sessionStartTime");
                    edit.remove("com.facebook.appevents.SessionInfo.sessionEndTime");
                    edit.remove("com.facebook.appevents.SessionInfo.interruptionCount");
                    edit.remove("com.facebook.appevents.SessionInfo.sessionId");
                    edit.apply();
                    ViewUtils.ensureInitialized();
                    SharedPreferences sourcePrefs = PreferenceManager.getDefaultSharedPreferences(k.h);
                    SharedPreferences.Editor sourceEditor = sourcePrefs.edit();
                    sourceEditor.remove("com.facebook.appevents.SourceApplicationInfo.callingApplicationPackage");
                    sourceEditor.remove("com.facebook.appevents.SourceApplicationInfo.openedByApplink");
                    sourceEditor.apply();
                    SessionState.sessionKey = null;
                }
                // pending is cleared under the lock in every run, whether or not the cleanup above
                // ran.
                synchronized (SessionState.lock) {
                    SessionState.pending = null;
                }
                return;
            case 4:
                AtomicBoolean atomicBoolean = ProviderGate.initialized;
                // The check and set happen inside the class lock, so concurrent runs call
                // initialize at most once. The flag is set before initialize, so an initialize
                // that throws is not retried.
                synchronized (ProviderGate.class) {
                    AtomicBoolean flag = ProviderGate.initialized;
                    if (!flag.get()) {
                        flag.set(true);
                        ProviderGate.initialize();
                    }
                }
                return;
            case 5:
                // Sampling is switched on, then the address-detection gatekeeper is read with
                // false as its default.
                AppConfig.sampleEnabled = true;
                HashSet behaviors = k.a;
                ViewUtils.ensureInitialized();
                AppConfig.addressDetection = FetchedAppGateKeepersManager.getGateKeeperForKey("FBSDKFeatureAddressDetectionSample", k.c, false);
                return;
            case 6:
                Object trackerSource = this.payload;
                try {
                    ViewTracker viewTracker = (ViewTracker) trackerSource;
                    HashMap trackedViews = ViewTracker.trackedViews;
                    View rootView = viewTracker.findRootView();
                    ViewTracker trackerOwner = (ViewTracker) trackerSource;
                    Activity activity = trackerOwner.activityRef.get();
                    // Both the root view and the still-alive activity are needed; if either is
                    // missing the scan does nothing.
                    if (!(rootView == null || activity == null)) {
                        Iterator childIterator = ViewCollector.collectChildren(rootView).iterator();
                        while (childIterator.hasNext()) {
                            View view = (View) childIterator.next();
                            // Sensitive views are skipped. Others are logged only if their
                            // extracted text is non-empty and at most 300 characters, so a
                            // 300-character label is logged and a 301-character one is dropped.
                            if (!SensitiveUserDataUtils.isSensitiveUserData(view)) {
                                String extractText = TextExtractor.extractText(view);
                                if (!extractText.isEmpty() && extractText.length() <= 300) {
                                    ViewEventLogger.logView(view, rootView, activity.getLocalClassName());
                                }
                            }
                        }
                    }
                } catch (Exception ignored) {
                }
                return;
            case 7:
                PaymentBottomSheet paymentBottomSheet = (PaymentBottomSheet) obj;
                int sheetMode = PaymentBottomSheet.sheetMode;
                paymentBottomSheet.refresh();
                return;
            case 8:
                ((ReportDialogHolder) obj).dialog.dismiss();
                return;
            case 9:
                ((InputMethodManager) ((Pinview) obj).getContext().getSystemService("input_method")).toggleSoftInput(2, 1);
                return;
            case 10:
                // Exceptions from the wrapped Runnable are caught here and don't propagate to the
                // thread that runs this dispatcher.
                try {
                    ((Runnable) obj).run();
                    return;
                } catch (Exception ignored) {
                    Log.isLoggable(LogTags.tagFor("Executor"), 6);
                    return;
                }
            case 11:
                ((Callback) obj).onComplete();
                return;
            case 12:
                o_2 packStorage = (o_2) obj;
                // For each directory that packStorage.e returns, the value from o_2.b is compared
                // with packStorage.b.a(). When they differ, an empty stale.tmp is created in the
                // subdirectory named by that value, and then o_2.f runs on every child.
                Iterator packIterator = packStorage.e().iterator();
                while (packIterator.hasNext()) {
                    File file = (File) packIterator.next();
                    // listFiles returns null for an entry that isn't a readable directory, so such
                    // entries are skipped entirely.
                    if (file.listFiles() != null) {
                        o_2.f(file);
                        long version = o_2.b(file, false);
                        if (packStorage.b.a() != version) {
                            String valueOf = String.valueOf(version);
                            File versionDir = new File(file, valueOf);
                            File marker = new File(versionDir, "stale.tmp");
                            // A failed marker write is only logged; processing continues with the
                            // children and the remaining packs.
                            try {
                                marker.createNewFile();
                            } catch (IOException e) {
                                o_2.c.warn("Could not write staleness marker.");
                            }
                        }
                        for (File child : file.listFiles()) {
                            o_2.f(child);
                        }
                    }
                }
                return;
            case 13:
                k1_2 packUpdater = (k1_2) obj;
                q1_2 stateProvider = (q1_2) packUpdater.b.get();
                o_2 assetStorage = packUpdater.a;
                HashMap packStates = new HashMap();
                LogSink packLogger = o_2.c;
                HashMap packLocations = new HashMap();
                // Builds a map from pack directory name to location, kept only when a path is
                // found and its assets subfolder is a directory. An IOException ends the scan but
                // keeps the entries gathered so far.
                try {
                    Iterator dirIterator = assetStorage.e().iterator();
                    while (dirIterator.hasNext()) {
                        File packDir = (File) dirIterator.next();
                        String packPath = assetStorage.m(packDir.getName());
                        r_2 location = null;
                        if (packPath != null) {
                            File assetsDir = new File(packPath, "assets");
                            if (assetsDir.isDirectory()) {
                                location = new r_2(packPath, assetsDir.getCanonicalPath());
                            } else {
                                packLogger.warn("Failed to find assets directory: %s", assetsDir);
                            }
                        }
                        if (location != null) {
                            packLocations.put(packDir.getName(), location);
                        }
                    }
                } catch (IOException e) {
                    packLogger.warn("Could not process directory while scanning installed packs: %s", e);
                }
                // Only packs that got a location receive a state entry, whose value comes from
                // assetStorage.i for that name.
                Iterator nameIterator = packLocations.keySet().iterator();
                while (nameIterator.hasNext()) {
                    String packName = (String) nameIterator.next();
                    packStates.put(packName, assetStorage.i(packName));
                }
                // Two listeners are attached to the result of stateProvider.b, each wrapped in a
                // ListenerTask with an executor taken from packUpdater.d: first a ScalarTable over
                // the storage, then the shared CompositeHelper job instance. n() is called after
                // each is added.
                com.fasterxml.jackson.databind.ser.impl.j stateTask = stateProvider.b(packStates);
                Executor executor = (Executor) packUpdater.d.get();
                ScalarTable transferViewModel = new ScalarTable(assetStorage, 6);
                ((com.google.android.exoplayer2.b_2) stateTask.d).k(new ListenerTask(executor, transferViewModel));
                stateTask.n();
                Executor cleanupExecutor = (Executor) packUpdater.d.get();
                CompositeHelper jobInstance = CompositeHelper.jobInstance;
                ((com.google.android.exoplayer2.b_2) stateTask.d).k(new ListenerTask(cleanupExecutor, jobInstance));
                stateTask.n();
                return;
            case 14:
                FirebaseAuth firebaseAuth = (FirebaseAuth) obj;
                for (Object listener : firebaseAuth.d) {
                    com.fasterxml.jackson.databind.node.b_2.v(listener);
                    throw null;
                }
                return;
            case 15:
                ((ThreadLocal) (Object) ((t_2) obj).j).set(Boolean.TRUE);
                return;
            case 16:
                com.google.firebase.database.core.c_2 repoContext = (com.google.firebase.database.core.c_2) obj;
                // The record's host, namespace and secure flag build the connection info; the same
                // host later also forms the persistence key.
                WriteRecord record = repoContext.a;
                com.google.android.exoplayer2.b_2 connectionInfo = new com.google.android.exoplayer2.b_2(record.host, record.namespace, record.secure);
                SyncContext syncContext = repoContext.h;
                w_2 platform = syncContext.platform();
                String clientId = syncContext.clientId;
                TokenSource tokenSource = syncContext.primaryTokens;
                ScheduledExecutorService sampler = syncContext.sampler();
                // Two ActionData objects, both of kind 16, pair the primary and secondary token
                // sources with a sampler. Together with the client id, app id and sslcache path
                // they form the connection config.
                ActionData actionData = new ActionData(16, tokenSource, sampler);
                TokenSource secondTokenSource = syncContext.secondaryTokens;
                ScheduledExecutorService secondSampler = syncContext.sampler();
                ActionData secondActionData = new ActionData(16, secondTokenSource, secondSampler);
                ScheduledExecutorService connectionSampler = syncContext.sampler();
                boolean persistenceEnabled = syncContext.persistenceEnabled;
                FirebaseApp firebaseApp = syncContext.app;
                firebaseApp.getName();
                String appId = firebaseApp.getOptions().getApplicationId();
                // Directory "sslcache" in app-private storage.
                String absolutePath = ((Context) syncContext.platform().b).getApplicationContext().getDir("sslcache", Context.MODE_PRIVATE).getAbsolutePath();
                ConnectionConfig config = new ConnectionConfig(syncContext.logger, actionData, secondActionData, connectionSampler, persistenceEnabled, clientId, appId, absolutePath);
                com.google.firebase.database.connection.d_2 connection = new com.google.firebase.database.connection.d_2(config, connectionInfo, repoContext);
                ((FirebaseApp) platform.d).addBackgroundStateChangeListener(new ErrorResult(connection));
                repoContext.c = connection;
                syncContext.primaryTokens.addListener(syncContext.runLoop.executor, new ResultHandler(repoContext));
                syncContext.secondaryTokens.addListener(syncContext.runLoop.executor, new BranchSender(repoContext, 11));
                repoContext.c.p();
                String host = record.host;
                PersistenceManager persistenceStore;
                // With persistence on, the key built from host, "_" and the persistence key must
                // not already be in the registry's set. A second repo with the same pair throws
                // DatabaseException before anything is added; otherwise the key is recorded, and a
                // PersistenceManager with a Limit of cacheSize backs the store.
                if (syncContext.persistenceEnabled) {
                    w_2 keyRegistry = syncContext.keyRegistry;
                    String persistenceKey = syncContext.persistenceKey;
                    String sessionKey = com.fasterxml.jackson.databind.node.b_2.A(host, "_", persistenceKey);
                    if (((Set) keyRegistry.c).contains(sessionKey)) {
                        String message = com.fasterxml.jackson.databind.node.b_2.l("SessionPersistenceKey '", persistenceKey, "' has already been used.");
                        throw new DatabaseException(message);
                    }
                    ((Set) keyRegistry.c).add(sessionKey);
                    PersistenceManager persistenceManager = new PersistenceManager((Context) keyRegistry.b, syncContext, sessionKey);
                    long cacheSize = syncContext.cacheSize;
                    Limit limit = new Limit(cacheSize);
                    persistenceStore = new PersistenceImpl(syncContext, persistenceManager, limit);
                } else {
                    persistenceStore = new coil.util.k();
                }
                repoContext.d = new LogSink(14);
                repoContext.e_2 = new SparseSnapshotTree();
                repoContext.f = new w_2(28);
                coil.util.k emptyStore = new coil.util.k();
                ScalarTable repoCallback = new ScalarTable(repoContext, 9);
                // Two SyncTrees are built: m_2 over a fresh coil.util.k store with a ScalarTable
                // callback, and n over the chosen persistence store. Restored writes below go only
                // into n.
                repoContext.m_2 = new SyncTree(syncContext, emptyStore, repoCallback);
                StickerEditorRef stickerEditorRef = new StickerEditorRef(repoContext);
                repoContext.n = new SyncTree(syncContext, persistenceStore, stickerEditorRef);
                // Each stored write is sent again on the connection and re-applied to n, with
                // server values from b6.b_2.s used to resolve it.
                List writes = persistenceStore.pendingWrites();
                HashMap serverValues = b6.b_2.s(repoContext.b);
                long lastWriteId = Long.MIN_VALUE;
                // Replay the stored writes; their ids must be strictly increasing
                for (WriteEntry writeEntry : (List<WriteEntry>) writes) {
                    WriteAction action = new WriteAction(4, repoContext, writeEntry);
                    long writeId = writeEntry.id;
                    // lastWriteId starts at Long.MIN_VALUE, so any first id passes, and each later
                    // id must be larger. For example, ids 3, 5, 7 replay and leave l at 8, one
                    // past the last id, while 3, 3 throws on the second 3.
                    if (lastWriteId < writeId) {
                        repoContext.l = 1 + writeId;
                        boolean isOverwrite = writeEntry.isOverwrite();
                        LogWrapper logger = repoContext.i;
                        long restoredId = writeEntry.id;
                        Path path = writeEntry.path;
                        // Overwrites go out as "p" with their exported value, merges as "m" with
                        // their serialized form; each carries a kind-4 WriteAction for its entry.
                        if (isOverwrite) {
                            if (logger.logsDebug()) {
                                logger.debug(com.fasterxml.jackson.databind.node.b_2.k("Restoring overwrite with id ", restoredId), null);
                            }
                            repoContext.c.g("p", path.toString(), writeEntry.overwrite().exportValue(true), null, action);
                            ConnectionListAdapter overwrite = writeEntry.overwrite();
                            SyncTree syncTree = repoContext.n;
                            ConnectionListAdapter resolved = b6.b_2.H(overwrite, new SignInClickListener(syncTree, path), serverValues);
                            repoContext.n.applyUserOverwrite(writeEntry.path, writeEntry.overwrite(), resolved, writeEntry.id, true, false);
                        } else {
                            if (logger.logsDebug()) {
                                logger.debug(com.fasterxml.jackson.databind.node.b_2.k("Restoring merge with id ", restoredId), null);
                            }
                            repoContext.c.g("m", path.toString(), writeEntry.merge().serialize(), null, action);
                            MergeOp resolvedMerge = b6.b_2.G(writeEntry.merge(), repoContext.n, path, serverValues);
                            SyncTree mergeTree = repoContext.n;
                            Path mergePath = writeEntry.path;
                            MergeOp merge = writeEntry.merge();
                            long mergeId = writeEntry.id;
                            // Merges are applied through a MergeTask run inside a persistence
                            // transaction, while overwrites go straight to applyUserOverwrite.
                            mergeTree.persistenceManager.runInTransaction(new MergeTask(mergeTree, mergePath, merge, mergeId, resolvedMerge));
                        }
                        lastWriteId = writeId;
                    } else {
                        throw new IllegalStateException("Write ids were not in order.");
                    }
                }
                ChildKey key = Keys.connectedKey;
                Boolean bool = Boolean.FALSE;
                // After replay, the connected and authenticated keys both start as FALSE.
                repoContext.p(key, bool);
                repoContext.p(Keys.authenticatedKey, bool);
                return;
            case 17:
                com.google.firebase.database.tubesock.b_2.a((com.google.firebase.database.tubesock.b_2) obj);
                return;
            case 18:
                FrameWriter streamer = (FrameWriter) obj;
                try {
                    // Writes queued frames until closed is set or the thread is interrupted; take
                    // blocks while the queue is empty.
                    while (!streamer.closed && !Thread.interrupted()) {
                        streamer.sink.write(streamer.queue.take());
                    }
                    // After stopping, drains as many frames as were queued when the loop
                    // began; size is read once before it starts.
                    int pending = streamer.queue.size();
                    while (index < pending) {
                        streamer.sink.write(streamer.queue.take());
                        index++;
                    }
                } catch (IOException e) {
                    WebSocketException exception = new WebSocketException("IO Exception", e);
                    streamer.errorHandler.onError(exception);
                } catch (InterruptedException ignored) {
                }
                return;
            case 19:
                CropViewLayout cropViewLayout = (CropViewLayout) obj;
                cropViewLayout.addView(cropViewLayout.pathView);
                return;
            case 20:
                InitListener initListener = (InitListener) obj;
                // A null listener is allowed and simply skipped.
                if (initListener != null) {
                    initListener.notifyReady();
                    return;
                }
                return;
            case 21:
                ((View) obj).setVisibility(View.GONE);
                return;
            case 22:
                StatusWrapper statusWrapper = (StatusWrapper) obj;
                StatusAdapterHolder statusHolder = (StatusAdapterHolder) statusWrapper.holder;
                statusHolder.container.removeView(statusHolder.view);
                StatusAdapterHolder hiddenHolder = (StatusAdapterHolder) statusWrapper.holder;
                hiddenHolder.visible = false;
                return;
            case 23:
                // A kind-4 DispatchRunnable holding this task and the latch is posted to the
                // activity's handler, and this thread then blocks on the latch. This must
                // therefore run on a different thread from that handler: otherwise the posted
                // runnable can never run, and nothing else holds the latch.
                CountDownLatch countDownLatch = new CountDownLatch(1);
                CropImageActivity cropImageActivity = (CropImageActivity) obj;
                CropImageFieldsKt.getHandler(cropImageActivity).post(new DispatchRunnable(4, this, countDownLatch));
                try {
                    countDownLatch.await();
                    BranchSender cropSender = new BranchSender(cropImageActivity);
                    // Once released, kind 24 is posted to the same handler with a BranchSender
                    // wrapping the activity.
                    CropImageFieldsKt.getHandler((CropImageActivity) cropSender.target).post(new TaskDispatcher((Object) cropSender, 24));
                    return;
                } catch (InterruptedException e) {
                    // An interrupt while waiting is rethrown wrapped in a RuntimeException.
                    throw new RuntimeException(e);
                }
            case 24:
                BranchSender cropTask = (BranchSender) obj;
                // A default highlight is added only when a rotated bitmap is present; the
                // invalidate and focus steps below run either way.
                if (CropImageFieldsKt.getRotateBitmap(((CropImageActivity) cropTask.target)) != null) {
                    com.soundcloud.android.crop.a_2 highlight = new com.soundcloud.android.crop.a_2(CropImageFieldsKt.getB(((CropImageActivity) cropTask.target)));
                    int imageWidth = CropImageFieldsKt.getImageWidth(((CropImageActivity) cropTask.target));
                    int imageHeight = CropImageFieldsKt.getImageHeight(((CropImageActivity) cropTask.target));
                    Rect rect = new Rect(0, 0, imageWidth, imageHeight);
                    // The box side starts at four fifths of the shorter edge, and with both aspect
                    // values set the smaller ratio side shrinks. For example, a 1000×600 image
                    // gives 480, and aspect 16:9 makes the height 9 × 480 / 16 = 270, so the box
                    // is 480×270.
                    int cropHeight = (Math.min(imageWidth, imageHeight) * 4) / 5;
                    int cropWidth = cropHeight;
                    CropImageActivity aspectActivity = (CropImageActivity) cropTask.target;
                    int aspectX = CropImageFieldsKt.getAspectX(aspectActivity);
                    if (!(aspectX == 0 || CropImageFieldsKt.getAspectY(aspectActivity) == 0)) {
                        CropImageActivity ratioActivity = (CropImageActivity) cropTask.target;
                        int aspectY = CropImageFieldsKt.getAspectY(ratioActivity);
                        if (aspectX > aspectY) {
                            cropHeight = (aspectY * cropHeight) / aspectX;
                        } else {
                            cropWidth = (aspectX * cropHeight) / aspectY;
                        }
                    }
                    // The box is centred using integer division: for that example, left = (1000 −
                    // 480) / 2 = 260 and top = (600 − 270) / 2 = 165, giving 260,165 to 740,435.
                    RectF rectF = new RectF((float) ((imageWidth - cropWidth) / 2), (float) ((imageHeight - cropHeight) / 2), (float) (((imageWidth - cropWidth) / 2) + cropWidth), (float) (((imageHeight - cropHeight) / 2) + cropHeight));
                    Matrix unrotatedMatrix = CropImageFieldsKt.getB(((CropImageActivity) cropTask.target)).getUnrotatedMatrix();
                    // keepAspect is false exactly when either aspect value is 0, which is also
                    // when the square box was left unchanged above.
                    boolean keepAspect = true;
                    CropImageActivity flagActivity = (CropImageActivity) cropTask.target;
                    if (CropImageFieldsKt.getAspectX(flagActivity) == 0 || CropImageFieldsKt.getAspectY(flagActivity) == 0) {
                        keepAspect = false;
                    }
                    highlight.b(unrotatedMatrix, rect, rectF, keepAspect);
                    CropImageView cropImageView = CropImageFieldsKt.getB(((CropImageActivity) cropTask.target));
                    CropImageFieldsKt.getHighlightViews(cropImageView).add(highlight);
                    cropImageView.invalidate();
                }
                CropImageFieldsKt.getB(((CropImageActivity) cropTask.target)).invalidate();
                // Only when there is exactly one highlight does it become the crop view and get
                // focus; with none or several, no crop view is set here.
                if (CropImageFieldsKt.getHighlightViews(CropImageFieldsKt.getB(((CropImageActivity) cropTask.target))).size() == 1) {
                    CropImageActivity selectionActivity = (CropImageActivity) cropTask.target;
                    CropImageFieldsKt.setCropView(selectionActivity, (com.soundcloud.android.crop.a_2) CropImageFieldsKt.getHighlightViews(CropImageFieldsKt.getB(selectionActivity)).get(0));
                    CropImageFieldsKt.getCropView(((CropImageActivity) cropTask.target)).setFocus(true);
                    return;
                }
                return;
            case 25:
                DialogHolder dialogHolder = (DialogHolder) obj;
                // The holder leaves its owner's list first; dismiss is called only if the dialog
                // still has a window.
                dialogHolder.owner.dialogs.remove(dialogHolder);
                if (dialogHolder.dialog.getWindow() != null) {
                    dialogHolder.dialog.dismiss();
                    return;
                }
                return;
            case 26:
                JsonHelper.send(JsonHelper.toMessage("", (JSONObject) obj));
                return;
            case 27:
                ((Function0) obj).invoke();
                return;
            case 28:
                ((AVLoadingIndicatorView) obj).invalidate();
                return;
            default:
                // Show the elapsed time and, while running, advance it once per second
                StepCountFragment stepCountFragment = (StepCountFragment) obj;
                // The text shows the count from before this tick's increment.
                String formatDuration = StepCountFragment.formatDuration(stepCountFragment.totalWalkingSeconds);
                BottomDialogBinding bottomDialogBinding = stepCountFragment.binding;
                if (bottomDialogBinding != null) {
                    bottomDialogBinding.timeText.setText(formatDuration);
                    if (stepCountFragment.isPlayButtonActive) {
                        stepCountFragment.totalWalkingSeconds++;
                        BottomDialogBinding progressBinding = stepCountFragment.binding;
                        if (progressBinding != null) {
                            // Progress is the seconds count divided by 86400 after the increment;
                            // for example, 43200 seconds gives 0.5.
                            progressBinding.seekArcTime.setProgress(((float) stepCountFragment.totalWalkingSeconds) / 86400.0f);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    }
                    // The task reposts itself every 1000 ms whether or not play is active, so the
                    // text keeps refreshing. A null binding throws instead of reposting, which
                    // ends the chain.
                    stepCountFragment.handler.postDelayed(this, 1000);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
        }
    }
}
