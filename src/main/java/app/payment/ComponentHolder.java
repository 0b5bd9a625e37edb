/*
 * Packs many small, unrelated behaviours into one class; the int kind picks the role, and the
 * Object fields first and second hold that role's state. The constructors set kind and fill the
 * two fields, and each method then reads them as its role requires. Some state is filled lazily
 * and kept. The backend map in second is built by the first getBackendFactory call, and
 * getInstance fills a shared singleton on its first call. Other roles wrap a parser, a deferred
 * auth provider or a task source. They forward results from calls on those objects rather than
 * keeping state of their own.
 */
package app.payment;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import analytics.AnalyticsEventReceiver;

import app.tasks.BurnRewardLoadCallback;
import app.tasks.CachedNode;

import audio.DispatchTask;

import buffer.SinkBuffer;

import callback.FailureCallback;
import callback.SuccessCallback;

import cashfree.CashfreeClient;

import checkout.ScalarTable;

import collection.SortedNodeSet;

import com.cashfree.pg.ui.simulator.CFUPITestActivity;
import com.cashfree.pg.ui.upi.CFUPIPaymentActivity;
import com.cashfree.pg.ui.web_checkout.CFWebView;
import com.cashfree.pg.utils.ApiConstants;
import com.facebook.n;
import com.google.android.datatransport.cct.CctBackendFactory;
import com.google.android.datatransport.runtime.backends.TransportBackendDiscovery;
import com.google.android.exoplayer2.Format;
import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.android.play.core.assetpacks.l0_2;
import com.google.android.play.core.assetpacks.n0_2;
import com.google.android.play.core.assetpacks.o0_2;
import com.google.android.play.core.assetpacks.p1_2;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.core.view.Event;

import components.OptionalProvider;

import crash.ControllerRef;

import database.BidTabListener;
import database.ChatMessageStore;
import database.ClickTargetListener;
import database.DailyLuckClickListener;
import database.ErrorResult;

import com.google.android.exoplayer2.decoder.DecoderCounters;

import com.google.firebase.inject.Deferred;

import extractor.CommunityCategoriesAdapter;
import extractor.GuestCommentSendCallback;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.InvocationTargetException;
import java.net.URLEncoder;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.channels.OverlappingFileLockException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import com.google.android.exoplayer2.util.Assertions;

import listener.ActionClickListener;

import loader.LoadInput;
import loader.SignInClickListener;

import analytics.DeviceEventLogger;

import login.AuthProvider;

import manifest.FilterableManifest;

import okio.ByteString;

import ordering.ClickHandler;

import params.PaymentParams;

import playlist.DialogDismissListener2;
import playlist.MasterPlaylist;
import playlist.MediaPlaylist;

import provider.ReportHolder;

import request.RequestTask;

import selection.ConnectionRepository;

import session.SessionTracker;

import settings.SettingsData;

import snapshot.BusinessClickListener;
import snapshot.BusinessViewHolder;
import snapshot.ChildKey;
import snapshot.ConnectionListAdapter;
import snapshot.DefaultIndex;
import snapshot.IndexedNode;

import tokens.ActionCallback;
import tokens.TokenChangeHandler;
import tokens.TokenResultListener;

import tracks.TrackIdGenerator;

import util.Messages;
import util.NameSpec;

import visitor.GiftKeyListener;
import visitor.TaskRunner;

import watcher.AmountTextWatcher;
import watcher.WatcherOptions;

/**
 * One class serves many roles selected by kind; each method casts first and second to the types
 * its kind stores, so calling a method on a holder of another kind fails with a
 * ClassCastException. (Kind 0 is Cashfree's payment service that the mini apps' JS bridge makes;
 * JsBridgeTask names it cashfree.CashfreeClient, which this class extends and which hands on to a
 * ComponentHolder.)
 */
