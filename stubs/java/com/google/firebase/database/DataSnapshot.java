// Stand-in for com.google.firebase.database.DataSnapshot (firebase-database, not served on Maven
// Central): an immutable copy of the data at one location of the in-memory database.
package com.google.firebase.database;

import com.google.gson.Gson;

public class DataSnapshot {
    private static final Gson GSON = new Gson();

    private final DatabaseReference ref;
    private final Object value;

    DataSnapshot(DatabaseReference ref, Object value) {
        this.ref = ref;
        this.value = value;
    }

    public String getKey() {
        return ref.getKey();
    }

    /** The raw value: a Map for an object node, else String, Long, Double or Boolean; null when absent. */
    public Object getValue() {
        return value;
    }

    /** The value converted to {@code type} (objects are mapped field by field, as the real SDK does). */
    public <T> T getValue(Class<T> type) {
        if (value == null) {
            return null;
        }
        if (type.isInstance(value)) {
            return type.cast(value);
        }
        return GSON.fromJson(GSON.toJsonTree(value), type);
    }

    /** How many children the data here has: 0 for a leaf value or no data. */
    public long getChildrenCount() {
        return value instanceof java.util.Map ? ((java.util.Map<?, ?>) value).size() : 0L;
    }

    /** The children here, in key order, each as its own snapshot. */
    public Iterable<DataSnapshot> getChildren() {
        java.util.List<DataSnapshot> children = new java.util.ArrayList<>();
        if (value instanceof java.util.Map) {
            java.util.List<String> keys = new java.util.ArrayList<>();
            for (Object key : ((java.util.Map<?, ?>) value).keySet()) {
                keys.add(String.valueOf(key));
            }
            java.util.Collections.sort(keys);
            for (String key : keys) {
                children.add(new DataSnapshot(ref.child(key), ((java.util.Map<?, ?>) value).get(key)));
            }
        }
        return children;
    }
}
