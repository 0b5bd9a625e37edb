// Stand-in for Play Core's update service client under an invented name (Play Core is not
// served): the connection to the store's update service. The store is not rebuilt, so the
// service is never bound and `connector` stays null.
package appupdate;

import binding.ServiceConnector;

public final class UpdateService {
    public static final UpdateLogger logger = new UpdateLogger("AppUpdateService");

    public ServiceConnector connector;

    /** A request that needs the store's service while it is not bound. */
    public static void reportNotConnected() {
        logger.error("onError(%d)", -9);
    }
}
