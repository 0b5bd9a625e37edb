// Stand-in for ExoPlayer UI's private track tag (the tag of a track's row in its track selection
// view, private in the served ExoPlayer): the track group and track index a row stands for.
package tracks;

public final class TrackTags {
    public final int groupIndex;
    public final int trackIndex;

    private TrackTags(int groupIndex, int trackIndex) {
        this.groupIndex = groupIndex;
        this.trackIndex = trackIndex;
    }

    /** The tag of a row, held as an int[]{group, track}. */
    public static TrackTags fromTag(Object tag) {
        int[] pair = (int[]) tag;
        return new TrackTags(pair[0], pair[1]);
    }
}
