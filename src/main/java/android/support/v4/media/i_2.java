/*
 * Runs one of many small deferred actions, chosen by the integer kind in a, so that a single
 * Runnable class can be posted to handlers, executors and timers. Each constructor stores the kind
 * and two untyped slots: c usually holds the object being acted on and b usually holds its
 * argument. run() casts both slots to the types its case needs before acting. The cases cover
 * queueing work items, a delayed ripple press, listing UPI payment apps, Facebook install pings
 * and token refresh, hashing typed user data, view-tree indexing uploads, loading a model weight
 * file, asset pack and task listener callbacks, Firebase auth and database socket events. The
 * caller must pair each kind with slot objects of the matching types, or run() fails with a
 * ClassCastException.
 */
package android.support.v4.media;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import android.util.Pair;
import android.util.Patterns;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.LinearInterpolator;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;


import attribution.SettingsCache;

import auth.ExecutorListener;

import authstate.AuthSnapshot;

import callbacks.FailureCallback;

import com.balysv.materialripple.MaterialRippleLayout;

import app.ui.touch.RippleLayoutFields;
import com.cashfree.pg.ui.web_checkout.CFPaymentActivity;
import com.facebook.AccessTokenSource;
import com.facebook.FacebookException;
import com.facebook.AccessToken;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.appevents.internal.AppEventsLoggerUtility;
import com.facebook.internal.AttributionIdentifiers;
import com.facebook.s_2;
import com.facebook.t_2;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.assetpacks.d1_2;
import com.google.android.play.core.assetpacks.e1_2;
import com.google.android.play.core.assetpacks.r0_2;
import com.google.android.play.core.assetpacks.x0_2;
import com.google.android.play.core.assetpacks.y0_2;
import com.google.android.play.core.assetpacks.zzbn;
import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.tubesock.WebSocketException;

import crash.SettingsController;

import app.dispatch.TaskDispatcher;


import app.crypto.TaggedHolder;

import indexing.IndexingCallback;
import indexing.IndexingState;
import indexing.ViewIndexer;

import io.sentry.n2_2;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlinx.coroutines.a0_2;

import metadata.FieldRule;
import metadata.InputFieldWatcher;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.jalnefen.inputmethod.payboard.ui.dashboard.ViewUtils;
import org.jalnefen.inputmethod.payboard.ui.one_app.LocationAndUpiAppsCallback;
import org.jalnefen.inputmethod.payboard.ui.one_app.OneAppWebViewFragment;

import app.payment.ComponentHolder;

import queue.WorkItem;
import queue.WorkQueue;

import registry.ListenerRegistry;

import runners.ListenerRunnable;

import scheduling.DelayedRunner;

import suggest.SuggestionContext;

import tasks.CompletionListener;
import tasks.FailureListener;
import tasks.ListenerHolder;
import com.google.android.play.core.tasks.OnSuccessListener;

import app.media2.IntFloatArrays;
import app.media2.MediaDownloadTask;

import token.TokenRefresher;

import userdata.UserDataCache;

import util.AppConfig;

import views.ViewHierarchy;

public final class i_2 implements Runnable {
    /**
     * Selects the branch run() takes. Kinds 0 to 7 and 9 to 28 have their own cases. Any other
     * value, 8 included, falls to the default, which clears a DelayedRunner's pending task and
     * runs b.
     */
    public final int a;
    /**
     * Usually the receiver of the action (queue, layout, callback, indexer, listener holder);
     * which type it must be depends entirely on a.
     */
    public final Object c;
    /**
     * Usually the action's argument (work item, motion event, context, task, frame text); for kind
     * 24 it holds the app name checked by the constructor below.
     */
    public final Object b;

    /**
     * Arguments are taken in the order kind, c, b.
     */
    public i_2(int kind, Object owner, Object payload) {
        a = kind;
        c = owner;
        b = payload;
    }

    /**
     * Stores the same three fields as the constructor above, but takes b first, c second and the
     * kind last. Passing values in the other constructor's order swaps the slots and breaks the
     * casts in run().
     */
    public i_2(Object payload, Object owner, int kind) {
        this.a = kind;
        this.b = payload;
        this.c = owner;
    }

