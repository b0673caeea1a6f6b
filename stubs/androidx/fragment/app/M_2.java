package androidx.fragment.app;

// Stand-in for AndroidX's ActivityResultContracts: the app uses only id 2, RequestPermission.
public final class M_2 {
    public M_2(int id)
    {
    }
}
