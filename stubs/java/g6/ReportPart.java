// Stand-in for a Crashlytics internal under an obfuscated name (firebase-crashlytics is not served):
// a piece of a crash report (the report, its session, app, device, event, thread, frame and the
// rest): its named values in the order they were set, which its encoder writes.
package g6;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class ReportPart {
    public final Map<String, Object> fields = new LinkedHashMap<>();

    public ReportPart set(String name, Object value) {
        fields.put(name, value);
        return this;
    }
}
