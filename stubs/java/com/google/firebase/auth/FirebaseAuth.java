// Stand-in for com.google.firebase.auth.FirebaseAuth (Firebase sign-in service, not served): keeps
// the signed-in user for the life of the process. No passwords, no codes, no network.
// signInWithPhoneNumber(String) is this stand-in's own sign-in; Firebase has no such method.
package com.google.firebase.auth;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class FirebaseAuth {

    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    private static volatile FirebaseUser currentUser;

    private FirebaseAuth() {
    }

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    /** The signed-in user, or null. */
    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    /**
     * Signs in as the owner of this phone number and returns that user. The uid depends only on
     * the digits of the number (on the whole text when it has none), so the same number always
     * gives the same uid. Null or blank throws.
     */
    public FirebaseUser signInWithPhoneNumber(String phoneNumber) {
        if (phoneNumber == null || phoneNumber.trim().isEmpty()) {
            throw new IllegalArgumentException("no phone number");
        }
        String digits = phoneNumber.replaceAll("[^0-9]", "");
        String seed = digits.isEmpty() ? phoneNumber.trim() : digits; // text without digits still signs in
        String uid = UUID.nameUUIDFromBytes(seed.getBytes(StandardCharsets.UTF_8)).toString().replace("-", "");
        FirebaseUser user = new FirebaseUser(uid, phoneNumber.trim());
        currentUser = user;
        return user;
    }

    public void signOut() {
        currentUser = null;
    }
}
