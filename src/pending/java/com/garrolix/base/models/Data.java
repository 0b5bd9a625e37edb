/*
 * Serializable holder for update-related settings: two flags, a version code, a title, a
 * what's-new text, an app URL and a package name, each exposed through a getter and setter.
 */
package com.garrolix.base.models;

import java.io.Serializable;

public class Data implements Serializable {

    /**
     * Fixed so that serialized copies stay compatible with this class across builds.
     */
    private static final long serialVersionUID = 2477107277444805878L;
    /**
     * Both flags default to false when never set.
     */
    private boolean isForceUpdate;
    private boolean shouldTakeToGarroLix;
    /**
     * Read and written only through getVersionNumber and setVersionNumber, so code using those
     * method names reaches this field.
     */
    private int versionCode;
    private String title;
    private String whatsNew;
    private String appURL;
    private String appPackage;

    public String getAppURL() {
        return appURL;
    }

    public void setAppURL(String appURL) {
        this.appURL = appURL;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getWhatsNew() {
        return whatsNew;
    }

    public void setWhatsNew(String whatsNew) {
        this.whatsNew = whatsNew;
    }

    public int getVersionNumber() {
        return versionCode;
    }

    public void setVersionNumber(int versioNumber) {
        this.versionCode = versioNumber;
    }


    public boolean isIsForceUpdate() {
        return isForceUpdate;
    }

    public void setIsForceUpdate(boolean isForceUpdate) {
        this.isForceUpdate = isForceUpdate;
    }

    public boolean isShouldTakeToGarroLix() {
        return shouldTakeToGarroLix;
    }

    public void setShouldTakeToGarroLix(boolean shouldTakeToGarroLix) {
        this.shouldTakeToGarroLix = shouldTakeToGarroLix;
    }

    public String getAppPackage() {
        return appPackage;
    }

    public void setAppPackage(String appPackage) {
        this.appPackage = appPackage;
    }
}
