// Stand-in for the Firebase database's class mapper (firebase-database is not served): turns a
// tree value (maps, lists, leaves) into an object of the given class, through Gson.
package mapping;

import com.google.gson.Gson;

public final class ClassMapper {
    private static final Gson GSON = new Gson();

    private ClassMapper() {
    }

    public static <T> T convert(Object value, Class<T> type) {
        return value == null ? null : GSON.fromJson(GSON.toJsonTree(value), type);
    }

    public static <T> T convert(Class<T> type, Object value) {
        return convert(value, type);
    }
}
