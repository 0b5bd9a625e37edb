/*
 * Handles a tap on one banner page. It turns the pager position into a campaign index and runs
 * that campaign's action through the action handler if the campaign has one. It then reports the
 * click through the loader's event reporter. It reaches the loader through the adapter's owner
 * dispatcher, whose target is the ads view, so a tap does nothing until the owner is set and the
 * view has a loader.
 */
package app.ads.banner;

import android.view.View;

import com.selderix.adresponse.CampaignDetailsDTO;
import com.selderix.adsview.banner.M91AdsView;

import java.util.List;

import ads.events.AdEventReporter;
import app.ads.actions.CampaignActionHandler;
import app.callbacks2.TaskDispatcher;
import loader.BannerAdLoader;

public final class BannerClickListener implements View.OnClickListener {
    public final BannerPagerAdapter adapter;
    public final int position;

    public BannerClickListener(BannerPagerAdapter bannerPagerAdapter, int i) {
        this.adapter = bannerPagerAdapter;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        BannerPagerAdapter bannerPagerAdapter = this.adapter;
        TaskDispatcher taskDispatcher = bannerPagerAdapter.owner;
        if (taskDispatcher != null) {
            // Map the looping pager position back to a campaign index
            int i = this.position - 1;
            int campaignCount = bannerPagerAdapter.count;
            // Pages are shifted by one for the looping padding: with 3 campaigns, position 1 gives
            // index 0, position 4 gives 3 % 3 = 0, and position 0 gives -1 % 3 = -1, which the
            // next check turns into 2.
            int campaignIndex = i % campaignCount;
            if (campaignIndex < 0) {
                campaignIndex = campaignCount - 1;
            }
            M91AdsView adsView = (M91AdsView) taskDispatcher.target;
            BannerAdLoader bannerAdLoader = adsView.adLoader;
            if (bannerAdLoader != null) {
                CampaignDetailsDTO campaignDetailsDTO = (CampaignDetailsDTO) ((List) bannerAdLoader.campaigns).get(campaignIndex);
                if (campaignDetailsDTO.getCampaignAction() != null) {
                    CampaignActionHandler.handle(bannerAdLoader.context, ((CampaignDetailsDTO) ((List) bannerAdLoader.campaigns).get(campaignIndex)).getCampaignAction());
                }
                // Clicks are reported only when the loader has a requester.
                if (bannerAdLoader.requester != null) {
                    // The reporter is created lazily under the loader's own lock, so concurrent
                    // taps share one instance.
                    synchronized (bannerAdLoader) {
                        if (bannerAdLoader.eventReporter == null) {
                            bannerAdLoader.eventReporter = new AdEventReporter(bannerAdLoader.context, bannerAdLoader.eventListener);
                        }
                        bannerAdLoader.eventReporter.reportClick(campaignDetailsDTO.getCampaignIdentifier(), bannerAdLoader.adUnitId);
                    }
                }
            }
        }
    }
}
