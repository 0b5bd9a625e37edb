/*
 * An immutable holder of one GiftKeyListener descriptor; loading the class also constructs a
 * TaskDispatcher with argument 5.
 */
package app.media3;

import app.info.TaskDispatcher;

/**
 * The type Track holder.
 */
public final class TrackHolder {
    /**
     * The constant DEFAULT.
     */
    public static final int DEFAULT;

    /**
     * The Descriptor.
     */
    public final GiftKeyListener descriptor;

    static {
        DEFAULT = 0;
        new TaskDispatcher(5);
    }

    /**
     * Instantiates a new Track holder.
     *
     * @param descriptor the descriptor
     */
    public TrackHolder(GiftKeyListener descriptor) {
        // Stores the descriptor as given, with no null check.
        this.descriptor = descriptor;
    }
}
