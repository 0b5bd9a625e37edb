// Stand-in for a Firebase Realtime Database internal under an obfuscated name (the library is not served):
// the validation of a value written at a path: keys may hold none of . # $ [ ] / and the path
// with the value's own levels may be at most 32 keys deep (h).
package r6;

import java.util.Map;

public class i0_2 {
    private static final int MAX_DEPTH = 32;

    private final database.Path path;

    public i0_2(database.Path path) {
        this.path = path;
    }

    public void h(Object value) {
        check(value, path.keys.size(), path.toString());
    }

    private static void check(Object value, int depth, String at) {
        if (depth > MAX_DEPTH) {
            throw new IllegalArgumentException("Path specified exceeds the maximum depth that can be written (" + MAX_DEPTH + ") at " + at);
        }
        if (value instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                String key = String.valueOf(entry.getKey());
                if (key.isEmpty() || key.matches(".*[.#$\\[\\]/].*")) {
                    throw new IllegalArgumentException("Invalid key: " + key + " at " + at);
                }
                check(entry.getValue(), depth + 1, at + "/" + key);
            }
        }
    }
}
