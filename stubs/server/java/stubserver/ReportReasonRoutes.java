package stubserver;

import static stubserver.AuthRoutes.ok;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * Stand-in for the back end's content-reporting reasons: the reasons a user may report
 * a post for, as the operator configures them (display name, Hindi name, the enum name the app
 * sends back with a report), served to every signed-in app.
 */
final class ReportReasonRoutes {

    /** The operator's configured reasons, in the order the report menus show them. */
    static final JsonArray REASONS = new JsonArray();

    private ReportReasonRoutes() {
    }

    static void register(StubServer server) {
        if (REASONS.size() == 0) {
            configure("Spam", "स्पैम", "SPAM");
            configure("Hate speech", "नफ़रत भरी बातें", "HATE_SPEECH");
            configure("Nudity", "नग्नता", "NUDITY");
        }
        server.on("GET", "PayBoard/rest/content/getContentReportingReasons", request -> ok(REASONS.deepCopy()));
    }

    static void configure(String displayName, String displayNameHi, String enumName) {
        JsonObject reason = new JsonObject();
        reason.addProperty("displayName", displayName);
        reason.addProperty("displayNameHi", displayNameHi);
        reason.addProperty("enumName", enumName);
        REASONS.add(reason);
    }
}
