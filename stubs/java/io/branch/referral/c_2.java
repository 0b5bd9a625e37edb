// Stand-in for a Branch SDK internal (the SDK is not served): the short-link maker, with its
// network client (a) and its settings (b, the Branch key). Branch's link server can't be had here:
// the client makes no short link and answers null, so callers keep their long link.
package io.branch.referral;

import org.json.JSONObject;

public class c_2 {
    public final Client a = new Client();
    public final Settings b;

    public c_2(String branchKey) {
        b = new Settings(branchKey);
    }

    public static final class Client {
        /** Posts the link request to url (path) with the key; no link server here: null. */
        public String J(String url, String path, String branchKey, JSONObject post) {
            return null;
        }
    }

    public static final class Settings {
        private final String branchKey;

        Settings(String branchKey) {
            this.branchKey = branchKey;
        }

        public String e() {
            return branchKey;
        }
    }
}
