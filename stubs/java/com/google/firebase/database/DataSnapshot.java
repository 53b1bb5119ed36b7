// Stand-in for com.google.firebase.database.DataSnapshot (Firebase Realtime Database SDK, not
// served): an immutable copy of the data a query saw, taken when the event was raised.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DataSnapshot {

    private final String key;
    /** Plain value (String, Long, Double, Boolean, ordered Map) or null; never handed out directly. */
    private final Object value;

    DataSnapshot(String key, Object value) {
        this.key = key;
        this.value = value;
    }

    public boolean exists() {
        return value != null;
    }

    public String getKey() {
        return key;
    }

    /** String, Long, Double, Boolean, Map<String, Object> (a fresh copy) or null. */
    public Object getValue() {
        return LocalTree.sortedCopy(value);
    }

    /** The data as an object of this class (by setters and public fields), or null. */
    public <T> T getValue(Class<T> valueType) {
        return LocalTree.fromPlain(value, valueType);
    }

    /** The data at a relative path ("a/b"); a snapshot that does not exist when absent. */
    public DataSnapshot child(String path) {
        List<String> parts = LocalTree.parsePath(path);
        String childKey = parts.isEmpty() ? key : parts.get(parts.size() - 1);
        return new DataSnapshot(childKey, LocalTree.valueAt(value, parts));
    }

    /** The children in the query's order (key order when unordered). */
    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (value instanceof Map) {
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                children.add(new DataSnapshot((String) e.getKey(), e.getValue()));
            }
        }
        return children;
    }
}
