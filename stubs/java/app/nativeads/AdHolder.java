// Stand-in for the native ad SDK's placement state (the app's own ad network, not rebuilt): the
// context and ad unit of a placement, and the reporter of its impressions, made on first use.
package app.nativeads;

import android.content.Context;

import ads.events.AdEventListener;
import ads.events.AdEventReporter;
import com.selderix.adresponse.CampaignActionDTO;
import com.selderix.nativeads.AdsEventType;

import app.ads.actions.CampaignActionHandler;

public final class AdHolder {
    public final Context context;
    /** The ad unit the impressions are reported for. */
    public final String callback;
    /** Hears how each report went; the stand-in keeps nothing of it. */
    public final AdEventListener config = new AdEventListener() {
        @Override
        public void onEventSucceeded(String id, AdsEventType type) {
        }

        @Override
        public void onEventFailed(String id, AdsEventType type) {
        }
    };
    public AdEventReporter eventReporter;

    public AdHolder(Context context, String adUnitId) {
        this.context = context;
        this.callback = adUnitId;
    }

    /** A tapped ad: its click is reported for this ad unit, then its campaign's action opens. */
    public void onAdClick(CampaignActionDTO action, String campaignId) {
        synchronized (this) {
            if (eventReporter == null) {
                eventReporter = new AdEventReporter(context, config);
            }
        }
        if (campaignId != null) {
            eventReporter.reportClick(campaignId, callback);
        }
        if (action != null) {
            CampaignActionHandler.handle(context, action);
        }
    }
}
