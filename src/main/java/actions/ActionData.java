package actions;

/**
 * What a bottom-sheet option list was opened for: {@link #kind} names the screen
 * (e.g. 24 FeedsInFriendsFragment, 26 StatusFeedFragment), {@link #owner} is that screen and
 * {@link #extra} the dialog to dismiss once an option is picked (read by the option click handler).
 */
public final class ActionData {
    public final int kind;
    public final Object owner;
    public final Object extra;

    public ActionData(int kind, Object owner, Object extra) {
        this.kind = kind;
        this.owner = owner;
        this.extra = extra;
    }
}
