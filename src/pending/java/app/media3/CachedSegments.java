/*
 * An immutable holder that groups an ErrorResult source, a list of segments, a TrackHolder
 * timeline and a base URL string.
 */
package app.media3;

import com.google.firebase.messaging.t_2;

import java.util.Collections;
import java.util.List;

/**
 * The type Cached segments.
 */
public final class CachedSegments {
    /**
     * The constant DEFAULT_VALUE.
     */
    public static final int DEFAULT_VALUE;
    /**
     * The Source result.
     */
    public final ErrorResult source;
    /**
     * The Segments.
     */
    public final List segments;
    /**
     * The Timeline.
     */
    public final TrackHolder timeline;
    /**
     * The Base url.
     */
    public final String baseUrl;

    static {
        DEFAULT_VALUE = 0;
        Collections.unmodifiableList((List) new t_2(4).d);
    }

    /**
     * Instantiates a CachedSegments.
     *
     * @param source   the source result
     * @param segments the segments
     * @param timeline the timeline
     * @param baseUrl  the base url
     */
    public CachedSegments(ErrorResult source, List segments, TrackHolder timeline, String baseUrl) {
        // Stores all four references as given, without copies or null checks, so a caller that
        // changes the segments list later changes what this object holds.
        this.source = source;
        this.segments = segments;
        this.timeline = timeline;
        this.baseUrl = baseUrl;
    }
}
