/*
 * Handles clicks on the image pager screen, with behaviour fixed by the type given at
 * construction. Type 0 closes the activity. Any other type runs the activity's campaign action and
 * reports the click.
 */
package app.ui.imagepager;

import android.view.View;

import app.checks.CompositeHelper;
import kotlin.jvm.internal.Intrinsics;

import com.selderix.activities.ImagePagerActivity;
import com.selderix.adresponse.CampaignActionDTO;

import app.ads.actions.CampaignActionHandler;
import ads.events.AdEventReporter;

public final class ImagePagerClickListener implements View.OnClickListener {
    public final int type;
    public final ImagePagerActivity activity;

    @Override
    public final void onClick(View v) {
        switch (this.type) {
            case 0:
                int flag = ImagePagerActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                this.activity.finish();
                return;
            default:
                int flag1 = ImagePagerActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                // A fresh reporter is built on each click, so nothing is kept between clicks.
                AdEventReporter adEventReporter =
                        new AdEventReporter(this.activity, new CompositeHelper());
                ImagePagerActivity mContext = this.activity;
                CampaignActionDTO campaignAction = mContext.campaignAction;
                // With no campaign action the click does nothing and no click is reported.
                // Reporting comes after handling and uses the activity's campaignId and adUnitId.
                if (campaignAction != null) {
                    CampaignActionHandler.handle(mContext, campaignAction);
                    adEventReporter.reportClick(mContext.campaignId, mContext.adUnitId);
                }
        }
    }

    public ImagePagerClickListener(ImagePagerActivity activity, int i) {
        this.type = i;
        this.activity = activity;
    }
}
