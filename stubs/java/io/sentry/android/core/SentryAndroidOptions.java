// Stand-in for sentry-android's SentryAndroidOptions (sentry-android is not served): the served
// options plus the Android switches the app sets.
package io.sentry.android.core;

public class SentryAndroidOptions extends io.sentry.SentryOptions {
    public boolean enableUserInteractionTracing;
    public boolean attachScreenshot;
    public boolean attachViewHierarchy;

    public void setEnableUserInteractionTracing(boolean enable) {
        this.enableUserInteractionTracing = enable;
    }

    public void setAttachScreenshot(boolean attach) {
        this.attachScreenshot = attach;
    }

    public void setAttachViewHierarchy(boolean attach) {
        this.attachViewHierarchy = attach;
    }
}
