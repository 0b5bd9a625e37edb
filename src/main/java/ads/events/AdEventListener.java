/*
 * Callback for the outcome of reporting an ad event, keyed by ad id.
 */
package ads.events;

import com.selderix.nativeads.AdsEventType;

public interface AdEventListener {

    void onEventSucceeded(String adId, AdsEventType eventType);

    void onEventFailed(String adId, AdsEventType eventType);

}
