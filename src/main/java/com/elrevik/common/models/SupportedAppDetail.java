/*
 * Serializable description of one supported app: its display name, package name and icon carried
 * as a Base64 string.
 */
package com.elrevik.common.models;

import java.io.Serializable;

public class SupportedAppDetail implements Serializable {

    private String appName;
    /**
     * Held as text, so it serializes as a plain String; decoding it into an image is left to the
     * caller.
     */
    private String iconBase64;
    private String packageName;

    public String getAppName() {
        return appName;
    }

    public String getIconBase64() {
        return iconBase64;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setIconBase64(String iconBase64) {
        this.iconBase64 = iconBase64;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

}
