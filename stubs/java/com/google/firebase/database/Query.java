// Stand-in for com.google.firebase.database.Query (Firebase Realtime Database SDK, not served): a
// path plus an optional orderByChild / equalTo, read from the in-process tree in LocalTree.
package com.google.firebase.database;

import java.util.List;

public class Query {

    final List<String> path;
    /** Child path the children are ordered by, or null for key order. */
    final List<String> orderByChild;
    final boolean hasEqualTo;
    final Object equalTo;

    Query(List<String> path, List<String> orderByChild, boolean hasEqualTo, Object equalTo) {
        this.path = path;
        this.orderByChild = orderByChild;
        this.hasEqualTo = hasEqualTo;
        this.equalTo = equalTo;
    }

    /** Orders the children by the value of their child at this path (nulls, false, true, numbers, strings, maps; then key). */
    public Query orderByChild(String childPath) {
        return new Query(path, LocalTree.parsePath(childPath), hasEqualTo, equalTo);
    }

    /** Keeps only the children whose ordering child is this string. */
    public Query equalTo(String value) {
        if (orderByChild == null) {
            throw new IllegalArgumentException("equalTo needs orderByChild in this stand-in");
        }
        return new Query(path, orderByChild, true, value);
    }

    /** Calls the listener on the main thread now and after every change of the data it sees. */
    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        LocalTree.listen(this, listener);
        return listener;
    }

    /** Stops calling the listener for changes at this location. */
    public void removeEventListener(ValueEventListener listener) {
        LocalTree.unlisten(this, listener);
    }

    /** Calls the listener once, on the main thread, with the current data. */
    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        LocalTree.listenOnce(this, listener);
    }
}
