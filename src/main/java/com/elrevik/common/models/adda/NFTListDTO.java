/*
 * Holds NFT entries in a typed ArrayList; Object-taking lookups and removals reject any argument
 * that is not an NftDTO, null included, by returning false or -1, and pass the rest to typed
 * overloads.
 */
package com.elrevik.common.models.adda;

import java.io.Serializable;
import java.util.ArrayList;

public final class NFTListDTO extends ArrayList<NftDTO> implements Serializable {
    @Override
    public final boolean contains(Object obj) {
        if (!(obj instanceof NftDTO)) {
            return false;
        }
        else {
            // The cast selects contains(NftDTO); dropping it would call this method again.
            return contains((NftDTO) obj);
        }
    }

    @Override
    public final int indexOf(Object obj) {
        if (!(obj instanceof NftDTO)) {
            return -1;
        }
        else {
            return indexOf((NftDTO) obj);
        }
    }

    @Override
    public final int lastIndexOf(Object obj) {
        if (!(obj instanceof NftDTO)) {
            return -1;
        }
        else {
            return lastIndexOf((NftDTO) obj);
        }
    }

    @Override
    public final boolean remove(Object item) {
        if (!(item instanceof NftDTO)) {
            return false;
        }
        else {
            return remove((NftDTO) item);
        }
    }

    @Override
    public final int size() {
        return getSize();
    }

    // Overloaded without Object
    public boolean contains(NftDTO obj) {
        return super.contains(obj);
    }

    public int indexOf(NftDTO obj) {
        return super.indexOf(obj);
    }

    public int lastIndexOf(NftDTO obj) {
        return super.lastIndexOf(obj);
    }

    public boolean remove(NftDTO obj) {
        return super.remove(obj);
    }

    /**
     * Reads the ArrayList count directly, which breaks what would otherwise be a size/getSize
     * cycle.
     */
    public int getSize() {
        return super.size();
    }

    public NftDTO removeAt(int i) {
        return remove(i);
    }

    // Index-based removal, delegating to removeAt
    public final NftDTO removeByIndex(int i) {
        // Throws IndexOutOfBoundsException for i outside 0..size-1; for example, on a two-item
        // list removeByIndex(2) fails.
        return removeAt(i);
    }
}
