// Stand-in for an AppsFlyer SDK internal under its shrunk name (the SDK is not on Maven Central):
// the part handed the intent the app was opened or woken with. There is no attribution server: it
// keeps the application context and the last intent it was handed.
package com.appsflyer.internal;

import android.content.Context;
import android.content.Intent;

public final class AFa1aSDK {
    public Context context;
    public Intent intent;

    public static void a(AFa1aSDK sdk, Context context, Intent intent) {
        sdk.context = context.getApplicationContext();
        sdk.intent = intent;
    }
}
