// Stand-in for com.google.firebase.database.FirebaseDatabase (Firebase Realtime Database SDK, not
// served): hands out references into the single in-process tree kept by LocalTree.
package com.google.firebase.database;

import java.util.Collections;

public class FirebaseDatabase {

    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    private FirebaseDatabase() {
    }

    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    /** The root of the tree. */
    public DatabaseReference getReference() {
        return getReference("");
    }

    /** The node at a slash-separated path such as "MercYoxlama/2024-01-01". */
    public DatabaseReference getReference(String path) {
        return new DatabaseReference(LocalTree.join(Collections.<String>emptyList(), path));
    }
}
