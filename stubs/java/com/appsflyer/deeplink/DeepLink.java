// Stand-in for the AppsFlyer SDK's com.appsflyer.deeplink.DeepLink (not on Maven Central): the
// values a resolved link carries ("deep_link_value", "deep_link_sub1", ...).
package com.appsflyer.deeplink;

import java.util.Map;

public class DeepLink {
    private final Map<String, String> values;

    public DeepLink(Map<String, String> values) {
        this.values = values;
    }

    public String getStringValue(String key) {
        return values.get(key);
    }
}
