package org.jalnefen.inputmethod.payboard.ui.status_camera.modals;

import java.util.Objects;

/** A picture or video in the picker: its path and where it sits in the gallery list. */
public class Img {
    public final String url;
    public int position;

    public Img(String url) {
        this.url = url;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Img && Objects.equals(url, ((Img) other).url);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(url);
    }
}
