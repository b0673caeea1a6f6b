package androidx.activity.result.contract;

// Stand-in for AndroidX's ActivityResultContracts: the app uses only RequestPermission.
public final class ActivityResultContracts {
    /**
     * Empty here; AndroidX's version builds the request intent and parses the answer.
     */
    public static final class RequestPermission {
    }
}
