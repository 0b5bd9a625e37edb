package com.money91;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.work.Configuration;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import com.selderix.adsview.banner.M91AdsView;

import io.persona3.android.pms.ads.AdView;
import io.persona3.android.pms.ads.workers.AdChargeableImpressionWorker;
import io.persona3.android.pms.ads.workers.AdClickWorker;
import io.persona3.android.pms.ads.workers.AdLoadCompletedWorker;
import io.persona3.android.pms.ads.workers.AdRequestCompletedWorker;
import io.persona3.android.pms.ads.workers.AdRequestFailedWorker;
import io.persona3.android.pms.ads.workers.AdRequestedWorker;

import java.util.ArrayList;
import java.util.List;

import org.jalnefen.inputmethod.payboard.ads.MyAdViewContainer;
import org.jalnefen.inputmethod.payboard.ui.earnings.EarningActivity;
import org.jalnefen.inputmethod.payboard.ui.earnings.WalletsFragment;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubserver.Store;

/**
 * The ad SDK's jobs, run from the launcher: the wallet page's ad container places the
 * SDK's banner for the ad unit the app's settings name; the stand-in ad server answers it from the
 * campaigns it holds, and stores the events the SDK's workers send.
 */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    private static final String WALLET_CARD = "My wallet";
    /** A 1x1 PNG, the campaign's creative. */
    private static final String CREATIVE = "data:image/png;base64,"
            + "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==";

    private final AppDriver app = new AppDriver();
    private final List<JsonObject> added = new ArrayList<>();
    private final List<String> units = new ArrayList<>();

    /** WorkManager as its startup provider sets it up on a device, without the work of earlier tests. */
    @Before
    public void startWorkManager() {
        Context context = RuntimeEnvironment.getApplication();
        WorkManagerImpl.setDelegate(null);
        WorkManager.initialize(context, new Configuration.Builder()
                .setDefaultProcessName(context.getPackageName()).build());
        WorkManager.getInstance(context).cancelAllWork();
        WorkManager.getInstance(context).pruneWork();
    }

    @After
    public void removeAdSettings() throws Exception {
        for (JsonObject o : added) {
            store().adUnits.remove(o);
            store().homeCards.remove(o);
        }
        for (String unit : units) {
            store().adCampaigns.remove(unit);
            store().m91Campaigns.remove(unit);
        }
    }

    private static Store store() throws Exception {
        return AppDriver.server().store();
    }

    /**
     * Signs in with the banner unit in the app's ad settings and the wallet card on the home, opens
     * a wallet's page (its ad container requests an ad) and returns the container.
     */
    private MyAdViewContainer walletAdContainer(String phone, String unit) throws Exception {
        JsonObject adUnit = new JsonObject();
        adUnit.addProperty("adType", "ADMOB");
        adUnit.addProperty("adUnitId", unit);
        adUnit.addProperty("accountId", "");
        adUnit.addProperty("count", 1);
        store().adUnits.add(adUnit);
        added.add(adUnit);
        units.add(unit);
        JsonArray cards = store().homeCards;
        JsonArray saved = cards.deepCopy();
        while (cards.size() > 0) {
            cards.remove(0);
        }
        added.add(store().addHomeCard("USER_WALLET", null, WALLET_CARD, "See your balance", "Open"));
        cards.addAll(saved);

        Activity dashboard = app.signIn(phone);
        AppDriver.clickText(dashboard.getWindow().getDecorView(), WALLET_CARD);
        Activity wallet = app.settle();
        WalletsFragment tabs = ((EarningActivity) wallet).earningsFragment;
        tabs.tabLayout.getTabAt(1).select();
        app.settle();
        // The pager's smooth scroll moves on drawing, which Robolectric does not do: a frame's step lands it.
        tabs.viewPager.computeScroll();
        tabs.viewPager.computeScroll();
        app.settle();
        MyAdViewContainer container = tabs.walletFragment.adContainer;
        assertNotNull(container);
        return container;
    }

    /** Lets the workers run on their threads and the app answer on the main looper. */
    private void awaitWork(Class<?> worker) throws Exception {
        for (int i = 0; i < 40 && works(worker).stream().noneMatch(w -> w.getState().isFinished()); i++) {
            Thread.sleep(250);
            app.settle();
        }
    }

    private static List<WorkInfo> works(Class<?> worker) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        return WorkManager.getInstance(context).getWorkInfosByTag(worker.getName()).get();
    }

    /** Whether the ad server stored an event of this kind for the placement. */
    private static boolean storedEvent(String kind, String placement) throws Exception {
        return store().adEvents.stream().anyMatch(e -> e.get("kind").getAsString().equals(kind)
                && e.getAsJsonObject("body").get("placementId").getAsString().equals(placement));
    }

    /** A tall screen, where the wallet page's banner shows whole at its first layout. */
    @Test
    @Config(qualifiers = "h2000dp")
    public void bannerShowsServersCampaignAndHandsItsEventsToWorkers() throws Exception {
        JsonObject campaign = new JsonObject();
        campaign.addProperty("id", "creative-7");
        campaign.addProperty("mediaUrl", CREATIVE);
        campaign.addProperty("ctaUrl", "https://shop.example/offer");
        JsonObject size = new JsonObject();
        size.addProperty("width", 320);
        size.addProperty("height", 50);
        campaign.add("dimensions", size);
        store().adCampaigns.put("wallet-banner", new ArrayList<>(List.of(campaign)));

        MyAdViewContainer container = walletAdContainer("9140000001", "wallet-banner");
        awaitWork(AdLoadCompletedWorker.class);
        awaitWork(AdRequestedWorker.class);

        // The container holds the SDK's banner, which shows the campaign's creative.
        View banner = container.getChildAt(0);
        assertTrue(String.valueOf(banner), banner instanceof AdView);
        ImageView creative = banner.findViewById(R.id.creative_image);
        assertNotNull(creative.getDrawable());
        assertTrue(AppDriver.server().log.contains("GET /creatives"));
        // The request, its answer and the load go to their workers, which have run.
        assertFalse(works(AdRequestedWorker.class).isEmpty());
        assertFalse(works(AdRequestCompletedWorker.class).isEmpty());
        assertTrue(works(AdLoadCompletedWorker.class).stream().anyMatch(w -> w.getState().isFinished()));
        assertTrue(works(AdRequestFailedWorker.class).isEmpty());
        // The workers send the request and the load to the ad server, which stores them.
        awaitWork(AdRequestCompletedWorker.class);
        assertEquals(WorkInfo.State.SUCCEEDED, works(AdRequestedWorker.class).get(0).getState());
        assertTrue(storedEvent("request", "wallet-banner"));
        assertTrue(storedEvent("load/complete", "wallet-banner"));
        // The creative showed whole: its impression is reported; a tap reports the click and opens the link.
        awaitWork(AdChargeableImpressionWorker.class);
        assertTrue(storedEvent("impression", "wallet-banner"));
        assertTrue(storedEvent("valid-impression", "wallet-banner"));
        creative.performClick();
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(opened.getDataString(), opened.getDataString().startsWith("https://shop.example/offer?prsna_id="));
        awaitWork(AdClickWorker.class);
        assertTrue(storedEvent("click", "wallet-banner"));
    }

    @Test
    public void requestWithoutCampaignEndsInFailurePath() throws Exception {
        MyAdViewContainer container = walletAdContainer("9140000002", "empty-banner");
        awaitWork(AdRequestFailedWorker.class);

        // The server had no campaign: the failure is reported and nothing is shown.
        assertTrue(AppDriver.server().log.contains("GET /creatives"));
        assertTrue(works(AdRequestFailedWorker.class).stream().anyMatch(w -> w.getState().isFinished()));
        assertTrue(works(AdRequestCompletedWorker.class).isEmpty());
        assertTrue(storedEvent("request/fail", "empty-banner"));
        ImageView creative = container.getChildAt(0).findViewById(R.id.creative_image);
        assertNull(creative.getDrawable());
    }

    private static JsonObject m91Campaign(String id, boolean shown, String action, String key, String value) {
        JsonObject campaign = new JsonObject();
        campaign.addProperty("campaignIdentifier", id);
        campaign.addProperty("showAd", shown);
        JsonObject media = new JsonObject();
        media.addProperty("mediaURL", CREATIVE);
        JsonArray medias = new JsonArray();
        medias.add(media);
        campaign.add("campaignMedia", medias);
        JsonObject campaignAction = new JsonObject();
        campaignAction.addProperty("action", action);
        campaignAction.addProperty(key, value);
        campaign.add("campaignAction", campaignAction);
        return campaign;
    }

    /**
     * An M91 banner carousel of an ad unit shows the campaigns the server shows for it (one
     * page each, the ends looping); paging reports the shown campaign's impression, and a tap opens
     * what its action says and reports the click. No screen places the carousel, so it is
     * placed over the dashboard as a layout would inflate it.
     */
    @Test
    public void m91CarouselShowsServersCampaignsAndOpensTheTappedCampaignsAction() throws Exception {
        units.add("home-carousel");
        store().m91Campaigns.put("home-carousel", new ArrayList<>(List.of(
                m91Campaign("camp-1", true, "LINK_OPEN", "actionURL", "https://shop.example/one"),
                m91Campaign("camp-hidden", false, "LINK_OPEN", "actionURL", "https://shop.example/hidden"),
                m91Campaign("camp-2", true, "CALL_START", "callNumber", "9876500000"))));
        Activity dashboard = app.signIn("9140000003");
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.m91AdsViewAttr00AdUnitId, "home-carousel").build();
        M91AdsView carousel = new M91AdsView(dashboard, attrs);
        ((ViewGroup) dashboard.findViewById(android.R.id.content)).addView(carousel);
        app.settle();

        // Two campaigns shown: their pages between a copy of the last and of the first, two dots.
        assertEquals(2, carousel.bannerCount);
        assertEquals(4, carousel.viewPager.getAdapter().getCount());
        assertEquals(2, carousel.indicatorViews.size());
        assertEquals(1, carousel.viewPager.getCurrentItem());

        carousel.viewPager.setCurrentItem(2, false);
        app.settle();
        assertEquals(1, store().m91Events.stream().filter(e -> e.get("kind").getAsString().equals("impression")
                && e.get("campaignIdentifier").getAsString().equals("camp-2")
                && e.get("unitIdentifier").getAsString().equals("home-carousel")).count());

        ((View) carousel.bannerViews.get(2)).performClick();
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, opened.getAction());
        assertEquals("tel:9876500000", opened.getDataString());
        app.settle();
        assertTrue(store().m91Events.stream().anyMatch(e -> e.get("kind").getAsString().equals("click")
                && e.get("campaignIdentifier").getAsString().equals("camp-2")));
    }
}
