package app.bridge;

import acceptors.Acceptor;
import ads.AdGroup;
import ads.AdSet;
import app.crypto.ObjectConsumer;
import bundles.ArrayUtils;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.Layout;

import com.google.android.exoplayer2.Bundleable;
import com.google.android.material.carousel.MaskableFrameLayout;
import com.google.android.material.shape.CornerSize;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.material.textfield.TextInputLayout;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.h0_2;
import com.google.common.primitives.Ints;
import com.google.firebase.components.ComponentRegistrar;

import data.Descriptor;

import handlers.Handler;

import java.util.ArrayList;
import java.util.List;

import keys.Receiver;

import kotlinx.coroutines.a0_2;

import loading.Factory;

import logging.Describer;
import logging.LogItem;

import media.CardsCallback;
import media.ColorInfo;

import source.FormatInfo;

import text.CueData;

import tracks.TrackGroupInfo;
import tracks.TrackGroupList;
import tracks.TrackSelectionInfo;

/**
 * One object serves many callback roles; which branch runs in each multi-case method is chosen by
 * type, fixed at construction.
 */
public final class MultiDispatchAdapter implements ObjectConsumer, Bundleable.Creator, Receiver, ShapeAppearanceModel.CornerSizeUnaryOperator, TextInputLayout.LengthCounter, Handler, Acceptor, Describer {
    public final int type;

    public MultiDispatchAdapter(int i) {
        this.type = i;
    }

    /**
     * Only the type is kept; the other two arguments are ignored.
     */
    public MultiDispatchAdapter(int i, SupportScreenComposables supportScreenComposables, Factory factory) {
        this.type = i;
    }

