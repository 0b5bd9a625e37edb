package com.google.firebase.messaging;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashSet;

import com.selderix.adresponse.AdsResponseModel;
import com.selderix.adresponse.CampaignActionDTO;
import com.selderix.adresponse.CampaignDetailsDTO;
import com.selderix.adsview.banner.error.M91AdsErrorCode;
import com.selderix.nativeads.AdsEventType;

import ads.events.AdEventListener;
import ads.events.AdEventReporter;
import ads.events.AdRequester;
import ads.events.AdResponseListener;
import app.nativeads.AdListener;

/**
 * Two project classes that the release build merged under this name (it holds no Firebase code):
 * <ul>
 * <li>the M91 native ad loader, {@code t_2(context, adUnitId, listener)}: {@link #I()} requests a
 * campaign for the ad unit and hands the first campaign to show to the listener, {@link #P} reports
 * its impression and {@link #O} its click, after which the campaign's link is opened;</li>
 * <li>the views of a photo overlay editor, {@code t_2(context)}: the parent layout {@code c}, the
 * image {@code d} and the delete area {@code j}, handed to the overlay helper;</li>
 * <li>firebase-messaging's topic store: the topics {@code b}, which {@link #k} adds to
 * (app.tasks.DispatchRunnable kind 6 calls it holding the set's lock).</li>
 * </ul>
 */
public final class t_2 implements AdResponseListener, AdEventListener {

    public final Context context;
    public final String adUnitId;
    public final AdListener listener;

    /** Overlay editor: the layout the overlays are added to. */
    public RelativeLayout c;
    /** Overlay editor: the picture being edited. */
    public ImageView d;
    /** Overlay editor: the area an overlay is dropped on to delete it. */
    public View j;

    /** Topic store: the topics, in the order they were added. */
    public final LinkedHashSet<String> b = new LinkedHashSet<>();

    private AdRequester requester;
    private AdEventReporter reporter;

    public t_2(Context context) {
        this(context, null, null);
    }

    public t_2(Context context, String adUnitId, AdListener listener) {
        this.context = context;
        this.adUnitId = adUnitId;
        this.listener = listener;
    }

    /**
     * Requests a campaign for the ad unit; the answer arrives in onSuccess or onError.
     */
    public void I() {
        if (listener == null) {
            return;
        }
        if (TextUtils.isEmpty(adUnitId) || context == null) {
            listener.onAdFailed();
            return;
        }
        if (requester == null) {
            requester = new AdRequester(adUnitId, context, this);
        }
        requester.requestAd(adUnitId);
    }

    /**
     * Reports that the campaign's ad was seen.
     */
    public void P(String campaignId) {
        if (campaignId == null || context == null) {
            return;
        }
        reporter().reportImpression(campaignId, adUnitId);
    }

    /**
     * Reports a tap on the campaign's ad and opens the campaign's link.
     */
    public void O(CampaignActionDTO action, String campaignId) {
        if (context == null) {
            return;
        }
        if (campaignId != null) {
            reporter().reportClick(campaignId, adUnitId);
        }
        if (action != null && !TextUtils.isEmpty(action.getActionURL())) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(action.getActionURL()));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            if (listener != null) {
                listener.onAdLeftApplication();
            }
        }
    }

    private synchronized AdEventReporter reporter() {
        if (reporter == null) {
            reporter = new AdEventReporter(context, this);
        }
        return reporter;
    }

    @Override
    public void onSuccess(AdsResponseModel responseModel) {
        if (listener == null) {
            return;
        }
        if (responseModel != null && responseModel.getData() != null) {
            for (CampaignDetailsDTO campaign : responseModel.getData()) {
                if (campaign != null && campaign.isShowAd() && campaign.getProductMedia() != null) {
                    listener.onAdLoaded(campaign.getProductMedia(), campaign.getCampaignAction());
                    return;
                }
            }
        }
        listener.onAdFailed();
    }

    @Override
    public void onError(M91AdsErrorCode m91AdsErrorCode) {
        if (listener != null) {
            listener.onAdFailed();
        }
    }

    @Override
    public void onEventSucceeded(String adId, AdsEventType eventType) {
        if (listener != null && eventType == AdsEventType.IMPRESSION) {
            listener.onAdImpression();
        }
    }

    @Override
    public void onEventFailed(String adId, AdsEventType eventType) {
        if (listener != null && eventType == AdsEventType.CLICKED) {
            listener.onAdClickNotifyFailed();
        }
    }

    /** Topic store: adds the topic sent as UTF-8 bytes. */
    public static void k(t_2 store, byte[] topic) {
        store.b.add(new String(topic, StandardCharsets.UTF_8));
    }
}
