/*
 * Restricts an ArrayList of business items: each Object-taking lookup or removal returns false or
 * -1 for a non-item argument without searching, and otherwise casts the argument and hands it to a
 * typed overload that calls the ArrayList code.
 */
package com.elrevik.common.models.adda;

import java.io.Serializable;
import java.util.ArrayList;

public final class BusinessDTOList extends ArrayList<BusinessDTOListItem> implements Serializable {
    // A null argument is passed on to the typed overload
    @Override
    public final boolean contains(Object obj) {
        if (obj == null ? false : !(obj instanceof BusinessDTOListItem)) {
            return false;
        }
        else {
            // The cast makes Java pick the typed overload; without it this call would resolve back
            // to this same method and recurse until the stack overflows.
            return contains((BusinessDTOListItem) obj);
        }
    }

    @Override
    public final int indexOf(Object obj) {
        if (obj == null ? false : !(obj instanceof BusinessDTOListItem)) {
            return -1;
        }
        else {
            return indexOf((BusinessDTOListItem) obj);
        }
    }

    @Override
    public final int lastIndexOf(Object obj) {
        if (obj == null ? false : !(obj instanceof BusinessDTOListItem)) {
            return -1;
        }
        else {
            return lastIndexOf((BusinessDTOListItem) obj);
        }
    }

    @Override
    public final boolean remove(Object item) {
        if (item == null ? false : !(item instanceof BusinessDTOListItem)) {
            return false;
        }
        else {
            return remove((BusinessDTOListItem) item);
        }
    }

    @Override
    public final int size() {
        return getSize();
    }

    // Overloaded without Object
    public boolean contains(BusinessDTOListItem item) {
        return super.contains(item);
    }

    public int indexOf(BusinessDTOListItem item) {
        return super.indexOf(item);
    }

    public int lastIndexOf(BusinessDTOListItem item) {
        return super.lastIndexOf(item);
    }

    public boolean remove(BusinessDTOListItem item) {
        return super.remove(item);
    }

    /**
     * Must keep calling super.size(): size() calls this method, so calling size() here would loop
     * endlessly.
     */
    public int getSize() {
        return super.size();
    }

    public BusinessDTOListItem removeAt(int i) {
        // The int binds to ArrayList.remove(int), so this removes by position, shifts later items
        // down, and throws IndexOutOfBoundsException when i < 0 or i >= size.
        return remove(i);
    }

    // Index-based removal, delegating to removeAt
    public final BusinessDTOListItem removeByIndex(int i) {
        return removeAt(i);
    }
}