    // Decodes the bundled object selected by type.
    @Override
    public Bundleable fromBundle(Bundle bundle) {
        // Types 2, 3, 5, 9, 10 and any value above 11 fall to the default branch and decode a
        // CardsCallback.
        switch (this.type) {
            case 0: {
                ArrayList parcelableArrayList = bundle.getParcelableArrayList(AdSet.keyOf(1));
                // A missing list yields an empty array rather than null, so AdSet always gets an
                // array.
                AdGroup[] adGroupArr = parcelableArrayList == null ? new AdGroup[0] : new AdGroup[parcelableArrayList.size()];
                for (int i = 0; i < adGroupArr.length; i++) {
                    // Each entry is expected to be a Bundle; any other element type fails the
                    // cast.
                    adGroupArr[i] = (AdGroup) AdGroup.CREATOR.fromBundle((Bundle) parcelableArrayList.get(i));
                }
                long j = bundle.getLong(AdSet.keyOf(2), 0L);
                // A missing value defaults to Long.MIN_VALUE + 1, distinct from the 0 default used
                // for key 2.
                long j2 = bundle.getLong(AdSet.keyOf(3), -9223372036854775807L);
                int i2 = bundle.getInt(AdSet.keyOf(4));
                return new AdSet(null, adGroupArr, j, j2, i2);
            }
            case 1: {
                long j3 = bundle.getLong(AdGroup.keyOf(0));
                // A missing count reads as -1, not 0.
                int i3 = bundle.getInt(AdGroup.keyOf(1), -1);
                ArrayList parcelableArrayList2 = bundle.getParcelableArrayList(AdGroup.keyOf(2));
                int[] intArray = bundle.getIntArray(AdGroup.keyOf(3));
                long[] longArray = bundle.getLongArray(AdGroup.keyOf(4));
                long j4 = bundle.getLong(AdGroup.keyOf(5));
                boolean z = bundle.getBoolean(AdGroup.keyOf(6));
                // Missing arrays become empty so AdGroup never receives null for them.
                if (intArray == null) {
                    intArray = new int[0];
                }
                Uri[] uriArr = parcelableArrayList2 == null ? new Uri[0] : (Uri[]) parcelableArrayList2.toArray(new Uri[0]);
                if (longArray == null) {
                    longArray = new long[0];
                }
                return new AdGroup(j3, i3, intArray, uriArr, longArray, j4, z);
            }
            case 4: {
                CharSequence charSequence = bundle.getCharSequence(CueData.keyOf(0));
                CharSequence charSequence2 = charSequence != null ? charSequence : null;
                Layout.Alignment alignment = (Layout.Alignment) bundle.getSerializable(CueData.keyOf(1));
                Layout.Alignment alignment2 = alignment != null ? alignment : null;
                Layout.Alignment alignment3 = (Layout.Alignment) bundle.getSerializable(CueData.keyOf(2));
                Layout.Alignment alignment4 = alignment3 != null ? alignment3 : null;
                Bitmap bitmap = (Bitmap) bundle.getParcelable(CueData.keyOf(3));
                Bitmap bitmap2 = bitmap != null ? bitmap : null;
                float f2;
                int i5;
                // Keys 4 and 5 are read only as a pair; if either is absent both fall back to
                // their sentinels (-Float.MAX_VALUE and Integer.MIN_VALUE).
                if (bundle.containsKey(CueData.keyOf(4)) && bundle.containsKey(CueData.keyOf(5))) {
                    f2 = bundle.getFloat(CueData.keyOf(4));
                    i5 = bundle.getInt(CueData.keyOf(5));
                } else {
                    f2 = -3.4028235E38f;
                    i5 = Integer.MIN_VALUE;
                }
                int i6 = bundle.containsKey(CueData.keyOf(6)) ? bundle.getInt(CueData.keyOf(6)) : Integer.MIN_VALUE;
                float f3 = bundle.containsKey(CueData.keyOf(7)) ? bundle.getFloat(CueData.keyOf(7)) : -3.4028235E38f;
                int i7 = bundle.containsKey(CueData.keyOf(8)) ? bundle.getInt(CueData.keyOf(8)) : Integer.MIN_VALUE;
                float f4;
                int i8;
                // Same pairing for keys 10 and 9: both present or both sentinels.
                if (bundle.containsKey(CueData.keyOf(10)) && bundle.containsKey(CueData.keyOf(9))) {
                    f4 = bundle.getFloat(CueData.keyOf(10));
                    i8 = bundle.getInt(CueData.keyOf(9));
                } else {
                    f4 = -3.4028235E38f;
                    i8 = Integer.MIN_VALUE;
                }
                float f5 = bundle.containsKey(CueData.keyOf(11)) ? bundle.getFloat(CueData.keyOf(11)) : -3.4028235E38f;
                float f = bundle.containsKey(CueData.keyOf(12)) ? bundle.getFloat(CueData.keyOf(12)) : -3.4028235E38f;
                boolean z2 = true;
                int i9;
                // The flag starts true and is cleared only when key 13 is absent, in which case
                // the color defaults to -16777216.
                if (bundle.containsKey(CueData.keyOf(13))) {
                    i9 = bundle.getInt(CueData.keyOf(13));
                } else {
                    i9 = -16777216;
                    z2 = false;
                }
                // The stored boolean counts only if a color was also present, so a true flag with
                // no color decodes as false.
                boolean windowColorSet = bundle.getBoolean(CueData.keyOf(14), false) && z2;
                int i4 = bundle.containsKey(CueData.keyOf(15)) ? bundle.getInt(CueData.keyOf(15)) : Integer.MIN_VALUE;
                // Unlike the other floats, a missing key 16 defaults to 0.0f rather than
                // -Float.MAX_VALUE.
                float f6 = bundle.containsKey(CueData.keyOf(16)) ? bundle.getFloat(CueData.keyOf(16)) : 0.0f;
                return new CueData(charSequence2, alignment2, alignment4, bitmap2, f2, i5, i6, f3, i7, i8, f4, f5, f, windowColorSet, i9, i4, f6);
            }
            case 6: {
                int i10 = bundle.getInt(TrackSelectionInfo.keyOf(0), -1);
                int[] intArray2 = bundle.getIntArray(TrackSelectionInfo.keyOf(1));
                int i11 = bundle.getInt(TrackSelectionInfo.keyOf(2), -1);
                // Both indices must be non-negative; the -1 defaults make a missing key fail this
                // check.
                a0_2.d(i10 >= 0 && i11 >= 0);
                // Throws NullPointerException when the int array is absent.
                intArray2.getClass();
                return new TrackSelectionInfo(i10, i11, intArray2);
            }
            case 7: {
                MultiDispatchAdapter multiDispatchAdapter = TrackGroupInfo.DECODER;
                TrackGroupList trackGroupList = TrackGroupList.EMPTY;
                // The key is 0 written in base 36, i.e. "0".
                ArrayList parcelableArrayList3 = bundle.getParcelableArrayList(Integer.toString(0, 36));
                List list = ImmutableList.of();
                if (parcelableArrayList3 != null) {
                    list = ArrayUtils.fromBundles(multiDispatchAdapter, parcelableArrayList3);
                }
                // Entries are added in list order keyed by each group's key.
                h0_2 mapBuilder = new h0_2(4);
                for (int i12 = 0; i12 < list.size(); i12++) {
                    TrackGroupInfo trackGroupInfo = (TrackGroupInfo) list.get(i12);
                    mapBuilder.b(trackGroupInfo.key, trackGroupInfo);
                }
                return new TrackGroupList(mapBuilder.a());
            }
            case 8: {
                Bundle bundle2 = bundle.getBundle(Integer.toString(0, 36));
                // The format bundle is required; a missing one throws NullPointerException here.
                bundle2.getClass();
                FormatInfo formatInfo = (FormatInfo) FormatInfo.CREATOR.fromBundle(bundle2);
                int[] intArray3 = bundle.getIntArray(Integer.toString(1, 36));
                // Without the int array the single-argument constructor is used instead of an
                // empty list.
                return intArray3 == null ? new TrackGroupInfo(formatInfo) : new TrackGroupInfo(formatInfo, Ints.asList(intArray3));
            }
            case 11:
                // Missing int fields default to -1; a missing byte array stays null.
                return new ColorInfo(bundle.getInt(ColorInfo.keyOf(0), -1), bundle.getInt(ColorInfo.keyOf(1), -1), bundle.getInt(ColorInfo.keyOf(2), -1), bundle.getByteArray(ColorInfo.keyOf(3)));
            default:
                // Missing ints default to 0 and the float to 1.0f.
                return new CardsCallback(bundle.getInt(CardsCallback.keyOf(0), 0), bundle.getInt(CardsCallback.keyOf(1), 0), bundle.getInt(CardsCallback.keyOf(2), 0), bundle.getFloat(CardsCallback.keyOf(3), 1.0f));
        }
    }

    @Override
    public void invoke(Object obj) {
        // Every branch ends in throw null, so this method never returns normally.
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
        return MaskableFrameLayout.b(cornerSize);
    }

    @Override
    public List collectComponents(ComponentRegistrar registrar) {
        return registrar.getComponents();
    }

    @Override
    public int countLength(Editable editable) {
        return TextInputLayout.a(editable);
    }

    @Override
    public void consume(LogItem logItem) {
    }

    @Override
    public String describe(Descriptor descriptor) {
        String str = descriptor.label;
        // The label wins when present; otherwise value must be non-null or toString throws.
        return str == null ? descriptor.value.toString() : str;
    }
}
