// Stand-in for a Play Core internal: the app-update service's stub side; VERSION is the protocol
// version a client reports.
package app.update;

public final class AppUpdateServiceStub {
    public static final int VERSION = 1;

    private AppUpdateServiceStub() {
    }
}
