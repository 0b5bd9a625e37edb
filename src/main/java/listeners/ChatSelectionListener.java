package listeners;

/**
 * A screen that counts the time the user spends on it. The activity hosting it calls
 * {@link #recordTimeSpent()} on every user interaction; the screen closes a stretch after a long
 * enough pause and starts a new one.
 */
public interface ChatSelectionListener {

    void recordTimeSpent();
}
