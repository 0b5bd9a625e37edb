package trimmer;

/** Receives the range (milliseconds from the start of the video) chosen on a trimmer. */
public interface TrimListener {
    void onTrimRangeSelected(long trimStart, long trimEnd);
}
