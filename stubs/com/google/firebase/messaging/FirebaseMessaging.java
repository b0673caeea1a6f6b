package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

// Stand-in for Firebase Cloud Messaging with no server: the app's token and its topics are held here.
public final class FirebaseMessaging {
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();
    public final Set<String> topics = new HashSet<>();
    private final String token = UUID.randomUUID().toString();

    public static FirebaseMessaging getInstance()
    {
        return INSTANCE;
    }

    public Task getToken()
    {
        return new Task(token, null);
    }

    // Topic names as the service checks them
    public Task subscribeToTopic(String topic)
    {
        // A "/topics/" prefix fails here; FCM strips it, with a warning, before this check.
        if (!topic.matches("[a-zA-Z0-9-_.~%]{1,900}")) {
            return new Task(null, new IllegalArgumentException("Invalid topic name: " + topic));
        }
        topics.add(topic);
        return new Task(null, null);
    }
}