public final class ComponentHolder extends CashfreeClient implements SuccessCallback, n, SignInClickListener, DialogDismissListener2, ReportHolder, n0_2, SuccessContinuation, DailyLuckClickListener, ActionClickListener, GiftKeyListener {
    // What first and second hold depends on kind.
    public Object first;
    public Object second;
    /**
     * Set only by getInstance, which builds and fills it on the first call.
     */
    public static ComponentHolder instance;
    /**
     * Selects the role. onSuccess and zza switch on it; the other methods assume the fields
     * already hold their role's types.
     */
    public int kind;

    /**
     * The kind decides the starting state. Kind 9 gets a HashMap in second. Kind 15 gets a HashMap
     * in first and an ArrayList in second. Kind 21 gets two AtomicInteger counters, and kinds 7
     * and 22 get nothing. Every other kind gets an empty client-package string in first and a new
     * ScalarTable in second, which startUpiPayment fills.
     */
    public ComponentHolder(int kind) {
        this.kind = kind;
        if (kind == 7) {
            // kinds 7 and 22 start without state
        } else if (kind == 9) {
            this.second = new HashMap<>();
        } else if (kind == 15) {
            this.first = new HashMap<>();
            this.second = new ArrayList<>();
        } else if (kind != 21) {
            if (kind != 22) {
                this.first = "";
                ScalarTable table = new ScalarTable(0);
                this.second = table;
                // The SessionTracker is built around the same table, but its reference is not
                // stored here.
                new SessionTracker(table);
            }
        } else {
            this.first = new AtomicInteger();
            this.second = new AtomicInteger();
        }

    }

    /**
     * Kind 8: second stays null until the first getBackendFactory call caches the backend map
     * there.
     */
    public ComponentHolder(Context context) {
        this.kind = 8;
        this.second = null;
        this.first = context;
    }

    /**
     * Takes the kind first and stores its arguments in the reverse order of the (first, second,
     * kind) constructor, so mixing the two up swaps the fields.
     */
    public ComponentHolder(int kind, Object second, Object first) {
        this.kind = kind;
        this.second = second;
        this.first = first;
    }

    /**
     * Kind 6: first holds the spec's built method name and second its prefixed form.
     */
    public ComponentHolder(NameSpec spec) {
        this(spec.buildMethodName(), spec.withPrefix(), 6);
    }

    /**
     * Kind 10: dispatchCounters posts onto the handler in first; with a null handler the counters
     * are not sent.
     */
    public ComponentHolder(Handler handler, com.google.android.exoplayer2.n0_2 listener) {
        this.kind = 10;
        this.first = handler;
        this.second = listener;
    }

    /**
     * Kind 23: registers with the deferred provider at once. getToken reads the provider from the
     * AtomicReference in second, and while that reference is empty the listener gets null.
     */
    public ComponentHolder(Deferred deferred) {
        this.kind = 23;
        this.first = deferred;
        this.second = new AtomicReference<>();
        ActionCallback callback = new ActionCallback(this, 0);
        ((OptionalProvider) deferred).whenAvailable(callback);
    }

