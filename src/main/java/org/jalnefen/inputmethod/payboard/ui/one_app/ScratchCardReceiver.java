/*
 * Turns a scratch-card broadcast into navigation on the dashboard that hosts the fragment. In the
 * default mode it reads a ScratchCardLocalBroadCastDTO extra and switches on the METHOD_NAME entry
 * of its data map. The three names open the mall tab, select a tab by position, or open the shop
 * tab, the first and last optionally with the DTO's mini app pointed at its click URL. Mode 0 only
 * reads the static fragmentIndex while the fragment is attached. Nothing happens unless the
 * fragment is attached and nested in a DashboardFragment.
 */
package org.jalnefen.inputmethod.payboard.ui.one_app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.elrevik.common.models.DashboardTabEnum;
import com.elrevik.common.models.scratch_card.ScratchCardLocalBroadCastDTO;

import org.jalnefen.inputmethod.payboard.ui.dashboard.DashboardFragment;

public final class ScratchCardReceiver extends BroadcastReceiver
{
    public final int mode;
    public final OneAppWebViewFragment fragment;

    public ScratchCardReceiver(OneAppWebViewFragment fragment, int mode)
    {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent)
    {
        switch (mode)
        {
            case 0:
                if (fragment.getActivity() != null)
                {
                    int fragmentIndex = OneAppWebViewFragment.fragmentIndex;
                }
                break;
            default:
                // instanceof is false for null, so this test alone guarantees that the parent is a
                // DashboardFragment.
                if (fragment.getActivity() != null && fragment.getParentFragment() != null && fragment.getParentFragment() instanceof DashboardFragment)
                {
                    // The extra must be a ScratchCardLocalBroadCastDTO or the cast throws; a
                    // missing extra yields null and the broadcast is ignored.
                    ScratchCardLocalBroadCastDTO scratchCardLocalBroadCastDTO = (ScratchCardLocalBroadCastDTO) intent.getSerializableExtra("scratchCardLocalBroadCastDTO");
                    if (scratchCardLocalBroadCastDTO != null)
                    {
                        DashboardFragment dashboardFragment = (DashboardFragment) fragment.getParentFragment();
                        // METHOD_NAME is compared ignoring case, so openMall91Tab and
                        // OPENMALL91TAB both match; a name that matches none of the three branches
                        // does nothing.
                        if (scratchCardLocalBroadCastDTO.getDataMap().get("METHOD_NAME").equalsIgnoreCase("openMall91Tab"))
                        {
                            // Without a mini app the mall tab is opened by its type. With one, the
                            // mini app's URL is first replaced by the click URL, then the tab is
                            // shown with that model.
                            if (scratchCardLocalBroadCastDTO.getMiniAppModel() == null)
                            {
                                if (dashboardFragment != null)
                                {
                                    dashboardFragment.openTabByType(DashboardTabEnum.MALL.name());
                                }
                            }
                            else
                            {
                                if (dashboardFragment != null)
                                {
                                    scratchCardLocalBroadCastDTO.getMiniAppModel().setApplicationURL(scratchCardLocalBroadCastDTO.getClickUrl());
                                    dashboardFragment.showTab(DashboardTabEnum.MALL.name(), scratchCardLocalBroadCastDTO.getMiniAppModel(), -1, true);
                                }
                            }
                        }
                        else if (scratchCardLocalBroadCastDTO.getDataMap().get("METHOD_NAME").equalsIgnoreCase("openTabAt"))
                        {
                            // TAB_POSITION is required and SUB_TAB_POSITION is optional. Both are
                            // read with Integer.parseInt, so a non-numeric value throws
                            // NumberFormatException. Example: TAB_POSITION "2" and
                            // SUB_TAB_POSITION "1" lead to selectTab(2, 1).
                            if (dashboardFragment != null && scratchCardLocalBroadCastDTO.getDataMap().containsKey("TAB_POSITION"))
                            {
                                if (scratchCardLocalBroadCastDTO.getDataMap().containsKey("SUB_TAB_POSITION"))
                                    dashboardFragment.selectTab(Integer.parseInt(scratchCardLocalBroadCastDTO.getDataMap().get("TAB_POSITION")), Integer.parseInt(scratchCardLocalBroadCastDTO.getDataMap().get("SUB_TAB_POSITION")));
                                else
                                    dashboardFragment.selectTab(Integer.parseInt(scratchCardLocalBroadCastDTO.getDataMap().get("TAB_POSITION")));
                            }
                        }
                        else if (scratchCardLocalBroadCastDTO.getDataMap().get("METHOD_NAME").equalsIgnoreCase("openLocal91Tab"))
                        {
                            // Same split as the mall branch: open the shop tab by its type, or
                            // show it with the supplied mini app.
                            if (scratchCardLocalBroadCastDTO.getMiniAppModel() == null)
                            {
                                if (dashboardFragment != null)
                                {
                                    dashboardFragment.openTabByType(DashboardTabEnum.SHOP91.name());
                                }
                            }
                            else
                            {
                                if (dashboardFragment != null)
                                {
                                    // The incoming mini app's name, id and icon are overwritten
                                    // with fixed values and its URL is set to the click URL before
                                    // the shop tab shows it.
                                    scratchCardLocalBroadCastDTO.getMiniAppModel().setName("Nearby Store");
                                    scratchCardLocalBroadCastDTO.getMiniAppModel().setId(200);
                                    scratchCardLocalBroadCastDTO.getMiniAppModel().setIconImageURL("https://cdn.storefront.example/cfd13ed5-21cb-47f1-95bf-201a61d777fd_original.png");
                                    scratchCardLocalBroadCastDTO.getMiniAppModel().setApplicationURL(scratchCardLocalBroadCastDTO.getClickUrl());
                                    dashboardFragment.showTab(DashboardTabEnum.SHOP91.name(), scratchCardLocalBroadCastDTO.getMiniAppModel(), -1, true);
                                }
                            }
                        }
                    }
                }
        }
    }
}
