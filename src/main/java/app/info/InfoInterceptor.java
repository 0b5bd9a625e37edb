/*
 * Turns a wrapped value into a Firebase component instance, choosing one of two behaviours by the
 * integer type given at construction. With type 0 the payload is a MultiDispatchAdapter whose own
 * type picks one device or app attribute, read through the container's Context and served as a
 * library version entry under name. With any other type the payload is a Component, whose factory
 * is run inside a system trace section labelled with name. No state is shared between calls; each
 * create call reads the Context afresh.
 */
package app.info;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.Trace;

import app.bridge.MultiDispatchAdapter;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.platforminfo.LibraryVersionComponent;

public final class InfoInterceptor implements ComponentFactory<Object> {

    /**
     * Selects the branch in create and, with it, which class payload must be: 0 expects a
     * MultiDispatchAdapter, every other value a Component.
     */
    public final int type;
    /**
     * Used as the library name in the type 0 branch and as the trace section label otherwise.
     */
    public final String name;
    public final Object payload;

    public InfoInterceptor(String name, Object payload, int type) {
        this.type = type;
        this.name = name;
        this.payload = payload;
    }

    @Override
    public final Object create(ComponentContainer container) {
        switch (type) {

            case 0:
                MultiDispatchAdapter target = (MultiDispatchAdapter) payload;
                Context context = container.get(Context.class);

                String value;
                // The adapter's own type picks the attribute; any value other than 15, 16 or 17
                // falls through to the installer lookup.
                switch (target.type) {
                    case 17:
                        value = getDeviceType(context);
                        break;

                    case 16:
                        value = getAndroidMinSdk(context);
                        break;

                    case 15:
                        value = getAndroidTargetSdk(context);
                        break;

                    default:
                        value = getInstallationSource(context);
                }


                // The served LibraryVersion is package-private: its public component makes it.
                String version = value;
                // value is assigned in several switch arms, so it is not effectively final;
                // copying it into version lets the lambda capture it. The extractor ignores its
                // Context and returns the string computed here.
                return LibraryVersionComponent.fromContext(name, ctx -> version).getFactory().create(container);

            default:
                Component<?> chainedCall = (Component<?>) payload;
                // The finally block pairs endSection with beginSection even when the wrapped
                // factory throws, so trace sections stay balanced.
                try {
                    Trace.beginSection(name);
                    return chainedCall.getFactory().create(container);
                } finally {
                    Trace.endSection();
                }

        }
    }

    private static String getAndroidTargetSdk(Context context) {
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        if (applicationInfo != null) {
            return String.valueOf(applicationInfo.targetSdkVersion);
        }
        // A missing ApplicationInfo yields an empty string rather than null.
        return "";
    }

    private static String getAndroidMinSdk(Context context) {
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        // ApplicationInfo.minSdkVersion exists only from API 24 (N); on older devices the result
        // is an empty string.
        if (applicationInfo != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return String.valueOf(applicationInfo.minSdkVersion);
        }
        return "";
    }

    // Maps the device's system features to a short form-factor label.
    private static String getDeviceType(Context context) {
        int sdk = Build.VERSION.SDK_INT;
        // Checks run in order and the first matching feature wins, so a device reporting both
        // television and watch features gets "tv".
        if (context.getPackageManager().hasSystemFeature("android.hardware.type.television")) {
            return "tv";
        }
        if (context.getPackageManager().hasSystemFeature("android.hardware.type.watch")) {
            return "watch";
        }
        if (context.getPackageManager().hasSystemFeature("android.hardware.type.automotive")) {
            return "auto";
        }
        // The embedded feature is only queried on API 26 (O) and above; when nothing matches the
        // label is empty.
        if (sdk >= Build.VERSION_CODES.O && context.getPackageManager().hasSystemFeature("android.hardware.type.embedded")) {
            return "embedded";
        }
        return "";
    }

    private static String getInstallationSource(Context context) {
        String installerPackageName = context.getPackageManager()
                .getInstallerPackageName(context.getPackageName());
        // With no recorded installer the result is an empty string; otherwise spaces and slashes
        // become underscores, so "a b/c" becomes "a_b_c".
        if (installerPackageName != null) {
            // FirebaseCommonRegistrar's private safeValue.
            return installerPackageName.replace(' ', '_').replace('/', '_');
        }
        return "";
    }
}
