/*
 * Static binding-id name table holding one entry, mapping 0 to "_all".
 */
package com.fentaro.stickermaker;

import android.util.SparseArray;

public abstract class BrIdStrings {
    public static final SparseArray<String> idToName = new SparseArray(1);

    static {
        idToName.put(0, "_all");
    }
}