    public ComponentHolder(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Kind 26: first is the query, and second the index read from query.b.g. addEventsForType
     * checks the event cache's index against it.
     */
    public ComponentHolder(com.google.firebase.database.core.view.c_2 query) {
        this.kind = 26;
        this.first = query;
        this.second = query.b.g;
    }

    /**
     * Kind 12: second gets one empty slot per format, and configureCaptionTracks fills the slots
     * in the same order as the list.
     */
    public ComponentHolder(List formats) {
        this.kind = 12;
        this.first = formats;
        this.second = new CommunityCategoriesAdapter[formats.size()];
    }

    /**
     * Sets only kind; the int is ignored and both fields stay null, which getInstance relies on
     * before filling them.
     */
    public ComponentHolder(int kind, int unused) {
        this.kind = kind;
    }

    /**
     * Opens generatefid.lock in the app's files directory and blocks until it holds an exclusive
     * lock on the whole file. On success, the channel and lock go into a kind-29 holder that
     * releaseLock later undoes. On an IOException, an Error or an OverlappingFileLockException
     * (thrown when this process already holds the lock), whatever was opened is released and
     * closed and null is returned, so callers must check for null.
     */
    public static ComponentHolder acquireFileLock(Context context) {
        FileChannel channel = null;
        FileLock lock = null;

        try {
            File file = new File(context.getFilesDir(), "generatefid.lock");
            channel = new RandomAccessFile(file, "rw").getChannel();
            lock = channel.lock();
            return new ComponentHolder(channel, lock, 29);
        } catch (IOException | Error | OverlappingFileLockException e) {
        }

        // Cleanup failures are swallowed so that any failure ends in the same null result.
        if (lock != null) {
            try {
                lock.release();
            } catch (IOException e) {
            }
        }

        if (channel != null) {
            try {
                channel.close();
            } catch (IOException e) {
            }
        }

        return null;
    }

    /**
     * Builds a kind-3 holder with a single-thread executor in first and an AmountTextWatcher in
     * second. executeRequest needs both to be set before it runs anything.
     */
    public static ComponentHolder getInstance() {
        if (instance == null) {
            ComponentHolder holder = new ComponentHolder(3, 0);
            instance = holder;
            holder.first = Executors.newSingleThreadExecutor();
            instance.second = new AmountTextWatcher((WatcherOptions) null);
        }

        return instance;
    }

    public static ComponentHolder jsonQuote(String... names) {
        ByteString[] encoded = new ByteString[names.length];
        SinkBuffer buffer = new SinkBuffer();
        for (int i = 0; i < names.length; i++) {
            String name = names[i];
            String[] replacements = com.airbnb.lottie.parser.moshi.a_2.j;
            // 34 is the double-quote character that opens the literal.
            buffer.writeByte(34);
            int length = name.length();
            int last = 0;
            for (int index = 0; index < length; index++) {
                char ch = name.charAt(index);
                String replacement;
                if (ch < '\u0080') {
                    replacement = replacements[ch];
                    if (replacement == null) {
                        continue;
                    }
                } else if (ch == '\u2028') {
                    replacement = "\\u2028";
                } else {
                    if (ch != '\u2029') {
                        continue;
                    }
                    replacement = "\\u2029";
                }
                // Writes out the unescaped run since the last replacement before the replacement
                // itself.
                if (last < index) {
                    buffer.writeRange(last, index, name);
                }
                buffer.writeUtf8(replacement);
                // The next run starts just after the replaced character.
                last = index + 1;
            }
            if (last < length) {
                buffer.writeRange(last, length, name);
            }
            buffer.writeByte(34);
            // drop the opening quote before reading the encoded name
            buffer.readByte();
            encoded[i] = buffer.readByteString();
        }
        // names.clone() keeps later changes to the caller's array out of the stored names.
        return new ComponentHolder(names.clone(), ConnectionRepository.of(encoded), 2);
    }

    @Override
    public final Object visit(ChatMessageStore path, Object value, Object accumulator) {
        // When value is false, the path is passed on to the visitor in first with a null value.
        // When it is true, the accumulator is returned unchanged. value must be a non-null
        // Boolean.
        return !((Boolean) value).booleanValue() ? ((GiftKeyListener) this.first).visit(path, null, accumulator) : accumulator;
    }

    /**
     * Appends key=value to the list in first, with the value form-encoded in UTF-8 and the key
     * left as is. For example, key q with value a b adds q=a+b.
     */
    @Override
    public final void a(String key, String value) throws UnsupportedEncodingException {
        ((ArrayList) this.first).add(String.format(Locale.US, "%s=%s", key, URLEncoder.encode(value, "UTF-8")));
    }

    /**
     * With a provider present, the token request sends its success and failure to the listener
     * through two TokenResultListener wrappers. With none, the listener gets null at once.
     */
    @Override
    public final void getToken(boolean forceRefresh, BidTabListener listener) {
        AuthProvider provider = (AuthProvider) ((AtomicReference) this.second).get();
        if (provider != null) {
            ((FirebaseAuth) provider).a(forceRefresh).addOnSuccessListener(new TokenResultListener(listener, 2)).addOnFailureListener(new TokenResultListener(listener, 3));
        } else {
            listener.onResult(null);
        }
    }

    /**
     * For each format in first, takes a fresh id from the generator, asks output for a type-3
     * track under it, and gives the track a format built from the input's id, mime type, selection
     * flags, language, accessibility channel and initialization data. Only CEA-608 and CEA-708
     * mime types pass; any other makes checkArgument throw an IllegalArgumentException naming the
     * type. Each created track is stored in second at its format's index.
     */
    public final void configureCaptionTracks(GuestCommentSendCallback output, TrackIdGenerator idGenerator) {
        for (int i = 0; i < ((CommunityCategoriesAdapter[]) this.second).length; ++i) {
            idGenerator.generateNewId();
            idGenerator.checkInitialized();
            CommunityCategoriesAdapter track = output.track(idGenerator.trackId, 3);
            Format format = (Format) ((List) this.first).get(i);
            String mimeType = format.sampleMimeType;
            boolean supported = "application/cea-608".equals(mimeType) || "application/cea-708".equals(mimeType);

            // String.valueOf turns a null mime type into the text null, so the error message can
            // still show it.
            String mimeText = String.valueOf(mimeType);
            Assertions.checkArgument(supported,
                    mimeText.length() != 0 ? "Invalid closed caption mime type provided: ".concat(mimeText)
                    : new String("Invalid closed caption mime type provided: "));
            String id = format.id;
            // A format with no id takes the generator's format id instead.
            if (id == null) {
                id = idGenerator.getFormatId();
            }

            Format.Builder builder = new Format.Builder();
            builder.setId(id);
            builder.setSampleMimeType(mimeType);
            builder.setSelectionFlags(format.selectionFlags);
            builder.setLanguage(format.language);
            builder.setAccessibilityChannel(format.accessibilityChannel);
            builder.setInitializationData(format.initializationData);
            track.format(builder.build());
            ((CommunityCategoriesAdapter[]) this.second)[i] = track;
        }

    }

    /**
     * Undoes acquireFileLock for a kind-29 holder by releasing the lock and then closing its
     * channel. Any IOException is swallowed.
     */
    public final void releaseLock() {
        try {
            ((FileLock) this.second).release();
            ((FileChannel) this.first).close();
        } catch (IOException e) {
        }
    }

    public final void dispatchCounters(DecoderCounters counters) {
        // empty block only synchronizes on the counters before they are posted
        synchronized (counters) {
        }
        // The task is posted onto the handler's thread rather than run on the calling thread.
        Handler handler = (Handler) this.first;
        if (handler != null) {
            handler.post(new DispatchTask(this, counters, 0));
        }

    }

    /**
     * Adds one event to events for each pair of a change of this type and a registration that
     * responds to the type. The changes are taken in the order the ClickHandler comparator gives.
     * For example, two CHILD_ADDED changes and two responding registrations add four events, both
     * events for the first-sorted change coming first. Changes other than VALUE and CHILD_REMOVED
     * are rebuilt with the key of the child just before them in the event cache.
     */
    public final void addEventsForType(ArrayList events, Event.EventType type, List changes, List registrations, IndexedNode eventCache) {
        ArrayList matching = new ArrayList<>();
        for (BurnRewardLoadCallback change : (List<BurnRewardLoadCallback>) changes) {
            if (change.eventType.equals(type)) {
                matching.add(change);
            }
        }

        // Only the filtered copy is sorted, so the caller's list keeps its order.
        Collections.sort(matching, new ClickHandler(this, 3));
        for (BurnRewardLoadCallback change : (ArrayList<BurnRewardLoadCallback>) matching) {
            for (ErrorResult registration : (List<ErrorResult>) registrations) {
                if (!registration.respondsTo(type)) {
                    continue;
                }

                BurnRewardLoadCallback withPrevious = change;
                if (!change.eventType.equals(Event.EventType.VALUE)) {
                    Event.EventType removed = Event.EventType.CHILD_REMOVED;
                    if (!change.eventType.equals(removed)) {
                        ConnectionListAdapter node = change.indexedNode.node;
                        BusinessClickListener index = (BusinessClickListener) this.second;
                        DefaultIndex defaultIndex = DefaultIndex.INSTANCE;
                        BusinessClickListener cacheIndex = eventCache.index;
                        // The cache must be ordered by the default index or by the query's index
                        // in second; any other index throws an IllegalArgumentException.
                        if (!cacheIndex.equals(defaultIndex) && !cacheIndex.equals(index)) {
                            throw new IllegalArgumentException("Index not available in IndexedNode!");
                        }

                        // Builds the sorted index, if it is not built yet, before indexed is read.
                        eventCache.ensureIndexed();
                        boolean fallback = Objects.equal(eventCache.indexed, IndexedNode.FALLBACK);
                        ChildKey childKey = change.childKey;
                        ChildKey previousKey;
                        // With the fallback marker, the node orders its own children and is asked
                        // for the predecessor. Otherwise the entry just before this child is
                        // looked up in the sorted set, giving null when the child is first.
                        if (fallback) {
                            previousKey = eventCache.node.getPredecessorChildKey(childKey);
                        } else {
                            SortedNodeSet indexed = eventCache.indexed;
                            BusinessViewHolder named = new BusinessViewHolder(childKey, node);
                            BusinessViewHolder predecessor = indexed.map.getPredecessorEntry(named);
                            previousKey = predecessor != null ? predecessor.name : null;
                        }

                        withPrevious = new BurnRewardLoadCallback(change.eventType, change.indexedNode, change.childKey, previousKey, change.oldIndexedNode);
                    }
                }

                // Each event is built against the query held in first.
                events.add(registration.createEvent(withPrevious, (com.google.firebase.database.core.view.c_2) this.first));
            }
        }

    }

    /**
     * On the first call, reads the meta-data of the TransportBackendDiscovery service declaration
     * (128 is PackageManager.GET_META_DATA) and caches a map from backend name to class name in
     * second. For every string entry whose key starts with backend:, the value is split on commas,
     * and each trimmed non-empty name maps to the key minus that prefix. For example, key
     * backend:Foo with value "a, b" maps a and b to Foo.
     */
    public final CctBackendFactory getBackendFactory(String name) {
        if (this.second == null) {
            Context context = (Context) this.first;
            BaseBundle metaData;
            try {
                PackageManager packageManager = context.getPackageManager();
                if (packageManager != null) {
                    ServiceInfo serviceInfo = packageManager.getServiceInfo(new ComponentName(context,
                            TransportBackendDiscovery.class), 128);
                    if (serviceInfo != null) {
                        metaData = serviceInfo.metaData;
                    } else {
                        metaData = null;
                    }
                } else {
                    metaData = null;
                }
            } catch (PackageManager.NameNotFoundException e) {
                metaData = null;
            }

            Map backends;
            if (metaData == null) {
                // Missing meta-data gives an empty map, which is cached too, so later calls do not
                // query the package manager again.
                backends = Collections.emptyMap();
            } else {
                HashMap found = new HashMap<>();
                for (String key : metaData.keySet()) {
                    Object value = metaData.get(key);
                    if (value instanceof String && key.startsWith("backend:")) {
                        String[] entries = ((String) value).split(",", -1);
                        for (String entry : entries) {
                            String backend = entry.trim();
                            if (!backend.isEmpty()) {
                                // substring(8) drops the eight-character backend: prefix; a later
                                // key listing the same name overwrites the earlier mapping.
                                found.put(backend, key.substring(8));
                            }
                        }
                    }
                }

                backends = found;
            }

            this.second = backends;
        }

        // A name not in the map returns null without loading any class.
        String className = (String) ((Map) this.second).get(name);
        if (className == null) {
            return null;
        }

        // Loads the class reflectively and calls its no-argument constructor; the reflection
        // failures caught below all end in null.
        try {
            return (CctBackendFactory) Class.forName(className).asSubclass(CctBackendFactory.class).getDeclaredConstructor()
                    .newInstance();
        } catch (ClassNotFoundException e) {
            String.format("Class %s is not found.", className);
        } catch (IllegalAccessException e) {
            String.format("Could not instantiate %s.", className);
        } catch (InstantiationException e) {
            String.format("Could not instantiate %s.", className);
        } catch (NoSuchMethodException e) {
            String.format("Could not instantiate %s", className);
        } catch (InvocationTargetException e) {
            String.format("Could not instantiate %s", className);
        }
        return null;
    }

    public final ConnectionListAdapter getPrimaryNode() {
        CachedNode node = (CachedNode) this.first;
        // The cached node is exposed only once its cache is marked initialized; otherwise the
        // result is null.
        return node.initialized ? node.getNode() : null;
    }

    public final ConnectionListAdapter getSecondaryNode() {
        CachedNode node = (CachedNode) this.second;
        // Same rule as getPrimaryNode, applied to the cache in second.
        return node.initialized ? node.getNode() : null;
    }

    @Override
    public final Object parse(Uri uri, LoadInput input) throws IOException {
        // Parses with the wrapped parser in first. A non-empty key list in second returns
        // manifest.copy of those keys; a null or empty list returns the parsed manifest as is.
        FilterableManifest manifest = (FilterableManifest) ((SignInClickListener) this.first).parse(uri, input);
        List streamKeys = (List) this.second;
        return streamKeys != null && !streamKeys.isEmpty() ? (FilterableManifest) manifest.copy((List) this.second) : manifest;
    }

    public final void onAnalyticsMessage(int id, Bundle extras) {
        String.format(Locale.US, "Analytics listener received message. ID: %d, Extras: %s", Integer.valueOf(id), extras);
        Log.isLoggable("FirebaseCrashlytics", 2);
        // A message without a name is dropped, and a missing params bundle is replaced by an empty
        // one.
        String name = extras.getString("name");
        if (name != null) {
            Bundle params = extras.getBundle("params");
            if (params == null) {
                params = new Bundle();
            }

            AnalyticsEventReceiver receiver;
            // Params whose _o value is clx go to the receiver in first and all others to second; a
            // null receiver drops the event.
            if ("clx".equals(params.getString("_o"))) {
                receiver = (AnalyticsEventReceiver) this.first;
            } else {
                receiver = (AnalyticsEventReceiver) this.second;
            }

            if (receiver != null) {
                receiver.onEvent(params, name);
            }
        }

    }

    @Override
    public final void onSuccess(String result) {
        switch (this.kind) {
            case 1:
                ((CFWebView) this.second).a = result;
                DeviceEventLogger logger;
                ApiConstants.PAYMENT_EVENTS event;
                String label;
                if (result != null && !result.isEmpty()) {
                    CFWebView webView = (CFWebView) this.second;
                    webView.b = true;
                    logger = webView.c;
                    event = ApiConstants.PAYMENT_EVENTS.ACTION_TEMP_RECEIVED;
                    label = this.toString();
                    logger.logEvent(event, label, (Map) null);
                } else {
                    logger = ((CFWebView) this.second).c;
                    event = ApiConstants.PAYMENT_EVENTS.ACTION_TEMP_DISABLED;
                    label = this.toString();
                    logger.logEvent(event, label, (Map) null);
                }

                CFWebView webView = (CFWebView) this.second;
                CFWebView.a(webView, (HashMap) this.first);
                return;
            default:
                ((TaskCompletionSource) this.first).setResult(result);
                return;
        }

    }

    /**
     * Fills the parameter table in second and launches the UPI activity. upiClientPackage comes
     * from first when it is non-empty, else from the map's appName. source is set from the map
     * when it is one of the four listed values, else to app-sdk, and stage is set too. Every map
     * entry is then copied over these, so a map source of unity ends up as unity.
     */
    public final void startUpiPayment(FragmentActivity activity, Map map, String token) {
        String stage = "PROD".toUpperCase();
        Intent intent;
        if (stage.equals("TEST")) {
            map.put("testUPIPaymentMode", "upi");
            intent = new Intent(activity, CFUPITestActivity.class);
        } else {
            intent = new Intent(activity, CFUPIPaymentActivity.class);
        }
        if (!((String) this.first).equals("")) {
            ScalarTable table = (ScalarTable) this.second;
            String clientPackage = (String) this.first;
            PaymentParams params = (PaymentParams) table.params;
            String value = String.valueOf(clientPackage);
            params.values.put("upiClientPackage", value);
        } else if (map.containsKey("appName")) {
            ScalarTable table = (ScalarTable) this.second;
            Object appName = map.get("appName");
            PaymentParams params = (PaymentParams) table.params;
            String value = String.valueOf(appName);
            params.values.put("upiClientPackage", value);
        }
        List sources = Arrays.asList(new String[]{"flutter-android", "react-native-android", "cordova-android",
                "xamarin-android"});
        if (map.containsKey("source") && sources.contains(map.get("source"))) {
            ScalarTable table = (ScalarTable) this.second;
            Object source = map.get("source");
            PaymentParams params = (PaymentParams) table.params;
            String value = String.valueOf(source);
            params.values.put("source", value);
        } else {
            ((PaymentParams) ((ScalarTable) this.second).params).values.put("source", "app-sdk");
        }
        ((PaymentParams) ((ScalarTable) this.second).params).values.put("stage", stage);
        // Stops at the first of the five keys that is missing, null or empty, shows an error
        // naming it, and returns before anything is launched.
        String[] required = {"appId", "orderId", "orderAmount", "customerEmail", "customerPhone"};
        for (int i = 0; i < 5; i++) {
            String key = required[i];
            if (!map.containsKey(key) || map.get(key) == null || ((String) map.get(key)).isEmpty()) {
                Messages.showError(activity, key + " not provided");
                return;
            }
        }
        for (String key : (Set<String>) map.keySet()) {
            ScalarTable table = (ScalarTable) this.second;
            Object value = map.get(key);
            PaymentParams params = (PaymentParams) table.params;
            String text = String.valueOf(value);
            params.values.put(key, text);
        }
        PaymentParams params = (PaymentParams) ((ScalarTable) this.second).params;
        String tokenValue = String.valueOf(token);
        params.values.put("tokenData", tokenValue);
        // An empty token shows an error and skips the launch, although tokenData has already been
        // stored.
        if (token.isEmpty()) {
            Messages.showError(activity, "Please provide a valid token");
        } else {
            ((ScalarTable) this.second).attach(activity);
            if ((ScalarTable) this.second != null) {
                NetworkInfo activeNetworkInfo = ((ConnectivityManager) activity.getSystemService("connectivity"))
                        .getActiveNetworkInfo();
                if (activeNetworkInfo == null) {
                    ((PaymentParams) ((ScalarTable) this.second).params).values.put("network_type", "NOT CONNECTED");
                } else {
                    ScalarTable table = (ScalarTable) this.second;
                    // Type 0 is ConnectivityManager.TYPE_MOBILE, and every other connected type is
                    // reported as Wifi.
                    String networkType = activeNetworkInfo.getType() == 0 ? "Mobile" : "Wifi";
                    ((PaymentParams) table.params).values.put("network_type", networkType);
                }
                String packageName = activity.getApplicationContext().getPackageName();
                PaymentParams packageParams = (PaymentParams) ((ScalarTable) this.second).params;
                String packageValue = String.valueOf(packageName);
                packageParams.values.put("package", packageValue);
                // The device's android_id from Settings.Secure is sent along with the package
                // name.
                String androidId = Settings.Secure.getString(activity.getContentResolver(), "android_id");
                PaymentParams idParams = (PaymentParams) ((ScalarTable) this.second).params;
                String idValue = String.valueOf(androidId);
                idParams.values.put("android_id", idValue);
            }
            // The payment result comes back to the activity under request code 9919.
            activity.startActivityForResult(intent, 9919);
        }
    }

    @Override
    public final Task then(Object result) {
        SettingsData settings = (SettingsData) result;
        Task task;
        if (settings == null) {
            task = Tasks.forResult(null);
        } else {
            com.google.firebase.crashlytics.internal.common.a_2.b((com.google.firebase.crashlytics.internal.common.a_2) ((ControllerRef) ((com.facebook.j) this.second).c).controller);
            ((com.google.firebase.crashlytics.internal.common.a_2) ((ControllerRef) ((com.facebook.j) this.second).c).controller).l
                    .x((Executor) this.first, null);
            ((com.google.firebase.crashlytics.internal.common.a_2) ((ControllerRef) ((com.facebook.j) this.second).c).controller).p
                    .trySetResult(null);
            task = Tasks.forResult(null);
        }

        return task;
    }

    @Override
    public final SignInClickListener createParser() {
        // Wraps the new parser in a kind-13 holder with the same key list, so its parse narrows
        // manifests the same way.
        return new ComponentHolder(((DialogDismissListener2) this.first).createParser(), (List) this.second, 13);
    }

    @Override
    public final SignInClickListener createParserFor(MasterPlaylist masterPlaylist, MediaPlaylist mediaPlaylist) {
        return new ComponentHolder(((DialogDismissListener2) this.first).createParserFor(masterPlaylist, mediaPlaylist), (List) this.second, 13);
    }

    @Override
    public final Object zza() {
        switch (this.kind) {
            case 16: {
                Context context = ((p1_2) this.first).a();
                Object dependency = ((ReportHolder) this.second).zza();
                return new com.google.android.play.core.assetpacks.o_2(context,
                        (com.google.android.play.core.assetpacks.a1_2) dependency);
            }
            default: {
                o0_2 packs = (o0_2) this.first;
                List names = (List) this.second;
                HashMap latest = new HashMap<>();
                for (l0_2 pack : packs.d.values()) {
                    String name = pack.c.a;
                    if (names.contains(name)) {
                        l0_2 current = (l0_2) latest.get(name);
                        // -1 stands for an empty slot, so the first entry for a name wins if its a
                        // is 0 or more; on equal values the entry seen first stays.
                        if ((current == null ? -1 : current.a) < pack.a) {
                            latest.put(name, pack);
                        }
                    }
                }
                return latest;
            }
        }
    }

    @Override
    public final void addTokenChangeListener(TaskRunner runner, ClickTargetListener listener) {
        Deferred deferred = (Deferred) this.first;
        // The handler is given to the deferred provider in first, and it runs once that provider
        // becomes available.
        TokenChangeHandler handler = new TokenChangeHandler(runner, listener, 2);
        ((OptionalProvider) deferred).whenAvailable(handler);
    }

    public final void executeRequest(String endpoint, HashMap headers, HashMap params, SuccessCallback onSuccess, FailureCallback onFailure) {
        Executor executor = (ExecutorService) this.first;
        // The request runs only when both the executor and the watcher are set; otherwise it is
        // dropped without calling either callback.
        if (executor != null && (AmountTextWatcher) this.second != null) {
            executor.execute(new RequestTask(this, endpoint, headers, params, onSuccess, onFailure));
        }
    }

    @Override
    public final void onError(String message) {
        ((TaskCompletionSource) this.first).setException(new Exception(message));
    }

    public final ComponentHolder withPrimaryNode(IndexedNode node, boolean initialized, boolean filtered) {
        // Returns a new kind-27 holder with a fresh primary cache and the same secondary cache
        // object, leaving this holder unchanged.
        return new ComponentHolder(new CachedNode(node, initialized, filtered), (CachedNode) this.second, 27);
    }
}
