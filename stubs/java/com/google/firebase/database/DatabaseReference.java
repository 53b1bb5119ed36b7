// Stand-in for com.google.firebase.database.DatabaseReference (Firebase Realtime Database SDK, not
// served): a location in the in-process tree of LocalTree; writes return completed Tasks.
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DatabaseReference extends Query {

    DatabaseReference(List<String> path) {
        super(path, null, false, null);
    }

    /** The location below this one; the path may hold several segments ("a/b"). */
    public DatabaseReference child(String pathString) {
        return new DatabaseReference(LocalTree.join(path, pathString));
    }

    /** Last path segment, or null for the root. */
    public String getKey() {
        return path.isEmpty() ? null : path.get(path.size() - 1);
    }

    /** Replaces the data here; null removes it. */
    public Task<Void> setValue(Object value) {
        Map<List<String>, Object> changes = new LinkedHashMap<>();
        changes.put(path, LocalTree.toPlain(value));
        LocalTree.write(changes);
        return Tasks.forResult(null);
    }

    /** Sets each relative path (key, may contain '/') to its value at once; null values remove. */
    public Task<Void> updateChildren(Map<String, Object> update) {
        Map<List<String>, Object> changes = new LinkedHashMap<>();
        for (Map.Entry<String, Object> e : update.entrySet()) {
            changes.put(LocalTree.join(path, e.getKey()), LocalTree.toPlain(e.getValue()));
        }
        LocalTree.write(changes);
        return Tasks.forResult(null);
    }

    public Task<Void> removeValue() {
        return setValue(null);
    }
}
