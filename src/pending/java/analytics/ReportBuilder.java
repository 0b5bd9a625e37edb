/*
 * Acts as a mutable builder whose untyped fields take different roles depending on kind. With kind
 * 0 the fields hold strings and toString renders them as a report JSON object. Kind 2, set by the
 * int constructor or by copying a media item, holds sub-builders, and buildMediaItem assembles an
 * o1_2 from them. Kind 3 copies a SessionData so buildSession can produce one again. Each build
 * method casts fields to the types its own kind expects, so calling it on a builder set up for
 * another kind can throw ClassCastException.
 */
package analytics;

import android.net.Uri;

import com.google.android.exoplayer2.d1_2;
import com.google.android.exoplayer2.f1;
import com.google.android.exoplayer2.g1;
import com.google.android.exoplayer2.h1_2;
import com.google.android.exoplayer2.i1_2;
import com.google.android.exoplayer2.j1_2;
import com.google.android.exoplayer2.k1_2;
import com.google.android.exoplayer2.l1_2;
import com.google.android.exoplayer2.o1_2;
import com.google.android.exoplayer2.q1_2;
import com.google.common.collect.ImmutableList;

import report.Session;
import report.SessionApp;
import report.SessionData;
import report.SessionDevice;
import report.SessionEvents;
import report.SessionOs;
import report.SessionUser;

import java.util.Collections;
import java.util.List;

import kotlinx.coroutines.a0_2;

import org.json.JSONException;
import org.json.JSONObject;

public final class ReportBuilder {
    /**
     * 0 and 1 leave every field null, 2 seeds sub-builders, 3 is set only by the session copy
     * constructor, and only 0 gets a JSON toString.
     */
    public int kind;
    public Object platform;
    public Object osVersion;
    public Object deviceModel;
    public Object deviceName;
    public Object stack;
    public String timestamp;
    public Object cause;
    public String packageName;
    public String appId;
    public Comparable androidId;
    public Object networkType;
    public Object sdkVersion;

    /**
     * Kinds other than 2 return with all fields null, so callers must fill them before toString or
     * a build method.
     */
    public ReportBuilder(int kind) {
        this.kind = kind;
        switch (kind) {
            case 0:
            case 1:
            default:
                return;
            case 2:
                this.platform = new d1_2();
                this.osVersion = new g1();
                this.deviceModel = Collections.emptyList();
                this.deviceName = ImmutableList.D();
                this.stack = new i1_2();
                return;
        }
    }

    public final o1_2 buildMediaItem() {
        g1 builder = (g1) this.osVersion;
        // Passes a0_2.h the condition that builder.b is null or builder.a is set, before anything
        // is built.
        a0_2.h(builder.b == null || builder.a != null);
        Uri uri = (Uri) this.androidId;
        h1_2 publicKey = null;
        l1_2 localConfiguration;
        // A local configuration is made only when androidId holds a Uri; without one, appId,
        // packageName, deviceModel, deviceName and networkType are ignored.
        if (uri != null) {
            String identifier = this.appId;
            g1 builder2 = (g1) this.osVersion;
            if (builder2.a != null) {
                // The h1_2 is built only when builder2.a is set; otherwise the configuration gets
                // a null one.
                publicKey = new h1_2(builder2);
            }
            com.fasterxml.jackson.databind.node.b_2.v(this.sdkVersion);
            localConfiguration = new l1_2(uri, identifier, publicKey, (List) this.deviceModel, this.packageName, (ImmutableList) this.deviceName, this.networkType);
        } else {
            localConfiguration = null;
        }
        // A null timestamp becomes an empty id rather than failing.
        String id = this.timestamp == null ? "" : this.timestamp;
        d1_2 clippingBuilder = (d1_2) this.platform;
        f1 clipping = new f1(clippingBuilder);
        i1_2 liveBuilder = (i1_2) this.stack;
        // The live configuration is built from the five fields of the i1_2 builder held in stack.
        j1_2 liveConfiguration = new j1_2(liveBuilder.a, liveBuilder.b, liveBuilder.c, liveBuilder.d, liveBuilder.e);
        q1_2 metadata = (q1_2) this.cause;
        if (metadata == null) {
            // An unset cause falls back to q1_2.t2, so the item's metadata is never null here.
            metadata = q1_2.t2;
        }
        return new o1_2(id, clipping, localConfiguration, liveConfiguration, metadata);
    }

