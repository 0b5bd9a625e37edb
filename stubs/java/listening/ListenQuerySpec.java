// Stand-in for a Firebase Realtime Database internal (the library is not served): a listen's path
// and wire query parameters, equal when both are.
package listening;

import java.util.List;
import java.util.Map;

public final class ListenQuerySpec {
    public final List path;
    public final Map queryParams;

    public ListenQuerySpec(List path, Map queryParams) {
        this.path = path;
        this.queryParams = queryParams;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ListenQuerySpec && path.equals(((ListenQuerySpec) o).path) && queryParams.equals(((ListenQuerySpec) o).queryParams);
    }

    @Override
    public int hashCode() {
        return path.hashCode() * 31 + queryParams.hashCode();
    }

    @Override
    public String toString() {
        return path + " (params: " + queryParams + ")";
    }
}
