// Stand-in for a Cashfree SDK internal (the SDK is not served): the extras of the checkout's event
// that it showed the UPI apps: their packages.
package app.paymentevents;

import android.content.pm.ResolveInfo;

import java.util.HashMap;
import java.util.List;

public class AppListEventData extends HashMap<String, String> {

    public AppListEventData(List apps) {
        StringBuilder packages = new StringBuilder();
        for (Object app : apps) {
            packages.append(packages.length() > 0 ? "," : "").append(((ResolveInfo) app).activityInfo.packageName);
        }
        put("apps", packages.toString());
    }
}
