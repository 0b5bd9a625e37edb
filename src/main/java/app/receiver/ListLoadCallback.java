/*
 * Receives a raw List of loaded items and a separate completion signal.
 */
package app.receiver;

import java.util.List;

public interface ListLoadCallback {

    void onItemsLoaded(List newList);

    void onLoadComplete();
}
