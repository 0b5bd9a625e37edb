/*
 * Progress and outcome signals an interstitial load reports to its host.
 */
package ads2;

public interface AdLoadCallback {
    void timeOut();

    void fail();

    void progressVisible();

    void progressHide();
}
