/*
 * Handles clicks on shop ad cards. On a click it takes the campaign's action and identifier, asks
 * the owning adapter's loader to load them, and writes a served-ad row to the local database. The
 * kind value given at construction picks the ad type stored in that row, and it is the only
 * difference between the three branches. Loading is skipped when the adapter has no loader, but
 * the database write still happens whenever the campaign has an action.
 */
package org.jalnefen.inputmethod.payboard.ui.dashboard;

import android.view.View;

import com.selderix.adresponse.CampaignActionDTO;
import com.selderix.adresponse.CampaignDetailsDTO;
import com.selderix.logging.M91AdsLog;
import com.elrevik.common.appdb.utils.AdUtils;
import com.elrevik.common.enums.AdNetwork;
import com.elrevik.common.models.ads.AdPosition;
import com.elrevik.common.models.ads.AdsType;
import com.elrevik.common.models.ads.UserAdServedData;

import app.logger.LogDispatcher;
import nativeads.AdLoader;
import nativeads.AdRequester;

public final class AdClickListener implements View.OnClickListener {
    public final CampaignDetailsDTO campaign;
    public final ShopAdsPagerAdapter owner;
    /**
     * Selects the recorded ad type: 0 stores BANNER, 1 stores LEAD, and any other value stores
     * PRODUCT.
     */
    public final int kind;

    @Override
    public final void onClick(View view) {
        CampaignDetailsDTO campaignDetailsDTO = campaign;
        ShopAdsPagerAdapter shopAdsPagerAdapter = owner;
        switch (kind) {
            case 0: {
                shopAdsPagerAdapter.getClass();
                // A campaign with no action does nothing at all: there is no load, no log event
                // and no database record.
                if (campaignDetailsDTO.getCampaignAction() != null) {
                    CampaignActionDTO campaignAction = campaignDetailsDTO.getCampaignAction();
                    String campaignIdentifier = campaignDetailsDTO.getCampaignIdentifier();
                    AdLoader adManager = shopAdsPagerAdapter.adManager;
                    // The manager and its loader may each be null. Either one being null skips
                    // only the load and its log event, not the record written below.
                    if (adManager != null) {
                        AdRequester adLoader = adManager.loader;
                        if (adLoader != null) {
                            // The attempt is logged before load is called, so the event is already
                            // sent if load then throws.
                            LogDispatcher.log(M91AdsLog.AdLogEvent.LOAD_ATTEMPTED);
                            adLoader.load(campaignAction, campaignIdentifier);
                        }
                    }
                    // The served-ad record uses the same fixed values in every branch except the
                    // ad type; with kind 1 this row carries LEAD instead.
                    AdUtils.saveAdServedInDB(shopAdsPagerAdapter.context, new UserAdServedData(0L, 1L, AdNetwork.M91_NATIVE, AdsType.BANNER, AdPosition.FLOATING));
                }
                break;
            }
            case 1: {
                shopAdsPagerAdapter.getClass();
                if (campaignDetailsDTO.getCampaignAction() != null) {
                    CampaignActionDTO campaignAction = campaignDetailsDTO.getCampaignAction();
                    String campaignIdentifier = campaignDetailsDTO.getCampaignIdentifier();
                    AdLoader adManager = shopAdsPagerAdapter.adManager;
                    if (adManager != null) {
                        AdRequester adLoader = adManager.loader;
                        if (adLoader != null) {
                            LogDispatcher.log(M91AdsLog.AdLogEvent.LOAD_ATTEMPTED);
                            adLoader.load(campaignAction, campaignIdentifier);
                        }
                    }
                    AdUtils.saveAdServedInDB(shopAdsPagerAdapter.context, new UserAdServedData(0L, 1L, AdNetwork.M91_NATIVE, AdsType.LEAD, AdPosition.FLOATING));
                }
                break;
            }
            default: {
                shopAdsPagerAdapter.getClass();
                if (campaignDetailsDTO.getCampaignAction() != null) {
                    CampaignActionDTO campaignAction = campaignDetailsDTO.getCampaignAction();
                    String campaignIdentifier = campaignDetailsDTO.getCampaignIdentifier();
                    AdLoader adManager = shopAdsPagerAdapter.adManager;
                    if (adManager != null) {
                        AdRequester adLoader = adManager.loader;
                        if (adLoader != null) {
                            LogDispatcher.log(M91AdsLog.AdLogEvent.LOAD_ATTEMPTED);
                            adLoader.load(campaignAction, campaignIdentifier);
                        }
                    }
                    AdUtils.saveAdServedInDB(shopAdsPagerAdapter.context, new UserAdServedData(0L, 1L, AdNetwork.M91_NATIVE, AdsType.PRODUCT, AdPosition.FLOATING));
                }
                return;
            }
        }
    }

    /**
     * The int argument becomes kind and is stored without any range check, so out-of-range values
     * fall into the PRODUCT branch.
     */
    public AdClickListener(ShopAdsPagerAdapter shopAdsPagerAdapter, CampaignDetailsDTO campaignDetailsDTO, int i) {
        this.kind = i;
        this.owner = shopAdsPagerAdapter;
        this.campaign = campaignDetailsDTO;
    }
}
