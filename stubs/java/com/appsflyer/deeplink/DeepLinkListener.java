// Stand-in for the AppsFlyer SDK's com.appsflyer.deeplink.DeepLinkListener (not on Maven Central):
// told the outcome of resolving the link that opened the app.
package com.appsflyer.deeplink;

public interface DeepLinkListener {
    void onDeepLinking(DeepLinkResult result);
}
