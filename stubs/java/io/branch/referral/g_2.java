// Stand-in for a Branch SDK internal (the SDK is not served): a short-link request, its post body.
package io.branch.referral;

import org.json.JSONObject;

public class g_2 {
    public final JSONObject a;

    public g_2(JSONObject post) {
        this.a = post;
    }
}
