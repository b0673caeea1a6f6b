package com.google.firebase.ktx;

// Stand-in for Firebase's Kotlin entry object.
public final class Firebase {
    public static final Firebase INSTANCE = new Firebase();
}
