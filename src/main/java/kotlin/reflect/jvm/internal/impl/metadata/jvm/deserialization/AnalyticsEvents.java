package kotlin.reflect.jvm.internal.impl.metadata.jvm.deserialization;

import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;

import java.util.Map;

import session.AppSession;

/**
 * The listener ChatGroupCallback registers on a public group's chat (kind 1): each message older
 * than AppSession.daysMessageKeep days is removed from the group's channel (AppSession.channelType).
 */
public final class AnalyticsEvents implements ChildEventListener {
    public final int kind;

    public AnalyticsEvents(int kind) {
        this.kind = kind;
    }

    @Override
    public void onChildAdded(DataSnapshot snapshot, String previousChildName) {
        Object value = snapshot.getValue();
        if (!(value instanceof Map) || AppSession.channelType == null || snapshot.getKey() == null) {
            return;
        }
        Object time = ((Map<?, ?>) value).get("timeInMillis");
        if (time instanceof Number) {
            long oldest = System.currentTimeMillis() - AppSession.daysMessageKeep * 24L * 60 * 60 * 1000;
            if (((Number) time).longValue() < oldest) {
                AppSession.channelType.child(snapshot.getKey()).setValue(null);
            }
        }
    }

    @Override
    public void onChildChanged(DataSnapshot snapshot, String previousChildName) {
    }

    @Override
    public void onChildRemoved(DataSnapshot snapshot) {
    }

    @Override
    public void onChildMoved(DataSnapshot snapshot, String previousChildName) {
    }

    @Override
    public void onCancelled(DatabaseError error) {
    }
}
