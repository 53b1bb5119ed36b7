// Stand-in for com.google.firebase.database.DatabaseError (Firebase Realtime Database SDK, not
// served). The in-process database never cancels a listener, so none is ever raised by it.
package com.google.firebase.database;

public class DatabaseError {

    private final String message;

    DatabaseError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    public RuntimeException toException() {
        return new RuntimeException(message);
    }
}
