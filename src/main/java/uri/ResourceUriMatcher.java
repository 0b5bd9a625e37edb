/*
 * Tests a Uri against one of two fixed shapes chosen by the kind given to the constructor. Kind 1
 * accepts file or scheme-less URIs whose path starts with '/' and has at least one segment, but
 * rejects file URIs whose first segment is android_asset. Every other kind accepts
 * android.resource URIs with a non-blank authority and exactly two path segments.
 */
package uri;

import kotlin.text.StringsKt;

import android.graphics.Bitmap;
import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;
import coil.util.f_2;

import kotlin.collections.CollectionsKt;

public final class ResourceUriMatcher implements SupportScreenComposables {
    public final int kind;

    public final boolean matches(Uri uri) {
        boolean oneOffAvailable = true;
        switch (this.kind) {
            case 1:
                // File URIs with an absolute path, except those pointing into android_asset.
                Bitmap.Config[] configs = f_2.a;
                if (!Intrinsics.areEqual(uri.getScheme(), "file") || !Intrinsics.areEqual(CollectionsKt.firstOrNull(uri.getPathSegments()), "android_asset")) {
                    String scheme = uri.getScheme();
                    if (scheme == null || Intrinsics.areEqual(scheme, "file")) {
                        if (!StringsKt.startsWith(uri.getPath() == null ? "" : uri.getPath(), '/', false) || CollectionsKt.firstOrNull(uri.getPathSegments()) == null) {
                            oneOffAvailable = false;
                        }
                    } else {
                        oneOffAvailable = false;
                    }
                } else {
                    oneOffAvailable = false;
                }
                return oneOffAvailable;
            default:
                // android.resource URIs with a non-blank authority and exactly two path segments.
                if (!Intrinsics.areEqual(uri.getScheme(), "android.resource") || uri.getAuthority() == null || StringsKt.isBlank(uri.getAuthority()) || uri.getPathSegments().size() != 2) {
                    oneOffAvailable = false;
                }
                return oneOffAvailable;
        }
    }

    public ResourceUriMatcher(int kind) {
        this.kind = kind;
    }
}
