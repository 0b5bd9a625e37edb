// Stand-in for InMobi's com.inmobi.sdk.InMobiSdk (the InMobi ad SDK is not served): it keeps the
// account id it is started with; no ad service is reached.
package com.inmobi.sdk;

import android.content.Context;

public final class InMobiSdk {
    private static String accountId;

    private InMobiSdk() {
    }

    public static void init(Context context, String accountId) {
        InMobiSdk.accountId = accountId;
    }

    public static boolean isSDKInitialized() {
        return accountId != null;
    }
}
