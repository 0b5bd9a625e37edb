package app.bridge;

import android.net.Uri;
import android.os.Bundle;

import com.google.android.exoplayer2.Timeline$Window;
import com.google.android.exoplayer2.a1_2;
import com.google.android.exoplayer2.b1_2;
import com.google.android.exoplayer2.d1_2;
import com.google.android.exoplayer2.e1_2;
import com.google.android.exoplayer2.f1;
import com.google.android.exoplayer2.h_2;
import com.google.android.exoplayer2.i_2;
import com.google.android.exoplayer2.j1_2;
import com.google.android.exoplayer2.k2;
import com.google.android.exoplayer2.o1_2;
import com.google.android.exoplayer2.p1_2;
import com.google.android.exoplayer2.q1_2;
import com.google.android.exoplayer2.q2_2;
import com.google.android.exoplayer2.t2_2;
import com.google.android.exoplayer2.v2_2;
import com.google.android.exoplayer2.x2_2;
import com.google.android.exoplayer2.z1_2;
import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import kotlinx.coroutines.a0_2;

import ads.AdPlaybackState;
import app.crypto.EventFlags;
import app.crypto.EventSource;
import app.crypto.IterationFinishedEvent;
import app.crypto.ListenerEvent;
import app.crypto.TimeFormatter;
import app.crypto.ValueConsumer;
import codec.CodecInfo;
import codec.CodecScorer;
import codec.CodecUtil;
import decoder.ReleasableDecoder;
import drm.DrmListenerAction;
import drm.DrmSessionListener;
import functions.Mapper;
import render.RenderResult;
import render.Renderer;
import source.QueueEntry;
import source.TrackGroup;
import source.TrackGroupArray;
import util.ArrayUtils;

/**
 * One class serving many callback interfaces. The mode picks what each method does, and modes a
 * method doesn't list fall to its default branch.
 */
