// Stand-in for a library internal under an invented name: what a request asks for.
package requests;

import java.util.Map;

public final class RequestSpec {
    public final String name;
    public final Map<String, Object> values;

    public RequestSpec(String name, Map<String, Object> values) {
        this.name = name;
        this.values = values;
    }
}
