package org.jalnefen.inputmethod.payboard.ui.status_camera.pix;

import android.content.pm.ActivityInfo;

import java.io.Serializable;
import java.util.ArrayList;

import org.jalnefen.inputmethod.payboard.ui.status_camera.utility.ImageQuality;

/**
 * Settings of the media picker (Pix): how many items may be picked (count), which are picked
 * already, the request code the result comes back under, the camera to start with, where captures
 * are saved and their quality. Setters return the options so calls can be chained.
 */
public class Options implements Serializable {

    /** Which media the picker offers: pictures and videos, pictures only or videos only. */
    public enum Mode {
        ALL, PICTURE, VIDEO
    }

    private int count = 1;
    private int requestCode = 0;
    private boolean frontFacing = false;
    private ImageQuality imageQuality = ImageQuality.REGULAR;
    private ArrayList<String> preSelectedUrls = new ArrayList<>();
    private int screenOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    private String path = "Pix/Camera";
    private Mode mode = Mode.ALL;

    public Options() {
    }

    public static Options init() {
        return new Options();
    }

    public int getCount() {
        return count;
    }

    /** The most items that can be picked (the count set). */
    public int getMaxCount() {
        return count;
    }

    public Options setCount(int count) {
        this.count = count;
        return this;
    }

    public int getRequestCode() {
        return requestCode;
    }

    public Options setRequestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    public boolean isFrontFacing() {
        return frontFacing;
    }

    public Options setFrontFacing(boolean frontFacing) {
        this.frontFacing = frontFacing;
        return this;
    }

    public ImageQuality getImageQuality() {
        return imageQuality;
    }

    public Options setImageQuality(ImageQuality imageQuality) {
        this.imageQuality = imageQuality;
        return this;
    }

    public ArrayList<String> getPreSelectedUrls() {
        return preSelectedUrls;
    }

    /** Paths shown as picked when the picker opens; a null list means none. */
    public Options setPreSelectedUrls(ArrayList<String> preSelectedUrls) {
        this.preSelectedUrls = preSelectedUrls != null ? preSelectedUrls : new ArrayList<>();
        return this;
    }

    public int getScreenOrientation() {
        return screenOrientation;
    }

    public Options setScreenOrientation(int screenOrientation) {
        this.screenOrientation = screenOrientation;
        return this;
    }

    /** Portrait, the picker's usual orientation. */
    public Options useDefaultOrientation() {
        return setScreenOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    public String getPath() {
        return path;
    }

    /** Folder that captures are saved in. */
    public Options setPath(String path) {
        this.path = path;
        return this;
    }

    public Mode getMode() {
        return mode;
    }

    public Options setMode(Mode mode) {
        this.mode = mode;
        return this;
    }

    /** Pictures and videos both offered. */
    public Options useDefaultMode() {
        return setMode(Mode.ALL);
    }
}
