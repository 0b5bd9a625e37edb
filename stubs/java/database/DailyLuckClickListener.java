// Stand-in for a Firebase Realtime Database internal (the library is not served): the provider of
// the auth token a connection sends.
package database;

import visitor.TaskRunner;

public interface DailyLuckClickListener {

    void getToken(boolean forceRefresh, BidTabListener listener);

    void addTokenChangeListener(TaskRunner runner, ClickTargetListener listener);
}
