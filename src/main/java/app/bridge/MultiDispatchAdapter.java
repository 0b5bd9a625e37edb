/*
 * Holds several small callbacks in one class, keyed by an int type fixed at construction.
 * fromBundle rebuilds a different object per type from a Bundle: ad playback states, subtitle cue
 * data, track selections, track group lists, color info or video sizes. The other methods ignore
 * the type. Type 7's list decoding goes through TrackGroupInfo.DECODER, another instance of this
 * class, so the two types work together.
 */
package app.bridge;

import acceptors.Acceptor;
import app.crypto.ObjectConsumer;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Editable;
import android.text.Layout;

import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.source.ads.AdPlaybackState;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.video.VideoSize;
import com.google.android.material.carousel.MaskableFrameLayout;
import com.google.android.material.shape.CornerSize;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.common.primitives.Ints;
import com.google.firebase.components.ComponentRegistrar;

import data.Descriptor;

import handlers.Handler;

import java.util.ArrayList;
import java.util.List;

import keys.Receiver;

import loading.Factory;

import logging.Describer;
import logging.LogItem;

import media.ColorInfo;

import source.TrackGroup;

import text.CueData;

import tracks.TrackGroupInfo;
import tracks.TrackGroupList;
import tracks.TrackSelectionInfo;

import util.ArrayUtils;

public final class MultiDispatchAdapter implements ObjectConsumer, Bundleable.Creator<Bundleable>, Receiver, ShapeAppearanceModel.CornerSizeUnaryOperator, Handler, Acceptor, Describer {
    public final int type;

    public MultiDispatchAdapter(int i) {
        this.type = i;
    }

    /**
     * The screen object and Factory are ignored; only the type is stored.
     */
    public MultiDispatchAdapter(int i, SupportScreenComposables supportScreenComposables, Factory factory) {
        this.type = i;
    }

