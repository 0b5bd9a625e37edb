package app.adcache;

import java.util.HashMap;
import java.util.Map;

/** The ads loaded so far, by their key's id (app.info.TaskDispatcher adds each once it loaded). */
public final class AdRegistry {
    public final Map<String, Object> entries = new HashMap<>();
}