public final class MultiTypeHandler implements ListenerEvent, Mapper, h_2, IterationFinishedEvent, ValueConsumer,
        DrmListenerAction, ReleasableDecoder, CodecScorer {
    public final int mode;

    public MultiTypeHandler(int mode) {
        this.mode = mode;
    }

    @Override
    public final int score(Object obj) {
        switch (this.mode) {
            // Names starting with OMX.google or c2.android score 1 and others score 0. Before API
            // 26, OMX.MTK.AUDIO.DECODER.RAW scores -1 so it ranks last. On API 26 it scores 0.
            case 24: {
                CodecInfo codecInfo = (CodecInfo) obj;
                Pattern pattern = CodecUtil.PATTERN;
                String name = codecInfo.name;
                return !name.startsWith("OMX.google") && !name.startsWith("c2.android")
                        ? TimeFormatter.SDK_INT < 26 && name.equals("OMX.MTK.AUDIO.DECODER.RAW") ? -1 : 0 : 1;
            }
            // Only the OMX.google prefix scores 1 here. c2.android names score 0.
            default: {
                CodecInfo codecInfo = (CodecInfo) obj;
                Pattern pattern = CodecUtil.PATTERN;
                return codecInfo.name.startsWith("OMX.google") ? 1 : 0;
            }
        }
    }

    @Override
    public final void onIterationFinished(Object obj, EventFlags flags) {
        com.fasterxml.jackson.databind.node.b_2.v(obj);
    }

    @Override
    public final void accept(Object obj) {
        // Modes 19-21 forward to a DRM session listener. Any other mode casts to QueueEntry and
        // releases its queue.
        switch (this.mode) {
            case 19:
                ((DrmSessionListener) obj).onKeysLoaded();
                break;
            case 20:
                ((DrmSessionListener) obj).onKeysRemoved();
                break;
            case 21:
                ((DrmSessionListener) obj).onKeysRestored();
                break;
            default:
                ((QueueEntry) obj).queue.release();
                break;
        }
    }

    /**
     * Rebuilds a value from a Bundle, with the mode picking the type. Absent keys take the
     * defaults passed to each getter.
     */
    @Override
    public final i_2 fromBundle(Bundle bundle) {
        MultiTypeHandler trackGroupCreator = TrackGroup.CREATOR;
        MultiTypeHandler liveConfigurationCreator = j1_2.l;
        switch (this.mode) {
            case 0: {
                // A missing or null id reads as the empty string.
                String id = bundle.getString(o1_2.b(0), "");
                id.getClass();
                Bundle liveBundle = bundle.getBundle(o1_2.b(1));
                // Each nested bundle is optional. A missing one uses the shared default instance
                // instead of being parsed.
                j1_2 liveConfiguration = liveBundle == null ? j1_2.k : (j1_2) liveConfigurationCreator.fromBundle(liveBundle);
                Bundle metadataBundle = bundle.getBundle(o1_2.b(2));
                q1_2 metadata = metadataBundle == null ? q1_2.t2 : (q1_2) q1_2.u2.fromBundle(metadataBundle);
                Bundle clippingBundle = bundle.getBundle(o1_2.b(3));
                f1 clipping = clippingBundle == null ? f1.l : (f1) e1_2.k.fromBundle(clippingBundle);
                return new o1_2(id, clipping, null, liveConfiguration, metadata);
            }
            case 1: {
                d1_2 builder = new d1_2();
                long start = bundle.getLong(e1_2.a(0), 0L);
                a0_2.d(start >= 0);
                builder.a = start;
                // Start defaults to 0. End defaults to Long.MIN_VALUE, which is the only negative
                // end the check below accepts.
                long end = bundle.getLong(e1_2.a(1), Long.MIN_VALUE);
                a0_2.d(end == Long.MIN_VALUE || end >= 0);
                builder.b = end;
                builder.c = bundle.getBoolean(e1_2.a(2), false);
                builder.d = bundle.getBoolean(e1_2.a(3), false);
                builder.e = bundle.getBoolean(e1_2.a(4), false);
                return new f1(builder);
            }
            case 2:
                // Missing longs read as -9223372036854775807 (Long.MIN_VALUE + 1). Missing floats
                // read as -Float.MAX_VALUE.
                return new j1_2(bundle.getLong(j1_2.a(0), -9223372036854775807L), bundle.getLong(j1_2.a(1), -9223372036854775807L), bundle.getLong(j1_2.a(2), -9223372036854775807L), bundle.getFloat(j1_2.a(3), -3.4028235E38f), bundle.getFloat(j1_2.a(4), -3.4028235E38f));
            case 3: {
                p1_2 builder = new p1_2();
                builder.a = bundle.getCharSequence(q1_2.a(0));
                builder.b = bundle.getCharSequence(q1_2.a(1));
                builder.c = bundle.getCharSequence(q1_2.a(2));
                builder.d = bundle.getCharSequence(q1_2.a(3));
                builder.e = bundle.getCharSequence(q1_2.a(4));
                builder.f = bundle.getCharSequence(q1_2.a(5));
                builder.g = bundle.getCharSequence(q1_2.a(6));
                builder.h = (Uri) bundle.getParcelable(q1_2.a(7));
                byte[] byteArray = bundle.getByteArray(q1_2.a(10));
                // Key 29 is read only when present, so an absent key stays null rather than 0.
                Integer valueOf = bundle.containsKey(q1_2.a(29)) ? Integer.valueOf(bundle.getInt(q1_2.a(29))) : null;
                // The clone keeps the result from sharing the byte array held by the bundle.
                builder.k = byteArray == null ? null : (byte[]) byteArray.clone();
                builder.l = valueOf;
                builder.m = (Uri) bundle.getParcelable(q1_2.a(11));
                builder.x = bundle.getCharSequence(q1_2.a(22));
                builder.y = bundle.getCharSequence(q1_2.a(23));
                builder.z = bundle.getCharSequence(q1_2.a(24));
                builder.C = bundle.getCharSequence(q1_2.a(27));
                builder.D = bundle.getCharSequence(q1_2.a(28));
                builder.E = bundle.getCharSequence(q1_2.a(30));
                builder.F = bundle.getBundle(q1_2.a(1000));
                // Both ratings are optional and parsed only when their bundle exists.
                Bundle userRatingBundle = (Bundle) bundle.getBundle(q1_2.a(8));
                if (userRatingBundle != null) {
                    builder.i = (k2) k2.a.fromBundle(userRatingBundle);
                }
                Bundle overallRatingBundle = (Bundle) bundle.getBundle(q1_2.a(9));
                if (overallRatingBundle != null) {
                    builder.j = (k2) k2.a.fromBundle(overallRatingBundle);
                }
                // Int and boolean fields are set only when their key is present, so builder
                // defaults survive absent keys.
                if (bundle.containsKey(q1_2.a(12))) {
                    builder.n = bundle.getInt(q1_2.a(12));
                }
                if (bundle.containsKey(q1_2.a(13))) {
                    builder.o = bundle.getInt(q1_2.a(13));
                }
                if (bundle.containsKey(q1_2.a(14))) {
                    builder.p = bundle.getInt(q1_2.a(14));
                }
                if (bundle.containsKey(q1_2.a(15))) {
                    builder.q = bundle.getBoolean(q1_2.a(15));
                }
                if (bundle.containsKey(q1_2.a(16))) {
                    builder.r = bundle.getInt(q1_2.a(16));
                }
                if (bundle.containsKey(q1_2.a(17))) {
                    builder.s = bundle.getInt(q1_2.a(17));
                }
                if (bundle.containsKey(q1_2.a(18))) {
                    builder.t = bundle.getInt(q1_2.a(18));
                }
                if (bundle.containsKey(q1_2.a(19))) {
                    builder.u = bundle.getInt(q1_2.a(19));
                }
                if (bundle.containsKey(q1_2.a(20))) {
                    builder.v = bundle.getInt(q1_2.a(20));
                }
                if (bundle.containsKey(q1_2.a(21))) {
                    builder.w = bundle.getInt(q1_2.a(21));
                }
                if (bundle.containsKey(q1_2.a(25))) {
                    builder.A = bundle.getInt(q1_2.a(25));
                }
                if (bundle.containsKey(q1_2.a(26))) {
                    builder.B = bundle.getInt(q1_2.a(26));
                }
                return new q1_2(builder);
            }
            case 4: {
                // Key "0" must hold 1. A missing value (-1.0) selects the no-argument constructor.
                a0_2.d(bundle.getInt(Integer.toString(0, 36), -1) == 1);
                float f = bundle.getFloat(Integer.toString(1, 36), -1.0f);
                return f == -1.0f ? new z1_2() : new z1_2(f);
            }
            case 9: {
                // Dispatches on stored types 0-3. Any other value, including a missing key read as
                // -1, throws IllegalArgumentException.
                int ratingType = bundle.getInt(Integer.toString(0, 36), -1);
                if (ratingType == 0) {
                    return (k2) b1_2.d.fromBundle(bundle);
                }
                if (ratingType == 1) {
                    return (k2) z1_2.c.fromBundle(bundle);
                }
                if (ratingType == 2) {
                    return (k2) q2_2.d.fromBundle(bundle);
                }
                if (ratingType == 3) {
                    return (k2) t2_2.d.fromBundle(bundle);
                }
                throw new IllegalArgumentException(androidx.compose.ui.input.pointer.a_2.h(31, "Unknown RatingType: ", ratingType));
            }
            case 10: {
                // The type must be 2. maxStars defaults to 5, and a missing value (-1.0) uses the
                // constructor without one.
                a0_2.d(bundle.getInt(q2_2.a(0), -1) == 2);
                int maxStars = bundle.getInt(q2_2.a(1), 5);
                float f2 = bundle.getFloat(q2_2.a(2), -1.0f);
                return f2 == -1.0f ? new q2_2(maxStars) : new q2_2(maxStars, f2);
            }
            case 11:
                // The type must be 3. Key 2 is read only when key 1 is true.
                a0_2.d(bundle.getInt(t2_2.a(0), -1) == 3);
                return bundle.getBoolean(t2_2.a(1), false) ? new t2_2(bundle.getBoolean(t2_2.a(2), false)) : new t2_2();
            case 13: {
                int windowIndex = bundle.getInt(v2_2.h(0), 0);
                long durationUs = bundle.getLong(v2_2.h(1), -9223372036854775807L);
                long positionInWindowUs = bundle.getLong(v2_2.h(2), 0L);
                boolean placeholder = bundle.getBoolean(v2_2.h(3));
                Bundle adStateBundle = bundle.getBundle(v2_2.h(4));
                // An absent ad state uses AdPlaybackState.NONE.
                AdPlaybackState adState = adStateBundle != null ? (AdPlaybackState) AdPlaybackState.CREATOR.fromBundle(adStateBundle) : AdPlaybackState.NONE;
                v2_2 period = new v2_2();
                period.i(null, null, windowIndex, durationUs, positionInWindowUs, adState, placeholder);
                return period;
            }
            case 14: {
                Bundle mediaItemBundle = bundle.getBundle(Timeline$Window.b(1));
                // Unlike mode 0, an absent media item or live configuration stays null here.
                o1_2 mediaItem = mediaItemBundle != null ? (o1_2) o1_2.k.fromBundle(mediaItemBundle) : null;
                long presentationStartTimeMs = bundle.getLong(Timeline$Window.b(2), -9223372036854775807L);
                long windowStartTimeMs = bundle.getLong(Timeline$Window.b(3), -9223372036854775807L);
                long elapsedRealtimeEpochOffsetMs = bundle.getLong(Timeline$Window.b(4), -9223372036854775807L);
                boolean seekable = bundle.getBoolean(Timeline$Window.b(5), false);
                boolean dynamic = bundle.getBoolean(Timeline$Window.b(6), false);
                Bundle liveBundle = bundle.getBundle(Timeline$Window.b(7));
                j1_2 liveConfiguration = liveBundle != null ? (j1_2) liveConfigurationCreator.fromBundle(liveBundle) : null;
                boolean placeholder = bundle.getBoolean(Timeline$Window.b(8), false);
                long defaultPositionUs = bundle.getLong(Timeline$Window.b(9), 0L);
                long durationUs = bundle.getLong(Timeline$Window.b(10), -9223372036854775807L);
                int firstPeriodIndex = bundle.getInt(Timeline$Window.b(11), 0);
                int lastPeriodIndex = bundle.getInt(Timeline$Window.b(12), 0);
                long positionInFirstPeriodUs = bundle.getLong(Timeline$Window.b(13), 0L);
                Timeline$Window window = new Timeline$Window();
                window.c(Timeline$Window.O, mediaItem, null, presentationStartTimeMs, windowStartTimeMs, elapsedRealtimeEpochOffsetMs, seekable, dynamic, liveConfiguration, defaultPositionUs, durationUs, firstPeriodIndex, lastPeriodIndex, positionInFirstPeriodUs);
                // Set after the call to c, which takes no placeholder argument.
                window.y = placeholder;
                return window;
            }
            case 16: {
                TrackGroup trackGroup = (TrackGroup) ArrayUtils.fromNullableBundle(trackGroupCreator, bundle.getBundle(x2_2.a(0)));
                // If the group is null, getClass() throws a NullPointerException here rather than
                // later.
                trackGroup.getClass();
                int[] intArray = bundle.getIntArray(x2_2.a(1));
                int length = trackGroup.length;
                // Missing arrays get one zeroed entry per track. Example: a 3-track group gets
                // int[3] and boolean[3].
                if (intArray == null) {
                    intArray = new int[length];
                }
                // -1 when no index is stored.
                int selectedIndex = bundle.getInt(x2_2.a(2), -1);
                boolean[] booleanArray = bundle.getBooleanArray(x2_2.a(3));
                return new x2_2(trackGroup, intArray, selectedIndex, booleanArray == null ? new boolean[length] : booleanArray);
            }
            case 28: {
                androidx.compose.ui.graphics.colorspace.a_2 formatCreator = a1_2.t2;
                // A missing list gives a group with no formats. A missing id reads as the empty
                // string.
                ArrayList parcelableArrayList = bundle.getParcelableArrayList(Integer.toString(0, 36));
                List list = ImmutableList.of();
                if (parcelableArrayList != null) {
                    list = ArrayUtils.fromBundleList(formatCreator, parcelableArrayList);
                }
                return new TrackGroup(bundle.getString(Integer.toString(1, 36), ""), (a1_2[]) list.toArray(new a1_2[0]));
            }
            default: {
                // Any other mode builds a TrackGroupArray. A missing list gives zero groups.
                TrackGroupArray empty = TrackGroupArray.EMPTY;
                ArrayList parcelableArrayList = bundle.getParcelableArrayList(Integer.toString(0, 36));
                List list = ImmutableList.of();
                List groups = parcelableArrayList != null ? ArrayUtils.fromBundleList(trackGroupCreator, parcelableArrayList) : list;
                return new TrackGroupArray((TrackGroup[]) groups.toArray(new TrackGroup[0]));
            }
        }
    }

    /**
     * Every mode ends in throw null, so this never returns normally.
     */
    @Override
    public final void invoke(Object obj) {
        switch (this.mode) {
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

    /**
     * Only mode is kept. The other arguments are ignored.
     */
    public MultiTypeHandler(BridgeHost host, boolean flag, int value, int mode) {
        this.mode = mode;
    }

    /**
     * Always uses mode 0. The arguments are ignored.
     */
    public MultiTypeHandler(int value, BridgeHost host, boolean flag) {
        this.mode = 0;
    }

    /**
     * Mode 0 wraps the source in a ClickListener2. Every other mode returns the RenderResult
     * unchanged.
     */
    @Override
    public final Object apply(Object obj) {
        switch (this.mode) {
            case 0:
                return new ClickListener2((EventSource) obj);
            default: {
                RenderResult result = (RenderResult) obj;
                int defaultMode = Renderer.DEFAULT_MODE;
                return result;
            }
        }
    }

    /**
     * Nothing is held, so there is nothing to free.
     */
    @Override
    public final void release() {
    }
}
