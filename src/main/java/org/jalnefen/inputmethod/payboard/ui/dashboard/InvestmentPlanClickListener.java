/*
 * Opens an investment plan as a mini app when its view is tapped. The listener builds a fresh
 * MiniAppModel that takes its id, name and icon from the home data's mini app. The launch URL
 * comes from the plan at planIndex, and the model is passed to AppUtils.openMiniApp with the
 * adapter's context. Action 0 and every other action code follow the same steps.
 */
package org.jalnefen.inputmethod.payboard.ui.dashboard;

import android.view.View;

import com.elrevik.common.models.MiniAppModel;
import com.elrevik.common.models.app_home.AppHomeDTO;

import org.jalnefen.inputmethod.payboard.utils.AppUtils;

public final class InvestmentPlanClickListener implements View.OnClickListener {
    public final HomeFragmentAdapter adapter;
    public final int planIndex;
    public final AppHomeDTO homeData;
    public final int action;

    public InvestmentPlanClickListener(HomeFragmentAdapter adapter, AppHomeDTO homeData, int planIndex, int action) {
        this.adapter = adapter;
        this.homeData = homeData;
        this.planIndex = planIndex;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                investmentPlanSubsplitOnClick();
                break;
            default:
                investmentPlanSubplitOnClick1();
                break;
        }
    }

    private void investmentPlanSubsplitOnClick() {
        MiniAppModel miniAppModel = new MiniAppModel();
        miniAppModel.setId(homeData.getMiniAppModel().getId());
        // planIndex must be a valid index into the plan list, and the whole invest data chain must
        // be populated. Only the URL varies per plan, so each plan on one card opens the same mini
        // app at a different address.
        miniAppModel.setApplicationURL(homeData.getInvestHomeDTO().getData().getPlans().get(planIndex).getClickUrl());
        miniAppModel.setName(homeData.getMiniAppModel().getName());
        miniAppModel.setIconImageURL(homeData.getMiniAppModel().getIconImageURL());
        AppUtils.openMiniApp(adapter.context, miniAppModel, true, true);
    }

    private void investmentPlanSubplitOnClick1() {
        MiniAppModel miniAppModel = new MiniAppModel();
        miniAppModel.setId(homeData.getMiniAppModel().getId());
        miniAppModel.setApplicationURL(homeData.getInvestHomeDTO().getData().getPlans().get(planIndex).getClickUrl());
        miniAppModel.setName(homeData.getMiniAppModel().getName());
        miniAppModel.setIconImageURL(homeData.getMiniAppModel().getIconImageURL());
        AppUtils.openMiniApp(adapter.context, miniAppModel, true, true);
    }
}
