// Stand-in for the Facebook SDK's AccessTokenManager under an R8 name (the served one keeps its
// members package-private): the current token (c, read from the served AccessToken), whether a
// refresh runs (d); h makes a token current through the served AccessToken, f asks the served SDK
// to refresh the current token.
package com.facebook;

import java.util.concurrent.atomic.AtomicBoolean;

public final class e {
    private static e instance;
    public Object c;
    public final AtomicBoolean d = new AtomicBoolean(false);

    public static synchronized e e() {
        if (instance == null) {
            instance = new e();
        }
        instance.c = AccessToken.getCurrentAccessToken();
        return instance;
    }

    public void h(AccessToken token, boolean save) {
        c = token;
        AccessToken.setCurrentAccessToken(token);
    }

    public void f() {
        AccessToken.refreshCurrentAccessTokenAsync();
    }
}
