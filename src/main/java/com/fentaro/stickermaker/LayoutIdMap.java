/*
 * Empty, shared table from layout tags to layout ids.
 */
package com.fentaro.stickermaker;

import java.util.HashMap;

public abstract class LayoutIdMap {
    public static final HashMap<String, Integer> layoutIds = new HashMap(0);
}
