package com.google.firebase;

import android.content.Context;

// Stand-in for Firebase's app: there is no service to configure.
public final class FirebaseApp {
    public static FirebaseApp initializeApp(Context context)
    {
        return new FirebaseApp();
    }
}
