package nativeads;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.selderix.adresponse.CampaignActionDTO;

import ads.events.AdEventListener;
import ads.events.AdEventReporter;

/**
 * The loader of the shop ads' placement: its event reporter is made on the first impression
 * (ShopAdsPagerAdapter); a tap (AdClickListener) reports the click and opens the campaign's link.
 */
public final class AdRequester {
    public final Context context;
    public final AdEventListener listener;
    public final String placementId;
    public AdEventReporter reporter;

    public AdRequester(Context context, String placementId, AdEventListener listener) {
        this.context = context;
        this.placementId = placementId;
        this.listener = listener;
    }

    public void load(CampaignActionDTO action, String campaignId) {
        synchronized (this) {
            if (reporter == null) {
                reporter = new AdEventReporter(context, listener);
            }
        }
        if (campaignId != null) {
            reporter.reportClick(campaignId, placementId);
        }
        if (action != null && !TextUtils.isEmpty(action.getActionURL())) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(action.getActionURL()));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }
}
