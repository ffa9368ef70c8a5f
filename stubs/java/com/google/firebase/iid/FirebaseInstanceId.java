/* Stand-in for the push-messaging instance id: one random token per install, no push service. */
package com.google.firebase.iid;

import java.util.UUID;

/**
 * Each process gets a new random UUID token.
 */
public class FirebaseInstanceId {

    public static FirebaseInstanceId instance;
    public final String token = UUID.randomUUID().toString();

    public static synchronized FirebaseInstanceId getInstance() {
        if (instance == null) {
            instance = new FirebaseInstanceId();
        }
        return instance;
    }

    public String getToken() {
        return token;
    }
}
