package app.bridge;

import app.crypto.EventSource;

/** Stand-in: the wrapper that MultiTypeHandler's mode 0 maps an EventSource to (a library piece no file holds). */
public final class ClickListener2 {
    public final EventSource source;

    public ClickListener2(EventSource source) {
        this.source = source;
    }
}
