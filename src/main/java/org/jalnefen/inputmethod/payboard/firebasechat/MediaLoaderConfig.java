package org.jalnefen.inputmethod.payboard.firebasechat;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

/**
 * The single read of a channel's content node (MediaLoaderHolder) that brings it into the local
 * cache; the screen's own listeners show it, so the answer itself is only counted.
 */
public class MediaLoaderConfig implements ValueEventListener {
    /** How many posts the read found. */
    public long loadedCount;

    @Override
    public void onDataChange(DataSnapshot snapshot) {
        loadedCount = 0;
        for (DataSnapshot ignored : snapshot.getChildren()) {
            loadedCount++;
        }
    }

    @Override
    public void onCancelled(DatabaseError error) {
    }
}
