// Stand-in for a Firebase Realtime Database internal under an obfuscated name (the library is not served):
// the class mapper's plain form of a value (f): strings, booleans, numbers, maps and lists as they
// are (their entries converted), any other object as the map of its fields (through Gson).
package v6;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class b_2 {
    private static final Gson GSON = new Gson();

    private b_2() {
    }

    public static Object f(Object value) {
        if (value == null || value instanceof String || value instanceof Boolean || value instanceof Number) {
            return value;
        }
        if (value instanceof Map) {
            Map<String, Object> plain = new LinkedHashMap<>();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                plain.put(String.valueOf(entry.getKey()), f(entry.getValue()));
            }
            return plain;
        }
        if (value instanceof Iterable) {
            List<Object> plain = new ArrayList<>();
            for (Object item : (Iterable<?>) value) {
                plain.add(f(item));
            }
            return plain;
        }
        Map<String, Object> fields = GSON.fromJson(GSON.toJsonTree(value), new TypeToken<Map<String, Object>>() { }.getType());
        return f(fields);
    }
}
