// Stand-in for a Facebook SDK internal that the served facebook-core keeps private: the end-of-session task of the
// app-events lifecycle tracker, holding the name of the activity that was paused last
// (app.dispatch.TaskDispatcher kind 3).
package session;

public final class SessionHolder {
    public final String value;

    public SessionHolder(String activityName) {
        this.value = activityName;
    }
}
