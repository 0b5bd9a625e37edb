package app.ui.thread;

/**
 * index is fixed at construction; offset and touch coordinates stay mutable.
 */
public final class TimelinePoint {

    public final int index;

    public float offset;

    public float touchX;

    public float touchY;

    public TimelinePoint(int index) {
        this.index = index;
    }

}
