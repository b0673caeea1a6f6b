package strings;

// Stand-in for Kotlin's CharSequence.isBlank.
public final class StringChecks {
    public static boolean isBlank(CharSequence text)
    {
        return text.chars().allMatch(Character::isWhitespace);
    }
}