    // Decodes the bundled object selected by type.
    @Override
    public Bundleable fromBundle(Bundle bundle) {
        // Types 2, 3, 5, 9, 10 and any value above 11 fall to the default branch and decode a
        // VideoSize. Ad states and video sizes are the served ExoPlayer's own Bundleables.
        switch (this.type) {
            // Types 0 and 1 delegate to ExoPlayer's own creators for the ad playback state and a
            // single ad group.
            case 0:
                return AdPlaybackState.CREATOR.fromBundle(bundle);
            case 1:
                return AdPlaybackState.AdGroup.CREATOR.fromBundle(bundle);
            // Rebuilds cue data field by field from keys 0 to 16. An absent float becomes
            // -Float.MAX_VALUE, printed as -3.4028235E38, and an absent int becomes
            // Integer.MIN_VALUE. Text, alignments and bitmap may be null.
            case 4: {
                CharSequence charSequence = bundle.getCharSequence(CueData.keyOf(0));
                CharSequence charSequence2 = charSequence != null ? charSequence : null;
                Layout.Alignment alignment = (Layout.Alignment) bundle.getSerializable(CueData.keyOf(1));
                Layout.Alignment alignment2 = alignment != null ? alignment : null;
                Layout.Alignment alignment3 = (Layout.Alignment) bundle.getSerializable(CueData.keyOf(2));
                Layout.Alignment alignment4 = alignment3 != null ? alignment3 : null;
                Bitmap bitmap = (Bitmap) bundle.getParcelable(CueData.keyOf(3));
                Bitmap bitmap2 = bitmap != null ? bitmap : null;
                float line;
                int lineType;
                // Line and line type are read only as a pair. A bundle with key 4 but no key 5
                // gets line -Float.MAX_VALUE and lineType Integer.MIN_VALUE, dropping the stored
                // line.
                if (bundle.containsKey(CueData.keyOf(4)) && bundle.containsKey(CueData.keyOf(5))) {
                    line = bundle.getFloat(CueData.keyOf(4));
                    lineType = bundle.getInt(CueData.keyOf(5));
                } else {
                    line = -3.4028235E38f;
                    lineType = Integer.MIN_VALUE;
                }
                int lineAnchor = bundle.containsKey(CueData.keyOf(6)) ? bundle.getInt(CueData.keyOf(6)) : Integer.MIN_VALUE;
                float position = bundle.containsKey(CueData.keyOf(7)) ? bundle.getFloat(CueData.keyOf(7)) : -3.4028235E38f;
                int positionAnchor = bundle.containsKey(CueData.keyOf(8)) ? bundle.getInt(CueData.keyOf(8)) : Integer.MIN_VALUE;
                float textSize;
                int textSizeType;
                // Text size also needs both keys; here key 10 holds the size and key 9 its type.
                if (bundle.containsKey(CueData.keyOf(10)) && bundle.containsKey(CueData.keyOf(9))) {
                    textSize = bundle.getFloat(CueData.keyOf(10));
                    textSizeType = bundle.getInt(CueData.keyOf(9));
                } else {
                    textSize = -3.4028235E38f;
                    textSizeType = Integer.MIN_VALUE;
                }
                float size = bundle.containsKey(CueData.keyOf(11)) ? bundle.getFloat(CueData.keyOf(11)) : -3.4028235E38f;
                float bitmapHeight = bundle.containsKey(CueData.keyOf(12)) ? bundle.getFloat(CueData.keyOf(12)) : -3.4028235E38f;
                boolean hasWindowColor = true;
                int windowColor;
                // The window-color flag counts only when key 13 is present: flag key 14 set to
                // true without key 13 gives windowColorSet false.
                if (bundle.containsKey(CueData.keyOf(13))) {
                    windowColor = bundle.getInt(CueData.keyOf(13));
                } else {
                    windowColor = -16777216;
                    hasWindowColor = false;
                }
                boolean windowColorSet = bundle.getBoolean(CueData.keyOf(14), false) && hasWindowColor;
                int verticalType = bundle.containsKey(CueData.keyOf(15)) ? bundle.getInt(CueData.keyOf(15)) : Integer.MIN_VALUE;
                // Shear has no unset marker and defaults to 0 degrees.
                float shearDegrees = bundle.containsKey(CueData.keyOf(16)) ? bundle.getFloat(CueData.keyOf(16)) : 0.0f;
                return new CueData(charSequence2, alignment2, alignment4, bitmap2, line, lineType, lineAnchor, position, positionAnchor, textSizeType, textSize, size, bitmapHeight, windowColorSet, windowColor, verticalType, shearDegrees);
            }
            case 6: {
                // A missing group index or track type defaults to -1, so checkArgument throws
                // IllegalArgumentException unless both are present and non-negative.
                int groupIndex = bundle.getInt(TrackSelectionInfo.keyOf(0), -1);
                int[] intArray2 = bundle.getIntArray(TrackSelectionInfo.keyOf(1));
                int trackType = bundle.getInt(TrackSelectionInfo.keyOf(2), -1);
                Assertions.checkArgument(groupIndex >= 0 && trackType >= 0);
                // Null check: a missing track array throws NullPointerException instead of
                // building a selection.
                intArray2.getClass();
                return new TrackSelectionInfo(groupIndex, trackType, intArray2);
            }
            case 7: {
                MultiDispatchAdapter multiDispatchAdapter = TrackGroupInfo.DECODER;
                TrackGroupList trackGroupList = TrackGroupList.EMPTY;
                // Integer.toString(0, 36) is "0"; these base-36 keys run "0", "1" and so on, with
                // 35 giving "z".
                ArrayList parcelableArrayList3 = bundle.getParcelableArrayList(Integer.toString(0, 36));
                // A missing list gives an empty map rather than an error.
                List list = ImmutableList.of();
                if (parcelableArrayList3 != null) {
                    list = ArrayUtils.fromBundleList(multiDispatchAdapter, parcelableArrayList3);
                }
                // Entries are keyed by their key field, and build throws IllegalArgumentException
                // if two entries share a key. The expected size of 4 is only a sizing hint.
                ImmutableMap.Builder mapBuilder = ImmutableMap.builderWithExpectedSize(4);
                for (int i12 = 0; i12 < list.size(); i12++) {
                    TrackGroupInfo trackGroupInfo = (TrackGroupInfo) list.get(i12);
                    mapBuilder.put(trackGroupInfo.key, trackGroupInfo);
                }
                return new TrackGroupList(mapBuilder.build());
            }
            case 8: {
                // The nested track group bundle is required and null-checked. The index array is
                // optional and chooses which TrackGroupInfo constructor is used.
                Bundle trackGroupBundle = bundle.getBundle(Integer.toString(0, 36));
                trackGroupBundle.getClass();
                TrackGroup formatInfo = (TrackGroup) TrackGroup.CREATOR.fromBundle(trackGroupBundle);
                int[] intArray3 = bundle.getIntArray(Integer.toString(1, 36));
                return intArray3 == null ? new TrackGroupInfo(formatInfo) : new TrackGroupInfo(formatInfo, Ints.asList(intArray3));
            }
            case 11:
                // Missing int keys default to -1, and the byte array may be null.
                return new ColorInfo(bundle.getInt(ColorInfo.keyOf(0), -1), bundle.getInt(ColorInfo.keyOf(1), -1), bundle.getInt(ColorInfo.keyOf(2), -1), bundle.getByteArray(ColorInfo.keyOf(3)));
            default:
                return VideoSize.CREATOR.fromBundle(bundle);
        }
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
            case 2:
                com.fasterxml.jackson.databind.node.b_2.v(obj);
                throw null;
            default:
                com.fasterxml.jackson.databind.node.b_2.v(obj);
                throw null;
        }
    }

    @Override
    public CornerSize apply(CornerSize cornerSize) {
        // Ignores type and returns whatever MaskableFrameLayout.b gives for the corner size.
        return MaskableFrameLayout.b(cornerSize);
    }

    @Override
    public List collectComponents(ComponentRegistrar registrar) {
        // Passes the registrar's own component list through unchanged.
        return registrar.getComponents();
    }

    /**
     * A null editable counts as 0; otherwise the count is its length, so "abc" counts 3.
     */
    @Override
    public int countLength(Editable editable) {
        // TextInputLayout's default counter (private in the served material).
        return editable != null ? editable.length() : 0;
    }

    /**
     * Every log item is discarded.
     */
    @Override
    public void consume(LogItem logItem) {
    }

    @Override
    public String describe(Descriptor descriptor) {
        // Uses the label when set; with no label and value 7 it returns "7". A null label with a
        // null value throws NullPointerException.
        String str = descriptor.label;
        return str == null ? descriptor.value.toString() : str;
    }
}
