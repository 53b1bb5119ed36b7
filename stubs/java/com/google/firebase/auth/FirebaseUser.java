// Stand-in for com.google.firebase.auth.FirebaseUser (Firebase sign-in service, not served): the
// user that the FirebaseAuth stand-in signed in by phone number.
package com.google.firebase.auth;

public class FirebaseUser {

    private final String uid;
    private final String phoneNumber;

    FirebaseUser(String uid, String phoneNumber) {
        this.uid = uid;
        this.phoneNumber = phoneNumber;
    }

    /** 32 hex characters derived from the digits of the phone number. */
    public String getUid() {
        return uid;
    }

    /** The number as given at sign-in (trimmed). */
    public String getPhoneNumber() {
        return phoneNumber;
    }
}
