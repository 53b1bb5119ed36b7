// Stand-in for com.google.firebase.database.ValueEventListener (Firebase Realtime Database SDK, not
// served): receives the data of a query on the main thread.
package com.google.firebase.database;

public interface ValueEventListener {

    void onDataChange(DataSnapshot snapshot);

    void onCancelled(DatabaseError error);
}
