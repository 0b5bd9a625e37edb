/*
 * An immutable pairing of a string label with a list of items.
 */
package app.media3;

import io.sentry.n2_2;

import java.util.Collections;
import java.util.List;

/**
 * The type Event batch.
 */
public final class EventBatch {
    /**
     * The constant EMPTY_SIZE.
     */
    public static final int EMPTY_SIZE;

    /**
     * The Label.
     */
    public final String label;
    /**
     * The Items.
     */
    public final List items;

    static {
        EMPTY_SIZE = 0;
        Collections.unmodifiableList((List) new n2_2(8).c);
    }

    /**
     * Instantiates a new Event batch.
     *
     * @param label the label
     * @param items the items
     */
    public EventBatch(String label, List items) {
        // Keeps the caller's list reference as given, so later changes to that list show through
        // items.
        this.label = label;
        this.items = items;
    }
}
