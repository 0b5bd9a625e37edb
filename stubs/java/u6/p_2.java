// Stand-in for a Firebase Realtime Database internal under an obfuscated name (the library is not served):
// validation of a value to be written (c): only strings, booleans, numbers (no NaN or infinity),
// maps with string keys and lists, nested.
package u6;

import java.util.Map;

public final class p_2 {
    private p_2() {
    }

    public static void c(Object value) {
        if (value instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                if (!(entry.getKey() instanceof String)) {
                    throw new IllegalArgumentException("Invalid key in map: " + entry.getKey() + "; keys must be strings");
                }
                c(entry.getValue());
            }
        } else if (value instanceof Iterable) {
            for (Object item : (Iterable<?>) value) {
                c(item);
            }
        } else if (value instanceof Double || value instanceof Float) {
            double number = ((Number) value).doubleValue();
            if (Double.isNaN(number) || Double.isInfinite(number)) {
                throw new IllegalArgumentException("Invalid value: " + value);
            }
        } else if (value != null && !(value instanceof String) && !(value instanceof Boolean) && !(value instanceof Number)) {
            throw new IllegalArgumentException("Invalid value type: " + value.getClass().getName());
        }
    }
}