   public final SessionData buildSession() {
        // Collects the label of every missing required field so one exception names them all;
        // labels follow SessionData's names, e.g. null timestamp and stack give "Missing required
        // properties: generator generatorType".
        String missingFields = "";
        if (this.timestamp == null) {
            missingFields = " generator";
        }
        if (this.appId == null) {
            missingFields = missingFields + " identifier";
        }
        if (this.androidId == null) {
            missingFields = androidx.compose.ui.input.pointer.a_2.o(missingFields, " startedAt");
        }
        if (this.osVersion == null) {
            missingFields = androidx.compose.ui.input.pointer.a_2.o(missingFields, " crashed");
        }
        if (this.deviceModel == null) {
            missingFields = androidx.compose.ui.input.pointer.a_2.o(missingFields, " app");
        }
        if (this.stack == null) {
            missingFields = androidx.compose.ui.input.pointer.a_2.o(missingFields, " generatorType");
        }
        if (!missingFields.isEmpty()) {
            throw new IllegalStateException("Missing required properties:" + missingFields);
        }
        // packageName, platform, deviceName, sdkVersion, networkType and cause may stay null; the
        // rest were checked above.
        return new SessionData(
                this.timestamp,
                this.appId,
                this.packageName,
                (Long) this.androidId,
                (Long) this.platform,
                (Boolean) this.osVersion,
                (SessionApp) this.deviceModel,
                (SessionUser) this.deviceName,
                (SessionOs) this.sdkVersion,
                (SessionDevice) this.networkType,
                (SessionEvents) this.cause,
                (Integer) this.stack);
    }

    @Override
    public final String toString() {
        // Only kind 0 produces JSON; every other kind falls back to Object.toString.
        switch (this.kind) {
            case 0:
                JSONObject jSONObject = new JSONObject();
                try {
                    jSONObject.put("source", "app-sdk");
                    jSONObject.put("ts", this.timestamp);
                    jSONObject.put("app_id", this.appId);
                    jSONObject.put("package", this.packageName);
                    // Each cast throws ClassCastException if the field holds a non-String, which
                    // the JSONException handler does not catch; null values leave their key out.
                    jSONObject.put("android_id", (String) this.androidId);
                    jSONObject.put("platform", (String) this.platform);
                    jSONObject.put("os_version", (String) this.osVersion);
                    jSONObject.put("device_model", (String) this.deviceModel);
                    jSONObject.put("device_name", (String) this.deviceName);
                    jSONObject.put("sdk_version", (String) this.sdkVersion);
                    jSONObject.put("network_type", (String) this.networkType);
                    jSONObject.put("stack", (String) this.stack);
                    jSONObject.put("cause", (String) this.cause);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return jSONObject.toString();
            default:
                return super.toString();
        }
    }

    /**
     * Stores each SessionData field in the builder field that buildSession passes in the same
     * position, so a copy can be changed and rebuilt; a Session that is not a SessionData throws
     * ClassCastException.
     */
    public ReportBuilder(Session session) {
        this.kind = 3;
        this.timestamp = ((SessionData) session).generator;
        this.appId = ((SessionData) session).identifier;
        this.packageName = ((SessionData) session).sessionKey;
        this.androidId = ((SessionData) session).startedAt;
        this.platform = ((SessionData) session).endedAt;
        this.osVersion = ((SessionData) session).crashed;
        this.deviceModel = ((SessionData) session).app;
        this.deviceName = ((SessionData) session).user;
        this.sdkVersion = ((SessionData) session).os;
        this.networkType = ((SessionData) session).device;
        this.cause = ((SessionData) session).events;
        this.stack = ((SessionData) session).generatorType;
    }

    /**
     * flags is ignored; this delegates to the single-argument copy.
     */
    public ReportBuilder(o1_2 mediaItem, int flags) {
        this(mediaItem);
    }

    /**
     * Starts from the kind 2 defaults, then replaces the clipping and live sub-builders with ones
     * created from the item; local fields are copied only when the item has a local configuration,
     * otherwise the defaults from this(2) remain.
     */
    public ReportBuilder(o1_2 mediaItem) {
        this(2);
        f1 clipping = mediaItem.j;
        this.platform = new d1_2(clipping);
        this.timestamp = mediaItem.a;
        this.cause = mediaItem.d;
        j1_2 liveConfiguration = mediaItem.c;
        this.stack = new i1_2(liveConfiguration);
        k1_2 localConfiguration = mediaItem.b;
        if (localConfiguration != null) {
            this.packageName = localConfiguration.e;
            this.appId = localConfiguration.b;
            this.androidId = localConfiguration.a;
            this.deviceModel = localConfiguration.d;
            this.deviceName = localConfiguration.f;
            this.networkType = localConfiguration.g;
            h1_2 publicKey = localConfiguration.c;
            // With no h1_2 on the item, a fresh g1 stands in so buildMediaItem can still read
            // osVersion.
            this.osVersion = publicKey != null ? new g1(publicKey) : new g1();
            this.sdkVersion = null;
        }
    }

    public ReportBuilder(Session session, int flags) {
        // flags is ignored; this delegates to the single-argument session copy.
        this(session);
    }
}
