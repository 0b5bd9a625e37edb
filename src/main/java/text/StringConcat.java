package text;

/**
 * A string join of the app that the release build's optimizer moved into its own class (used by
 * the JS bridge's callbacks to build the page's callback call).
 */
public final class StringConcat {
    private StringConcat() {
    }

    /** Appends the two strings to {@code builder} and returns its text. */
    public static String concat(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }
}
