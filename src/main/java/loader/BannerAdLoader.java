package loader;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.money91.R;
import com.selderix.adresponse.AdsResponseModel;
import com.selderix.adresponse.CampaignDetailsDTO;
import com.selderix.adsview.banner.M91AdsView;
import com.selderix.adsview.banner.M91AdsViewPager;
import com.selderix.adsview.banner.error.M91AdsErrorCode;
import com.selderix.nativeads.AdsEventType;

import java.util.ArrayList;
import java.util.List;

import ads.events.AdEventListener;
import ads.events.AdEventReporter;
import ads.events.AdRequester;
import ads.events.AdResponseListener;
import app.ads.banner.AdapterLifecycleCallbacks;
import app.ads.banner.BannerPageChangeListener;
import app.ads.banner.BannerPagerAdapter;
import app.callbacks2.TaskDispatcher;
import utils.ByteUtils;

/**
 * The M91 banner carousel's loader (read by `M91AdsView`, `BannerClickListener` and
 * `BannerPageChangeListener`): it requests the
 * campaigns of the view's ad unit, keeps them, and fills the view with one page a campaign (the
 * first picture of its media) plus a copy of the last and the first page at the ends, the pager,
 * its adapter and the dots.
 */
public final class BannerAdLoader implements AdResponseListener, AdEventListener {
    public final Context context;
    public final M91AdsView view;
    public String adUnitId;
    public AdRequester requester;
    public AdEventReporter eventReporter;
    public final AdEventListener eventListener = this;
    public AdsResponseModel adResponse;
    public List<CampaignDetailsDTO> campaigns = new ArrayList<>();
    public AdapterLifecycleCallbacks bannerAdListener;

    public BannerAdLoader(Context context, M91AdsView view) {
        this.context = context;
        this.view = view;
        this.adUnitId = view.adUnitId;
        if (!TextUtils.isEmpty(adUnitId)) {
            requester = new AdRequester(adUnitId, context, this);
            requester.requestAd(adUnitId);
        }
    }

    @Override
    public void onSuccess(AdsResponseModel responseModel) {
        List<CampaignDetailsDTO> shown = new ArrayList<>();
        view.imageUrls.clear();
        for (CampaignDetailsDTO campaign : responseModel.getData()) {
            if (campaign.isShowAd() && campaign.getCampaignMedia() != null && !campaign.getCampaignMedia().isEmpty()) {
                shown.add(campaign);
                view.imageUrls.add(campaign.getCampaignMedia().get(0).getMediaURL());
            }
        }
        if (shown.isEmpty()) {
            onError(M91AdsErrorCode.NO_FILL);
            return;
        }
        campaigns = shown;
        adResponse = responseModel;
        showCampaigns();
    }

    private void showCampaigns() {
        M91AdsView v = view;
        int count = campaigns.size();
        v.setBannerCount(count);
        v.imageLoader = new ByteUtils();
        v.bannerViews.clear();
        for (int page = 0; page <= count + 1; page++) {
            v.bannerViews.add(v.createImageView(v.wrapIndex(page)));
        }
        v.viewPager = new M91AdsViewPager(context, null);
        v.addView(v.viewPager, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        v.indicatorLayout = new LinearLayout(context);
        v.indicatorViews.clear();
        for (int i = 0; i < count; i++) {
            ImageView dot = new ImageView(context);
            dot.setImageResource(R.drawable.indicator_unselected);
            dot.setPadding(v.itemSpacing / 2, 0, v.itemSpacing / 2, 0);
            v.indicatorViews.add(dot);
            v.indicatorLayout.addView(dot);
        }
        RelativeLayout.LayoutParams dots = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dots.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        v.addView(v.indicatorLayout, dots);
        v.applyIndicatorGravity();
        v.adManager = new TaskDispatcher(v, 0);
        v.pagerAdapter = new BannerPagerAdapter(v.adManager, v.bannerViews, count);
        v.viewPager.setAdapter(v.pagerAdapter);
        v.pageChangeListener = new BannerPageChangeListener(v);
        v.viewPager.addOnPageChangeListener(v.pageChangeListener);
        // Page 1 is the first campaign; selecting it marks its dot (BannerPageChangeListener).
        v.viewPager.setCurrentItem(1, false);
        if (bannerAdListener != null) {
            bannerAdListener.bindAds(v);
        }
        v.startAutoScroll();
    }

    @Override
    public void onError(M91AdsErrorCode m91AdsErrorCode) {
        campaigns = new ArrayList<>();
        adResponse = null;
    }

    @Override
    public void onEventSucceeded(String adId, AdsEventType eventType) {
    }

    @Override
    public void onEventFailed(String adId, AdsEventType eventType) {
    }
}
