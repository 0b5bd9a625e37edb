/*
 * Holds check-in items in a typed ArrayList whose Object overloads filter by type before
 * delegating; because instanceof is false for null, a null argument gets false or -1 here without
 * any search.
 */
package com.elrevik.common.models.adda;

import java.io.Serializable;
import java.util.ArrayList;

public final class CheckInResponseDTO extends ArrayList<CheckInResponseDTOItem> implements Serializable {
    @Override
    public final boolean contains(Object obj) {
        // Example: for a list holding one null, contains(null) returns false, while
        // contains((CheckInResponseDTOItem) null) reaches ArrayList and returns true.
        if (!(obj instanceof CheckInResponseDTOItem)) {
            return false;
        }
        else {
            return contains((CheckInResponseDTOItem) obj);
        }
    }

    @Override
    public final int indexOf(Object obj) {
        if (!(obj instanceof CheckInResponseDTOItem)) {
            return -1;
        }
        else {
            return indexOf((CheckInResponseDTOItem) obj);
        }
    }

    @Override
    public final int lastIndexOf(Object obj) {
        if (!(obj instanceof CheckInResponseDTOItem)) {
            return -1;
        }
        else {
            return lastIndexOf((CheckInResponseDTOItem) obj);
        }
    }

    @Override
    public final boolean remove(Object item) {
        if (!(item instanceof CheckInResponseDTOItem)) {
            return false;
        }
        else {
            // Removes only the first element equal to the item, using the item's equals, and
            // returns false when none matched.
            return remove((CheckInResponseDTOItem) item);
        }
    }

    @Override
    public final int size() {
        // Goes through getSize, which calls super.size(); if getSize called size() instead, the
        // two would recurse endlessly.
        return getSize();
    }

    // Overloaded without Object
    public boolean contains(CheckInResponseDTOItem item) {
        return super.contains(item);
    }

    public int indexOf(CheckInResponseDTOItem item) {
        return super.indexOf(item);
    }

    public int lastIndexOf(CheckInResponseDTOItem item) {
        return super.lastIndexOf(item);
    }

    public boolean remove(CheckInResponseDTOItem item) {
        return super.remove(item);
    }

    public int getSize() {
        return super.size();
    }

    public CheckInResponseDTOItem removeAt(int i) {
        // Resolves to ArrayList.remove(int), a removal by index, because i is a primitive int.
        return remove(i);
    }

    // Index-based removal, delegating to removeAt
    public final CheckInResponseDTOItem removeByIndex(int i) {
        return removeAt(i);
    }
}
