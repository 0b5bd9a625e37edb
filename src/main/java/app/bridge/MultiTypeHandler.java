/*
 * Packs several unrelated callbacks into one class whose behaviour is picked by the int mode given
 * at construction, and mode is its only state. score ranks MediaCodecInfo entries by name. accept
 * forwards DRM key events or releases a queue. fromBundle rebuilds ExoPlayer media, rating,
 * timeline and track objects from Bundles, and apply may wrap an EventSource. Each method casts
 * its argument to the type its mode expects, so a wrong object throws ClassCastException.
 */
package app.bridge;

import android.os.Build;
import android.os.Bundle;

import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.PercentageRating;
import com.google.android.exoplayer2.Rating;
import com.google.android.exoplayer2.StarRating;
import com.google.android.exoplayer2.ThumbRating;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.mediacodec.MediaCodecInfo;
import com.google.android.exoplayer2.util.Consumer;
import com.google.android.exoplayer2.util.ExoFlags;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.x2_2;
import com.google.common.base.Function;
import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.List;

import app.crypto.EventSource;
import codec.CodecScorer;
import source.QueueEntry;
import source.TrackGroup;
import source.TrackGroupArray;
import util.ArrayUtils;

public final class MultiTypeHandler implements ListenerSet.Event<Object>, Function<Object, Object>,
        Bundleable.Creator<Bundleable>, ListenerSet.IterationFinishedEvent<Object>, Consumer<Object>,
        DrmSessionManager.DrmSessionReference, CodecScorer {
    /**
     * Final, so an instance keeps one role for its life; a value with no case of its own falls to
     * each method's default branch.
     */
    public final int mode;

    public MultiTypeHandler(int mode) {
        this.mode = mode;
    }

    @Override
    public final int score(Object obj) {
        switch (this.mode) {
            // Names starting with "OMX.google" or "c2.android" score 1. Below API 26
            // (Build.VERSION_CODES.O), "OMX.MTK.AUDIO.DECODER.RAW" scores -1, and all others score
            // 0. Example: "c2.android.aac.decoder" gives 1, and the MTK raw decoder on API 25
            // gives -1.
            case 24: {
                MediaCodecInfo codecInfo = (MediaCodecInfo) obj;
                String name = codecInfo.name;
                return !name.startsWith("OMX.google") && !name.startsWith("c2.android")
                        ? Util.SDK_INT < Build.VERSION_CODES.O && name.equals("OMX.MTK.AUDIO.DECODER.RAW") ? -1 : 0 : 1;
            }
            // Only the "OMX.google" prefix scores 1 here, so "c2.android.aac.decoder" gives 0 in
            // this mode.
            default: {
                MediaCodecInfo codecInfo = (MediaCodecInfo) obj;
                return codecInfo.name.startsWith("OMX.google") ? 1 : 0;
            }
        }
    }

    @Override
    public final void invoke(Object obj, ExoFlags flags) {
        com.fasterxml.jackson.databind.node.b_2.v(obj);
    }

    @Override
    public final void accept(Object obj) {
        // Modes 19 to 21 each forward one DRM key event to the dispatcher; every other mode
        // expects a QueueEntry and releases its queue.
        switch (this.mode) {
            case 19:
                ((DrmSessionEventListener.EventDispatcher) obj).drmKeysLoaded();
                break;
            case 20:
                ((DrmSessionEventListener.EventDispatcher) obj).drmKeysRemoved();
                break;
            case 21:
                ((DrmSessionEventListener.EventDispatcher) obj).drmKeysRestored();
                break;
            default:
                ((QueueEntry) obj).queue.release();
                break;
        }
    }

    @Override
    public final Bundleable fromBundle(Bundle bundle) {
        // TrackGroup.CREATOR is itself a handler of this class; case 16 and the default case hand
        // it to ArrayUtils to rebuild nested track groups.
        MultiTypeHandler trackGroupCreator = TrackGroup.CREATOR;
        // Modes 0-14 decode the served ExoPlayer's own Bundleable classes with their creators.
        switch (this.mode) {
            case 0:
                return MediaItem.CREATOR.fromBundle(bundle);
            case 1:
                return MediaItem.ClippingProperties.CREATOR.fromBundle(bundle);
            case 2:
                return MediaItem.LiveConfiguration.CREATOR.fromBundle(bundle);
            case 3:
                return MediaMetadata.CREATOR.fromBundle(bundle);
            case 4:
                return PercentageRating.CREATOR.fromBundle(bundle);
            case 9:
                // Dispatches on the stored rating type; an unknown one throws IllegalArgumentException.
                return Rating.CREATOR.fromBundle(bundle);
            case 10:
                return StarRating.CREATOR.fromBundle(bundle);
            case 11:
                return ThumbRating.CREATOR.fromBundle(bundle);
            case 13:
                return Timeline.Period.CREATOR.fromBundle(bundle);
            case 14:
                return Timeline.Window.CREATOR.fromBundle(bundle);
            case 16: {
                TrackGroup trackGroup = (TrackGroup) ArrayUtils.fromNullableBundle(trackGroupCreator, bundle.getBundle(x2_2.a(0)));
                // getClass() throws NullPointerException on a null group, so a bundle without one
                // fails here, before the group's length is read.
                trackGroup.getClass();
                int[] intArray = bundle.getIntArray(x2_2.a(1));
                int length = trackGroup.length;
                // Missing arrays are sized to the group. A group of 3 with no arrays yields
                // {0,0,0} and {false,false,false}, and a missing selected index reads as -1.
                if (intArray == null) {
                    intArray = new int[length];
                }
                int selectedIndex = bundle.getInt(x2_2.a(2), -1);
                boolean[] booleanArray = bundle.getBooleanArray(x2_2.a(3));
                return new x2_2(trackGroup, intArray, selectedIndex, booleanArray == null ? new boolean[length] : booleanArray);
            }
            case 28: {
                // A missing list gives a group with no formats. A missing id reads as the empty
                // string. The served Format is Parcelable, so the list holds the formats.
                ArrayList<Format> parcelableArrayList = bundle.getParcelableArrayList(Integer.toString(0, 36));
                List list = ImmutableList.of();
                if (parcelableArrayList != null) {
                    list = parcelableArrayList;
                }
                return new TrackGroup(bundle.getString(Integer.toString(1, 36), ""), (Format[]) list.toArray(new Format[0]));
            }
            // Every mode without its own case decodes a TrackGroupArray from the list under key
            // "0"; a missing list gives an array with no groups.
            default: {
                TrackGroupArray empty = TrackGroupArray.EMPTY;
                ArrayList parcelableArrayList = bundle.getParcelableArrayList(Integer.toString(0, 36));
                List list = ImmutableList.of();
                List groups = parcelableArrayList != null ? ArrayUtils.fromBundleList(trackGroupCreator, parcelableArrayList) : list;
                return new TrackGroupArray((TrackGroup[]) groups.toArray(new TrackGroup[0]));
            }
        }
    }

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
     * Only mode is kept; the host, flag and value arguments are not stored.
     */
    public MultiTypeHandler(BridgeHost host, boolean flag, int value, int mode) {
        this.mode = mode;
    }

    /**
     * Always mode 0, so apply wraps in ClickListener2, fromBundle decodes a MediaItem and score
     * uses the "OMX.google"-only rule.
     */
    public MultiTypeHandler(int value, BridgeHost host, boolean flag) {
        this.mode = 0;
    }

    /**
     * Mode 0 wraps the source in a ClickListener2. Every other mode returns its argument
     * unchanged.
     */
    @Override
    public final Object apply(Object obj) {
        switch (this.mode) {
            case 0:
                return new ClickListener2((EventSource) obj);
            default: {
                return obj;
            }
        }
    }

    /**
     * Nothing to free, since the only state is mode.
     */
    @Override
    public final void release() {
    }
}
