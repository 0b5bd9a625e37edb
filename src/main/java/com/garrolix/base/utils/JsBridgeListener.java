/*
 * Declares callbacks a host object implements to receive requests for voice search and video
 * recording, mic icon visibility, sharing, a native profile view and text-to-speech; every method
 * returns void.
 */
package com.garrolix.base.utils;

import java.util.ArrayList;

public interface JsBridgeListener {

    public void checkPermissionAndstartRecordingForSearch();

    public void checkPermissionAndRecordVideo();

    public void setWedlockSiteName(String siteName);

    public void showMicIcon();

    public void hideMicIcon();

    public void share(String sharingLink, String message, boolean shareMultiple);

    public void shareMultiple(ArrayList<String> imageUrls, ArrayList<String> urlsList);

    public void showNativeProfileView(String userIdToFollow);

    public void textToSpeech(String title, boolean isAll);

}
