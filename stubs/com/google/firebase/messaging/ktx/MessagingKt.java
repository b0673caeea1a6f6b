package com.google.firebase.messaging.ktx;

import com.google.firebase.ktx.Firebase;
import com.google.firebase.messaging.FirebaseMessaging;

// Stand-in for Firebase's Kotlin messaging extension.
public final class MessagingKt {
    public static FirebaseMessaging getMessaging(Firebase firebase)
    {
        return FirebaseMessaging.getInstance();
    }
}
