package com.google.android.exoplayer2.source.hls;

import android.os.Parcel;
import android.os.Parcelable;

import app.callbacks.StickerPackData;

/**
 * Parcelable.Creator of the built code; kind 26 makes StickerPackData.
 */
public final class v_2 implements Parcelable.Creator<StickerPackData> {
    public final int kind;

    public v_2(int kind) {
        this.kind = kind;
    }

    @Override
    public StickerPackData createFromParcel(Parcel source) {
        return new StickerPackData(source);
    }

    @Override
    public StickerPackData[] newArray(int size) {
        return new StickerPackData[size];
    }
}
