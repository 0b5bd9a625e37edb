// Stand-in for a library internal (not served): the log tag of a component, the library's prefix
// and the component's name, cut to the 23 characters a log tag may have.
package logtags;

public final class LogTags {
    private LogTags() {
    }

    public static String tagFor(String component) {
        String tag = "TRuntime." + component;
        return tag.length() > 23 ? tag.substring(0, 23) : tag;
    }
}
