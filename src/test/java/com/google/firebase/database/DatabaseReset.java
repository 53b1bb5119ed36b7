package com.google.firebase.database;

/** Lets the tests start each case from an empty database stand-in with no listeners. */
public final class DatabaseReset {
    private DatabaseReset() {
    }

    public static void reset() {
        LocalTree.reset();
    }

    /** How many lasting listeners the database holds now. */
    public static int listeners() {
        synchronized (LocalTree.LOCK) {
            return LocalTree.registrations.size();
        }
    }
}