    @Override
    public final void run() {
        // Every case ends in return or throw, so control never falls through into the next case.
        switch (a) {
            case 0:
                j connection = (j) c;
                if (!m.b) {
                    connection.a();
                    throw null;
                }
                ComponentName componentName = (ComponentName) b;
                Objects.toString(componentName);
                com.fasterxml.jackson.databind.node.b_2.v(connection.b);
                throw null;
            case 1:
                // The put call can make the thread wait. If the thread is interrupted while
                // waiting, the item is dropped and the interrupt flag is set again so that code
                // further up the stack still sees the interruption.
                try {
                    ((WorkQueue) c).pending.put((WorkItem) b);
                    return;
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    return;
                }
            case 2:
                // Delayed press for a ripple layout. It clears the prepressed flag, replays the
                // stored MotionEvent on the child with long-click turned off, and marks the child
                // pressed. The hover animation starts only when hover is enabled and the event was
                // not cancelled.
                MaterialRippleLayout materialRippleLayout = (MaterialRippleLayout) c;
                RippleLayoutFields.setPrepressed(materialRippleLayout, false);
                RippleLayoutFields.childView(materialRippleLayout).setLongClickable(false);
                RippleLayoutFields.childView(materialRippleLayout).onTouchEvent((MotionEvent) b);
                RippleLayoutFields.childView(materialRippleLayout).setPressed(true);
                if (RippleLayoutFields.hover(materialRippleLayout)) {
                    if (!RippleLayoutFields.eventCancelled(materialRippleLayout)) {
                        // Any earlier hover animator is cancelled first, so two animations never
                        // drive the radius at the same time.
                        Animator animator = RippleLayoutFields.hoverAnimator(materialRippleLayout);
                        if (animator != null) {
                            animator.cancel();
                        }
                        // The target radius is 1.2 times the layout's diagonal, with the float 1.2
                        // widened to double. For a 300 by 400 layout the diagonal is 500, so the
                        // radius grows to 600, enough to cover every corner from any touch point.
                        float sqrt = (float) (Math.sqrt(Math.pow(materialRippleLayout.getWidth(), 2.0d) + Math.pow(materialRippleLayout.getHeight(), 2.0d)) * 1.2000000476837158d);
                        MaterialRippleLayout materialRippleLayout2 = materialRippleLayout;
                        // Animates the radius property from the layout's current diameter value up
                        // to that target over 2500 ms. The animator is stored before it starts, so
                        // a later press can find it and cancel it.
                        ObjectAnimator duration = ObjectAnimator.ofFloat(materialRippleLayout2, RippleLayoutFields.radiusProperty(materialRippleLayout), RippleLayoutFields.diameter(materialRippleLayout2), sqrt).setDuration(2500);
                        RippleLayoutFields.setHoverAnimator(materialRippleLayout, duration);
                        // A linear interpolator makes the radius grow at a constant rate instead
                        // of easing in and out.
                        duration.setInterpolator(new LinearInterpolator());
                        RippleLayoutFields.hoverAnimator(materialRippleLayout).start();
                        return;
                    }
                    return;
                }
                return;
            case 3:
                Intent intent = com.fasterxml.jackson.databind.node.b_2.a("android.intent.action.VIEW");
                intent.setData(Uri.parse("upi://pay"));
                Context context = (Context) b;
                PackageManager packageManager = context.getPackageManager();
                // Each resolved activity yields one entry, so an app that exposes two matching
                // activities appears twice in the list.
                List<ResolveInfo> activities = packageManager.queryIntentActivities(intent, 0);
                ArrayList arrayList = new ArrayList();
                for (ResolveInfo resolveInfo : activities) {
                    CharSequence applicationLabel = packageManager.getApplicationLabel(resolveInfo.activityInfo.applicationInfo);
                    Drawable loadIcon = resolveInfo.activityInfo.loadIcon(packageManager);
                    // The icon is drawn into a bitmap of its intrinsic size so it can be
                    // serialized, whatever kind of Drawable the package supplies.
                    Bitmap createBitmap = Bitmap.createBitmap(loadIcon.getIntrinsicWidth(), loadIcon.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(createBitmap);
                    loadIcon.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                    loadIcon.draw(canvas);
                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                    // PNG is lossless, so the quality argument of 100 has no effect on the output.
                    createBitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
                    // Flag 2 is Base64.NO_WRAP, so the encoded icon is one unbroken line that can
                    // be embedded in a JSON string.
                    byte[] encodedIcon = Base64.encode(byteArrayOutputStream.toByteArray(), 2);
                    // Each app becomes a map with id set to the package name, icon set to the
                    // base64 PNG and displayName set to the label. This list of maps is what the
                    // fragment receives.
                    HashMap appInfo = new HashMap(java.util.Collections.singletonMap("id", resolveInfo.activityInfo.packageName));
                    appInfo.put("icon", new String(encodedIcon));
                    appInfo.put("displayName", applicationLabel.toString());
                    arrayList.add(appInfo);
                }
                LocationAndUpiAppsCallback locationAndUpiAppsCallback = (LocationAndUpiAppsCallback) c;
                int requestCode = OneAppWebViewFragment.requestCode;
                OneAppWebViewFragment oneAppWebViewFragment = locationAndUpiAppsCallback.fragment;
                String callbackName = locationAndUpiAppsCallback.callbackName;
                // The list, the fragment and the callback name are posted to the main looper, so
                // delivery happens on the main thread whatever thread this case ran on.
                new Handler(Looper.getMainLooper()).post(new androidx.room.e(15, callbackName, oneAppWebViewFragment, arrayList));
                return;
            case 4:
                CFPaymentActivity cFPaymentActivity = (CFPaymentActivity) c;
                // Re-posts work onto the activity's UI thread through a TaskDispatcher of kind 2
                // that wraps this runnable.
                cFPaymentActivity.runOnUiThread(new TaskDispatcher(this, 2));
                return;
            case 5:
                com.facebook.e eVar = (com.facebook.e) c;
                com.fasterxml.jackson.databind.node.b_2.v(b);
                eVar.f();
                return;
            case 6:
                // Sends the Facebook install ping once per app id, keyed on that id.
                Context attributionContext = (Context) b;
                String facebookAppId = (String) c;
                HashSet facebookSdkState = com.facebook.k.a;
                try {
                    // A missing context or app id throws here, but the outer catch swallows it, so
                    // the case silently does nothing.
                    if (attributionContext == null || facebookAppId == null) {
                        throw new IllegalArgumentException("Both context and applicationId must be non-null");
                    }
                    AttributionIdentifiers attributionIds = AttributionIdentifiers.getAttributionIdentifiers(attributionContext);
                    SharedPreferences sharedPreferences = attributionContext.getSharedPreferences("com.facebook.sdk.attributionTracking", 0);
                    // The key is the app id followed by "ping". For an id of 123 the key is
                    // "123ping", so each app id keeps its own timestamp, and 0 means no successful
                    // ping has been recorded.
                    String pingKey = facebookAppId + "ping";
                    long lastPing = sharedPreferences.getLong(pingKey, 0L);
                    JSONObject installEvent;
                    try {
                        String anonymousId = AppEventsLogger.getAnonymousAppDeviceGUID(attributionContext);
                        ViewUtils.ensureInitialized();
                        // The event payload honours the limitEventUsage preference, which is read
                        // as false when it has never been stored.
                        installEvent = AppEventsLoggerUtility.getJSONObjectForGraphAPICall(AppEventsLoggerUtility.GraphAPIActivityType.MOBILE_INSTALL_EVENT, attributionIds, anonymousId,
                                attributionContext.getSharedPreferences("com.facebook.sdk.appEventPreferences", 0).getBoolean("limitEventUsage", false), attributionContext);
                    } catch (JSONException e) {
                        throw new FacebookException("An error occurred while publishing install.", e);
                    }
                    // POSTs to "<appId>/activities" with no access token attached.
                    GraphRequest installRequest = GraphRequest.newPostRequest(null, String.format("%s/activities", facebookAppId), installEvent, null);
                    // Remember the first successful install ping
                    if (lastPing == 0 && installRequest.executeAndWait().getError() == null) {
                        SharedPreferences.Editor edit = sharedPreferences.edit();
                        edit.putLong(pingKey, System.currentTimeMillis());
                        edit.apply();
                    }
                } catch (Exception ignored) {
                }
                return;
            case 7:
                // Each batch response is delivered to its own GraphRequest callback before any
                // token refresh state is processed.
                for (Pair pair : (ArrayList<Pair>) b) {
                    ((GraphRequest.Callback) pair.first).onCompleted((GraphResponse) pair.second);
                }
                for (s_2 callback : ((t_2) c).c) {
                    com.facebook.d_2 refreshState = (com.facebook.d_2) callback;
                    AtomicBoolean permissionsFetched = refreshState.b;
                    com.facebook.e tokenManager = refreshState.g;
                    AccessToken currentToken = refreshState.a;
                    try {
                        // Moves on to the next state when no current token is set, or when its
                        // user id is not the same object as the captured token's (the ids are
                        // compared by reference). The finally block still runs for skipped states.
                        if (com.facebook.e.e().c == null || ((AccessToken) com.facebook.e.e().c).getUserId() != currentToken.getUserId()) {
                            continue;
                        }
                        TaggedHolder result = refreshState.c;
                        // A new token is built only when permissions were fetched or the refresh
                        // returned a token string or an expiry. Otherwise the current token is
                        // left unchanged.
                        if (permissionsFetched.get() || (String) result.head != null || result.count != 0) {
                            Object accessTokenStatic = AccessToken.CREATOR;
                            String accessToken = (String) result.head != null ? (String) result.head : currentToken.getToken();
                            String applicationId = currentToken.getApplicationId();
                            String userId = currentToken.getUserId();
                            // Fetched permission sets replace the old ones only when the
                            // permission request completed. Otherwise all three sets are copied
                            // from the current token.
                            Set permissions = permissionsFetched.get() ? refreshState.d : currentToken.getPermissions();
                            Set declinedPermissions = permissionsFetched.get() ? refreshState.e : currentToken.getDeclinedPermissions();
                            Set expiredPermissions = permissionsFetched.get() ? refreshState.f : currentToken.getExpiredPermissions();
                            AccessTokenSource source = currentToken.getSource();
                            // count holds seconds since the epoch and is converted to
                            // milliseconds. It is widened to long before the multiplication, so
                            // large values such as 2,000,000,000 do not overflow int. A count of 0
                            // keeps the old expiry.
                            Date expirationTime = result.count != 0 ? new Date(result.count * 1000L) : currentToken.getExpires();
                            Date lastRefreshTime = new Date();
                            // The data access expiry is converted the same way from seconds in
                            // tail. It falls back to the current token's value when tail is null.
                            Date dataAccessExpirationTime = (Long) result.tail != null ? new Date((Long) result.tail * 1000L) : currentToken.getDataAccessExpirationTime();
                            String graphDomain = (String) result.data;
                            AccessToken refreshedToken = new AccessToken(accessToken, applicationId, userId, permissions, declinedPermissions, expiredPermissions, source, expirationTime, lastRefreshTime, dataAccessExpirationTime, graphDomain);
                            // The rebuilt token is installed through the same manager instance
                            // that was checked above.
                            com.facebook.e.e().h(refreshedToken, true);
                        }
                    } finally {
                        // The manager's d flag is reset to false for every refresh state, whether
                        // the token was replaced, skipped by continue, or an exception escaped.
                        tokenManager.d.set(false);
                    }
                }
                return;
            case 9:
                // Captures text typed into an EditText, classifies it by the field rules, hashes
                // it, and merges it into a cached per-key history.
                View view = (View) b;
                if (view instanceof EditText) {
                    InputFieldWatcher watcher = (InputFieldWatcher) c;
                    HashMap watchers = InputFieldWatcher.watchers;
                    // Text is trimmed first. Empty text, text over 100 characters, and text this
                    // watcher has already seen are ignored, so each distinct value is processed
                    // once per watcher.
                    String text = ((EditText) view).getText().toString().trim();
                    if (text.isEmpty()) {
                        return;
                    }
                    if (!watcher.processedTexts.contains(text) && text.length() <= 100) {
                        watcher.processedTexts.add(text);
                        HashMap<String, String> fieldValues = new HashMap<>();
                        // The rules are copied so the loop walks a snapshot even if the shared
                        // rule list changes meanwhile.
                        ArrayList rulesCopy = new ArrayList(FieldRule.rules);
                        // Both label lists start as null and are built only when some rule's
                        // pattern first matches, then reused for the remaining rules.
                        List<String> labels = null;
                        List<String> siblingLabels = null;
                        Iterator ruleIterator = rulesCopy.iterator();
                        while (ruleIterator.hasNext()) {
                            FieldRule rule = (FieldRule) ruleIterator.next();
                            // String.matches requires the whole text to match the rule's pattern,
                            // not just a substring.
                            if (text.matches(rule.pattern)) {
                                // Labels of the field itself: text, tag, description and resource name
                                if (labels == null) {
                                    ArrayList rawLabels = new ArrayList();
                                    rawLabels.add(ViewHierarchy.getText(view));
                                    Object tag = view.getTag();
                                    if (tag != null) {
                                        rawLabels.add(tag.toString());
                                    }
                                    CharSequence contentDescription = view.getContentDescription();
                                    if (contentDescription != null) {
                                        rawLabels.add(contentDescription.toString());
                                    }
                                    try {
                                        int id = view.getId();
                                        if (id != -1) {
                                            // A resource name has the form package:type/entry, and
                                            // only the entry is kept. For example
                                            // "com.app:id/email_field" yields "email_field"; names
                                            // without exactly one slash are skipped.
                                            String[] nameParts = view.getResources().getResourceName(id).split("/");
                                            if (nameParts.length == 2) {
                                                rawLabels.add(nameParts[1]);
                                            }
                                        }
                                    } catch (Resources.NotFoundException ignored) {
                                    }
                                    ArrayList lowerLabels = new ArrayList();
                                    Iterator labelIterator = rawLabels.iterator();
                                    while (labelIterator.hasNext()) {
                                        String label = (String) labelIterator.next();
                                        // Empty labels and labels over 100 characters are dropped,
                                        // and the rest are lowercased before keyword matching.
                                        if (!label.isEmpty() && label.length() <= 100) {
                                            lowerLabels.add(label.toLowerCase());
                                        }
                                    }
                                    labels = lowerLabels;
                                }
                                // A keyword hit on the field's own labels stores the text under
                                // the rule's key. A later matching rule with the same key
                                // overwrites the earlier entry.
                                if (AppConfig.containsAny(labels, new ArrayList(rule.keywords))) {
                                    fieldValues.put(rule.key, text);
                                } else {
                                    // Fall back to the labels of sibling views
                                    if (siblingLabels == null) {
                                        // The sibling list is created before the parent check. If
                                        // there is no ViewGroup parent, continue skips this rule,
                                        // and later rules find an empty, non-null list and skip
                                        // the sibling search.
                                        siblingLabels = new ArrayList();
                                        WeakReference viewRef = ViewHierarchy.viewRef;
                                        ViewGroup viewGroup = null;
                                        ViewParent parent = view != null ? view.getParent() : null;
                                        if (parent instanceof ViewGroup) {
                                            viewGroup = (ViewGroup) parent;
                                        }
                                        if (viewGroup == null) {
                                            continue;
                                        }
                                        Iterator childIterator = ViewHierarchy.getChildren(viewGroup).iterator();
                                        while (childIterator.hasNext()) {
                                            View sibling = (View) childIterator.next();
                                            // The field itself is excluded by identity, so only
                                            // its neighbours' labels count as sibling labels.
                                            if (view != sibling) {
                                                siblingLabels.addAll(AppConfig.collectLabels(sibling));
                                            }
                                        }
                                    }
                                    if (AppConfig.containsAny(siblingLabels, new ArrayList(rule.keywords))) {
                                        fieldValues.put(rule.key, text);
                                    }
                                }
                            }
                        }
                        // The cache is loaded before merging, so existing hashes are combined with
                        // the new ones rather than overwritten.
                        if (!UserDataCache.initialized.get()) {
                            UserDataCache.initialize();
                        }
                        for (Map.Entry<String, String> entry : fieldValues.entrySet()) {
                            String key = entry.getKey();
                            // Values are trimmed and lowercased so that the same input typed with
                            // different case or spacing produces the same hash.
                            String value = fieldValues.get(key).trim().trim().toLowerCase();
                            if ("em".equals(key)) {
                                // An address that fails the platform email pattern is replaced
                                // with an empty string before hashing.
                                if (!Patterns.EMAIL_ADDRESS.matcher(value).matches()) {
                                    value = "";
                                }
                            } else if ("ph".equals(key)) {
                                // Phone values keep digits only. For example "+1 (555) 010-2000"
                                // becomes "15550102000".
                                value = value.replaceAll("[^0-9]", "");
                            } else if ("ge".equals(key)) {
                                // Gender keeps only its first letter, and only "f" or "m" survive.
                                // "Female" becomes "f", while "other" becomes "o" and then an
                                // empty string.
                                value = value.length() > 0 ? value.substring(0, 1) : "";
                                if (!"f".equals(value) && !"m".equals(value)) {
                                    value = "";
                                }
                            }
                            String hashedValue = AppConfig.hash(value);
                            // Keep at most five comma-separated hashes per key, dropping the oldest
                            if (UserDataCache.hashedData.containsKey(key)) {
                                String stored = UserDataCache.hashedData.get(key);
                                // A null stored value gives an empty array, in which case the new
                                // hash starts the list on its own.
                                String[] storedValues = stored != null ? stored.split(",") : new String[0];
                                List asList = Arrays.asList(storedValues);
                                HashSet storedSet = new HashSet(asList);
                                if (!storedSet.contains(hashedValue)) {
                                    StringBuilder builder = new StringBuilder();
                                    if (storedValues.length == 0) {
                                        builder.append(hashedValue);
                                    } else if (storedValues.length < 5) {
                                        builder.append(stored);
                                        builder.append(",");
                                        builder.append(hashedValue);
                                    } else {
                                        // With five stored hashes, the first is dropped and the
                                        // new one appended. For example "h1,h2,h3,h4,h5" plus h6
                                        // becomes "h2,h3,h4,h5,h6".
                                        for (int i = 1; i < 5; i++) {
                                            builder.append(storedValues[i]);
                                            builder.append(",");
                                        }
                                        builder.append(hashedValue);
                                        storedSet.remove(storedValues[0]);
                                    }
                                    UserDataCache.hashedData.put(key, builder.toString());
                                } else {
                                    // A hash that is already stored returns from run() entirely.
                                    // Keys not yet visited in fieldValues are left unmerged, and
                                    // the write below does not happen.
                                    return;
                                }
                            } else {
                                UserDataCache.hashedData.put(key, hashedValue);
                            }
                        }
                        // The whole cache is serialized and handed to the SDK executor along with
                        // the internalUserData preference key name.
                        String serialized = AppConfig.toJsonString(UserDataCache.hashedData);
                        com.facebook.k.a().execute(new com.facebook.appevents.d_2(3, "com.facebook.appevents.UserDataStore.internalUserData", serialized));
                        return;
                    }
                    return;
                }
                return;
            case 10:
                HashSet appEventsSdkState = com.facebook.k.a;
                ViewUtils.ensureInitialized();
                // Forwards the Bundle in c and the String in b to method c of an app events object
                // built from the SDK's stored context.
                new com.facebook.appevents.i_2(com.facebook.k.h, null).c((Bundle) c, (String) b);
                return;
            case 11:
                // Restarts the indexing timer. The old timer is cancelled, and lastTreeHash is
                // cleared so that the next tree is uploaded even if it has not changed.
                Object indexerObject = c;
                try {
                    if (((ViewIndexer) indexerObject).timer != null) {
                        ((ViewIndexer) indexerObject).timer.cancel();
                    }
                    ((ViewIndexer) c).lastTreeHash = null;
                    ((ViewIndexer) c).timer = new Timer();
                    ((ViewIndexer) c).timer.scheduleAtFixedRate((TimerTask) b, 0, 1000);
                    return;
                } catch (Exception e) {
                    int scheduleErrorTag = ViewIndexer.tag;
                    return;
                }
            case 12:
                // The tree is hashed with MD5 over its platform-default byte encoding. A null
                // digest never equals a stored hash, so it always leads to an upload.
                String treeHash = AppConfig.digest("MD5", ((String) b).getBytes());
                AccessToken currentAccessToken = AccessToken.getCurrentAccessToken();
                // Upload the view tree only when it changed since the last successful upload
                if (treeHash == null || !treeHash.equals(((ViewIndexer) c).lastTreeHash)) {
                    String serializedTree = (String) b;
                    HashSet indexingSdkState = com.facebook.k.a;
                    ViewUtils.ensureInitialized();
                    String indexingAppId = com.facebook.k.c;
                    int indexerTag = ViewIndexer.tag;
                    GraphRequest request = null;
                    if (serializedTree != null) {
                        // Locale.US keeps the formatted path the same under any device locale.
                        request = GraphRequest.newPostRequest(currentAccessToken, String.format(Locale.US, "%s/app_indexing", indexingAppId), null, null);
                        Bundle bundle = request.getParameters();
                        if (bundle == null) {
                            bundle = new Bundle();
                        }
                        bundle.putString("tree", serializedTree);
                        ViewUtils.ensureInitialized();
                        Context appContext = com.facebook.k.h;
                        String appVersion = "";
                        try {
                            // app_version is sent as an empty string when the package lookup
                            // fails.
                            appVersion = appContext.getPackageManager().getPackageInfo(appContext.getPackageName(), 0).versionName;
                        } catch (PackageManager.NameNotFoundException ignored) {
                        }
                        bundle.putString("app_version", appVersion);
                        bundle.putString("platform", "android");
                        bundle.putString("request_type", "app_indexing");
                        // The session id is created once and then reused for every later upload in
                        // the process.
                        if (IndexingState.deviceSessionId == null) {
                            IndexingState.deviceSessionId = UUID.randomUUID().toString();
                        }
                        bundle.putString("device_session_id", IndexingState.deviceSessionId);
                        request.setParameters(bundle);
                        request.setCallback(new IndexingCallback());
                    }
                    if (request != null) {
                        // executeAndWait blocks the calling thread until the response arrives.
                        GraphResponse response = request.executeAndWait();
                        try {
                            JSONObject responseJson = response.getJSONObject();
                            if (responseJson != null) {
                                // optString turns a JSON boolean true into "true", so both a
                                // string and a boolean success value are accepted.
                                if ("true".equals(responseJson.optString("success"))) {
                                    int successTag = ViewIndexer.tag;
                                    HashMap settingsCache = SettingsCache.cache;
                                    com.facebook.k.f();
                                    ((ViewIndexer) c).lastTreeHash = treeHash;
                                }
                                // The server can switch indexing on or off through this flag on
                                // any response that includes it, whether or not it reports
                                // success.
                                if (responseJson.has("is_app_indexing_enabled")) {
                                    IndexingState.appIndexingEnabled = responseJson.getBoolean("is_app_indexing_enabled");
                                }
                            } else {
                                int errorTag = ViewIndexer.tag;
                                Objects.toString(response.getError());
                            }
                        } catch (JSONException e) {
                            int decodeErrorTag = ViewIndexer.tag;
                        }
                    }
                }
                return;
            case 13:
                // Loads the weight tensors for this model from its file. When loading succeeds,
                // the callback in b runs, possibly after a download.
                com.facebook.appevents.ml.a_2 model = (com.facebook.appevents.ml.a_2) c;
                List modelTasks = com.facebook.appevents.ml.a_2.v;
                boolean loaded = false;
                // File layout: little-endian int header length, JSON header of tensor shapes,
                // then little-endian float data for each tensor in sorted key order
                try {
                    File file = model.b;
                    FileInputStream fileInputStream = new FileInputStream(file);
                    int available = fileInputStream.available();
                    DataInputStream dataInputStream = new DataInputStream(fileInputStream);
                    // The buffer is sized by available(), and readFully then fills exactly that
                    // many bytes.
                    byte[] bytes = new byte[available];
                    dataInputStream.readFully(bytes);
                    dataInputStream.close();
                    // Files shorter than 4 bytes, or shorter than the declared header, leave
                    // loaded false.
                    if (available >= 4) {
                        ByteBuffer header = ByteBuffer.wrap(bytes, 0, 4);
                        header.order(ByteOrder.LITTLE_ENDIAN);
                        // For example, a header length of 20 puts the JSON in bytes 4 to 23 and
                        // the first tensor's data from byte 24.
                        int headerLength = header.getInt();
                        int offset = headerLength + 4;
                        if (available >= offset) {
                            JSONObject shapes = new JSONObject(new String(bytes, 4, headerLength));
                            // names() returns null for an empty JSON object. The resulting
                            // exception is caught below, and loaded stays false.
                            JSONArray names = shapes.names();
                            String[] keys = new String[names.length()];
                            for (int i = 0; i < keys.length; i++) {
                                keys[i] = names.getString(i);
                            }
                            // Keys are sorted so the data blocks are read in alphabetical name
                            // order. For example "convs.0.bias" is read before "convs.0.weight".
                            Arrays.sort(keys);
                            HashMap weights = new HashMap();
                            int keyIndex = 0;
                            while (true) {
                                if (keyIndex >= keys.length) {
                                    // This branch runs once every tensor has been read. A tensor
                                    // name missing from the map leaves a null field, and the
                                    // dereference below throws and is caught, so a partial set
                                    // never counts as loaded.
                                    model.i = (IntFloatArrays) weights.get("embed.weight");
                                    model.j = (IntFloatArrays) weights.get("convs.0.weight");
                                    model.k_2 = (IntFloatArrays) weights.get("convs.1.weight");
                                    model.l = (IntFloatArrays) weights.get("convs.2.weight");
                                    IntFloatArrays conv0Weight = model.j;
                                    // The three convolution weights are passed through a0_2.D with
                                    // their first three dimensions. Each result replaces the
                                    // tensor's float values in place.
                                    conv0Weight.floatValues = a0_2.D(conv0Weight.intValues[0], conv0Weight.intValues[1], conv0Weight.intValues[2], conv0Weight.floatValues);
                                    IntFloatArrays conv1Weight = model.k_2;
                                    conv1Weight.floatValues = a0_2.D(conv1Weight.intValues[0], conv1Weight.intValues[1], conv1Weight.intValues[2], conv1Weight.floatValues);
                                    IntFloatArrays conv2Weight = model.l;
                                    conv2Weight.floatValues = a0_2.D(conv2Weight.intValues[0], conv2Weight.intValues[1], conv2Weight.intValues[2], conv2Weight.floatValues);
                                    model.m = (IntFloatArrays) weights.get("convs.0.bias");
                                    model.n = (IntFloatArrays) weights.get("convs.1.bias");
                                    model.o = (IntFloatArrays) weights.get("convs.2.bias");
                                    model.p = (IntFloatArrays) weights.get("fc1.weight");
                                    model.q = (IntFloatArrays) weights.get("fc2.weight");
                                    model.r = (IntFloatArrays) weights.get("fc3.weight");
                                    IntFloatArrays fc1Weight = model.p;
                                    // The three fully connected weights are passed through a0_2.C
                                    // with their two dimensions. Each result replaces the tensor's
                                    // float values in place.
                                    fc1Weight.floatValues = a0_2.C(fc1Weight.floatValues, fc1Weight.intValues[0], fc1Weight.intValues[1]);
                                    IntFloatArrays fc2Weight = model.q;
                                    fc2Weight.floatValues = a0_2.C(fc2Weight.floatValues, fc2Weight.intValues[0], fc2Weight.intValues[1]);
                                    IntFloatArrays fc3Weight = model.r;
                                    fc3Weight.floatValues = a0_2.C(fc3Weight.floatValues, fc3Weight.intValues[0], fc3Weight.intValues[1]);
                                    model.s = (IntFloatArrays) weights.get("fc1.bias");
                                    model.t = (IntFloatArrays) weights.get("fc2.bias");
                                    model.u = (IntFloatArrays) weights.get("fc3.bias");
                                    loaded = true;
                                    break;
                                }
                                String name = keys[keyIndex];
                                JSONArray dims = shapes.getJSONArray(name);
                                int[] shape = new int[dims.length()];
                                // The element count is the product of the dimensions. Dimensions
                                // [2, 3] give 6 floats, which take 24 bytes.
                                int size = 1;
                                for (int i = 0; i < shape.length; i++) {
                                    int dim = dims.getInt(i);
                                    shape[i] = dim;
                                    size *= dim;
                                }
                                int byteLength = size * 4;
                                // A tensor that would run past the end of the file stops the loop
                                // without setting loaded, so the model fields are left untouched.
                                if (offset + byteLength > available) {
                                    break;
                                }
                                ByteBuffer data = ByteBuffer.wrap(bytes, offset, byteLength);
                                data.order(ByteOrder.LITTLE_ENDIAN);
                                float[] values = new float[size];
                                data.asFloatBuffer().get(values, 0, size);
                                Map renamedKeys = com.facebook.appevents.ml.a_2.w;
                                // Names found in the shared rename table are stored under their
                                // mapped name, which is the name the lookups above use.
                                if (renamedKeys.containsKey(name)) {
                                    name = (String) renamedKeys.get(name);
                                }
                                weights.put(name, new IntFloatArrays(values, shape));
                                keyIndex++;
                                offset += byteLength;
                            }
                        }
                    }
                } catch (Exception ignored) {
                }
                if (loaded) {
                    Runnable runnable = (Runnable) b;
                    File ruleFile = model.c;
                    // The callback runs at once when the rule file already exists or model.h is
                    // null. Otherwise MediaDownloadTask receives model.h, the rule file and the
                    // callback.
                    if (ruleFile.exists() || model.h == null) {
                        runnable.run();
                        return;
                    }
                    new MediaDownloadTask(model.h, ruleFile, runnable).execute(new String[0]);
                    return;
                }
                return;
            case 14:
                // The String in b is passed as the first argument and the String in c as the
                // second, along with an empty float array.
                SuggestionContext.process((String) b, (String) c, new float[0]);
                return;
            case 15:
                com.fasterxml.jackson.databind.node.b_2.v(b);
                throw null;
            case 16:
                ((com.google.android.play.core.assetpacks.l) b).d((Bundle) c);
                return;
            case 17:
                ((com.google.android.play.core.assetpacks.l) b).c((zzbn) c);
                return;
            case 18:
                r0_2 assetPackReceiver = (r0_2) b;
                Intent broadcast = (Intent) c;
                // Forwards the broadcast intent, together with the receiver's c field, to its b.a
                // handler.
                assetPackReceiver.b.a(assetPackReceiver.c, broadcast);
                return;
            case 19:
                y0_2 statusListener = (y0_2) b;
                x0_2 statusUpdate = (x0_2) c;
                // Unpacks the pack name from a, passes field c, and passes the long in d to the
                // status listener's handler.
                String statusPackName = (String) statusUpdate.a;
                long statusValue = statusUpdate.d;
                statusListener.a.a(statusPackName, statusUpdate.c, statusValue);
                return;
            case 20:
                e1_2 progressListener = (e1_2) b;
                d1_2 progressUpdate = (d1_2) c;
                // The progress case works the same way, but takes field d and the long from e.
                String progressPackName = (String) progressUpdate.a;
                long progressValue = progressUpdate.e;
                progressListener.a.a(progressPackName, progressUpdate.d, progressValue);
                return;
            case 21:
                ListenerHolder removalHolder = (ListenerHolder) c;
                // The holder lock is taken first, then the registry lock. A null listener means
                // the holder was cleared, and nothing is removed.
                synchronized (removalHolder.lock) {
                    Object registration = removalHolder.listener;
                    if (registration != null) {
                        ComponentHolder componentHolder = (ComponentHolder) registration;
                        ListenerRegistry listenerRegistry = (ListenerRegistry) componentHolder.first;
                        CompletionListener completionListener = (CompletionListener) componentHolder.second;
                        synchronized (listenerRegistry.lock) {
                            listenerRegistry.listeners.remove(completionListener);
                        }
                    }
                }
                return;
            case 22:
                ListenerHolder failureHolder = (ListenerHolder) c;
                synchronized (failureHolder.lock) {
                    Object failureTarget = failureHolder.listener;
                    if (failureTarget != null) {
                        FailureListener failureListener = (FailureListener) failureTarget;
                        com.fasterxml.jackson.databind.ser.impl.j failedTask = (com.fasterxml.jackson.databind.ser.impl.j) b;
                        Exception failure;
                        // The failure is read under the task's own lock. The listener is then
                        // called while the holder lock is still held, so clearing the holder waits
                        // for the callback to finish.
                        synchronized (failedTask.c) {
                            failure = failedTask.k;
                        }
                        failureListener.onFailure(failure);
                    }
                }
                return;
            case 23:
                ListenerHolder successHolder = (ListenerHolder) c;
                synchronized (successHolder.lock) {
                    Object successTarget = successHolder.listener;
                    if (successTarget != null) {
                        ((OnSuccessListener) successTarget).onSuccess(((com.fasterxml.jackson.databind.ser.impl.j) b).g());
                    }
                }
                return;
            case 24:
                // The app name stored at construction selects the FirebaseApp, so the refresh
                // targets that app's auth instance.
                FirebaseAuth instance = FirebaseAuth.getInstance(FirebaseApp.getInstance((String) b));
                if (instance.f != null) {
                    // When instance.f is set, a(true) returns a task. A FailureCallback of kind 11
                    // wrapping this runnable is attached for failures; no success listener is
                    // added here.
                    Task refreshTask = instance.a(true);
                    TokenRefresher.logger.v("Token refreshing started");
                    refreshTask.addOnFailureListener(new FailureCallback(this, 11));
                }
                return;
            case 25:
                FirebaseAuth firebaseAuth = (FirebaseAuth) b;
                Iterator listenerIterator = firebaseAuth.c.iterator();
                while (listenerIterator.hasNext()) {
                    ExecutorListener executorListener = (ExecutorListener) listenerIterator.next();
                    AuthSnapshot snapshot = (AuthSnapshot) c;
                    // Each listener receives the snapshot through its own executor, wrapped in a
                    // ListenerRunnable of kind 1.
                    ListenerRunnable listenerRunnable = new ListenerRunnable(1, executorListener.listener, snapshot);
                    executorListener.executor.execute(listenerRunnable);
                }
                Iterator stateIterator = firebaseAuth.b.iterator();
                if (stateIterator.hasNext()) {
                    com.fasterxml.jackson.databind.node.b_2.v(stateIterator.next());
                    throw null;
                }
                return;
            case 26:
                SettingsController.apply((SettingsController) c, (com.google.firebase.crashlytics.internal.settings.a_2) b);
                return;
            case 27:
                com.google.firebase.database.connection.e wsConnection = (com.google.firebase.database.connection.e) ((n2_2) c).c;
                String frame = (String) b;
                // Frames are ignored once the connection's c flag is set. Otherwise e() is called
                // before anything else.
                if (!wsConnection.c) {
                    wsConnection.e();
                    boolean hasPendingFrames = wsConnection.e != null;
                    // When wsConnection.e is non-null, the frame is appended to it as it is.
                    if (hasPendingFrames) {
                        wsConnection.b(frame);
                        return;
                    } else {
                        // A short positive number announces a frame count; other text is a single frame
                        if (frame.length() <= 6) {
                            try {
                                // Numbers of six characters or fewer are consumed even when they
                                // are not positive. "0" or "-3" sets no count and is dropped
                                // rather than treated as a frame.
                                int parseInt = Integer.parseInt(frame);
                                if (parseInt > 0) {
                                    wsConnection.d(parseInt);
                                }
                                frame = null;
                            } catch (NumberFormatException ignored) {
                            }
                        }
                        // Longer or non-numeric text sets a count of 1 before being appended.
                        if (frame != null) {
                            wsConnection.d(1);
                            wsConnection.b(frame);
                            return;
                        }
                        return;
                    }
                } else {
                    return;
                }
            case 28:
                com.google.firebase.database.connection.e failedConnection = (com.google.firebase.database.connection.e) ((n2_2) c).c;
                WebSocketException webSocketException = (WebSocketException) b;
                // An end-of-file cause is logged without the exception, and any other error is
                // logged with it. The connection's static a handler runs in both cases.
                if (webSocketException.getCause() != null && (webSocketException.getCause() instanceof EOFException)) {
                    failedConnection.j.a("WebSocket reached EOF.", null);
                } else {
                    failedConnection.j.a("WebSocket error.", webSocketException);
                }
                com.google.firebase.database.connection.e.a(failedConnection);
                return;
            default:
                ((DelayedRunner) c).pendingTask = null;
                ((Runnable) b).run();
                return;
        }
    }

    /**
     * Builds a kind 3 runnable for listing UPI apps. The activity in b is used as the Context and
     * the callback in c receives the list.
     */
    public i_2(FragmentActivity activity, LocationAndUpiAppsCallback locationAndUpiAppsCallback) {
        a = 3;
        b = activity;
        c = locationAndUpiAppsCallback;
    }

    public i_2(TokenRefresher tokenRefresher, String appName) {
        a = 24;
        c = tokenRefresher;
        // checkNotEmpty throws at construction for a null or empty app name, so run() never looks
        // up an app without a name.
        b = Preconditions.checkNotEmpty(appName);
    }
}
