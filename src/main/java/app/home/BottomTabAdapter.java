/*
 * A RecyclerView adapter that draws the home screen's bottom tab bar from a list of HomeBottomTab
 * items. onCreateViewHolder inflates the tab layout and checks that every required child view is
 * there before it wraps them in a LayoutVariantsBinding. onBindViewHolder resets each row, picks
 * the normal and selected icons by tab type, and switches between the selected and unselected
 * views by comparing with selectedTab. The mutable fields selectedTab and badgeText are read on
 * every bind, so a change to them shows only after the affected rows are bound again.
 */
package app.home;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.background.StringResolver;
import kotlin.jvm.internal.Intrinsics;
import app.tools.HomeFragmentHolder;
import app.ui.binding.LayoutVariantsBinding;

import com.bumptech.glide.Glide;
import com.google.android.material.snackbar.a_2;
import com.money91.R;
import com.elrevik.common.custom_views.TextViewLocalized;
import com.elrevik.common.models.app_home.HomeBottomTab;
import com.elrevik.common.models.app_home.HomeTabEnum;

import java.util.ArrayList;
import java.util.List;

public final class BottomTabAdapter extends RecyclerView.Adapter {

    /**
     * Backed by the list passed in, not a copy, so changes to that list change what getItemCount
     * and onBindViewHolder see.
     */
    public final List tabs;
    public final Context context;
    public final HomeFragmentHolder tabListener;
    public HomeBottomTab selectedTab;

    /**
     * Starts empty, which keeps the count badge hidden until text is set.
     */
    public String badgeText;

    public BottomTabAdapter(Context context, ArrayList homeBottomTabs, HomeFragmentHolder tabListener, HomeBottomTab selectedTab) {
        Intrinsics.checkNotNullParameter(homeBottomTabs, "homeBottomTabs");
        this.context = context;
        this.tabs = homeBottomTabs;
        this.tabListener = tabListener;
        this.selectedTab = selectedTab;
        this.badgeText = "";
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Each lookup below overwrites i before it runs, so when a view is missing, i still holds
        // the ID that failed and the exception names that resource.
        final View varient = LayoutInflater.from(this.context).inflate(R.layout.layout_bottom_toolbar, parent, false);
        int i = R.id.image;
        ImageView imageView = ViewBindings.findChildViewById(varient, i);
        if (imageView != null) {
            i = R.id.imageSelected;
            ImageView imageSelected = ViewBindings.findChildViewById(varient, i);
            if (imageSelected != null) {
                i = R.id.tabBtn;
                ConstraintLayout tabBtn = ViewBindings.findChildViewById(varient, i);
                if (tabBtn != null) {
                    i = R.id.tabSelectedBtn;
                    LinearLayout tabSelectedBtn = ViewBindings.findChildViewById(varient, i);
                    if (tabSelectedBtn != null) {
                        i = R.id.tv;
                        TextViewLocalized tv = ViewBindings.findChildViewById(varient, i);
                        if (tv != null) {
                            i = R.id.tvSelected;
                            TextViewLocalized tvSelected = ViewBindings.findChildViewById(varient, i);
                            if (tvSelected != null) {
                                i = R.id.txtChatCount;
                                TextView txtChatCount = ViewBindings.findChildViewById(varient, i);
                                if (txtChatCount != null) {
                                    ConstraintLayout constraintLayout = (ConstraintLayout) varient;
                                    LayoutVariantsBinding binding = new LayoutVariantsBinding(constraintLayout, constraintLayout, imageView, imageSelected, tabBtn, tabSelectedBtn, tv, tvSelected, txtChatCount);
                                    return new AppHomeViewHolder(this, binding);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the seven child lookups returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(varient.getResources().getResourceName(i)));
    }

    @Override
    public int getItemCount() {
        return this.tabs.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final AppHomeViewHolder appHomeViewHolder = (AppHomeViewHolder) holder;
        Intrinsics.checkNotNullParameter(appHomeViewHolder, "holder");
        final HomeBottomTab homeBottomTab = (HomeBottomTab) this.tabs.get(position);
        Intrinsics.checkNotNullParameter(homeBottomTab, "homeBottomTab");
        // Restores the unselected state and hides the badge first, because a recycled holder can
        // still carry the state of another tab.
        LayoutVariantsBinding binding = appHomeViewHolder.binding;
        ((LinearLayout) binding.footerView).setVisibility(View.GONE);
        ((View) binding.fourthView).setVisibility(View.VISIBLE);
        ((TextViewLocalized) binding.contentView).setText(homeBottomTab.getName());
        ((TextViewLocalized) binding.titleText).setText(homeBottomTab.getName());
        binding.relativeLayout.setVisibility(View.GONE);
        final HomeTabEnum tabId = homeBottomTab.getHomeTabEnum();
        BottomTabAdapter adapter = appHomeViewHolder.adapter;
        // A null tab type maps to -1 and goes to the default case. The default case sets no
        // images, so both icons keep whatever the reused row last showed.
        switch (tabId == null ? -1 : HomeTabSwitchMap.$SwitchMap$com$ongraph$common$models$app_home$HomeTabEnum[tabId.ordinal()]) {
            case 1:
                binding.imageView.setImageResource(R.drawable.ic_coin_home_tab);
                ((ImageView) binding.thirdView).setImageResource(R.drawable.ic_coin_home_tab_selected);
                break;
            case 4:
                binding.imageView.setImageResource(R.drawable.ic_earn_tab);
                ((ImageView) binding.thirdView).setImageResource(R.drawable.ic_earn_tab_selected);

                // Only this tab type can show the badge, and only when badgeText is not empty.
                if (adapter.badgeText.length() > 0) {
                    binding.relativeLayout.setVisibility(View.VISIBLE);
                    ((TextView) binding.relativeLayout).setText(adapter.badgeText);
                }
                break;
            case 5:
                binding.imageView.setImageResource(R.drawable.ic_sepend_tab);
                ((ImageView) binding.thirdView).setImageResource(R.drawable.ic_sepend_tab_selected);
                break;
            case 2:
                binding.imageView.setImageResource(R.drawable.ic_trade_tab);
                ((ImageView) binding.thirdView).setImageResource(R.drawable.ic_trade_tab_selected);
                break;
            case 6:
                binding.imageView.setImageResource(R.drawable.ic_game_tab);
                ((ImageView) binding.thirdView).setImageResource(R.drawable.ic_game_tab_selected);
                break;
            case 3:
                binding.imageView.setImageResource(R.drawable.ic_invest_tab);
                ((ImageView) binding.thirdView).setImageResource(R.drawable.ic_invest_tab_selected);
                break;
            case 7:
                // This tab type takes its icons from URLs given by the server. Each image falls
                // back to a bundled drawable when its URL is empty, and the bundled drawable is
                // also passed along with the load.
                if (!TextUtils.isEmpty(homeBottomTab.getInactiveImageURL())) {
                    com.fasterxml.jackson.databind.node.b_2.r(R.drawable.ic_mini_app_grey, Glide.with(adapter.context)
                            .load(homeBottomTab.getInactiveImageURL()), binding.imageView);
                } else {
                    binding.imageView.setImageResource(R.drawable.ic_mini_app_grey);
                }

                if (!TextUtils.isEmpty(homeBottomTab.getActiveImageURL())) {

                    StringResolver.withPlaceholder(R.drawable.ic_miniapp_chat, Glide.with(adapter.context)
                            .load(homeBottomTab.getActiveImageURL())).into((ImageView) binding.thirdView);
                } else {
                    ((ImageView) binding.thirdView).setImageResource(R.drawable.ic_miniapp_chat);
                }
                break;
            default:
                break;
        }

        // Tabs are matched by their enum type, not by object identity. When no tab is selected,
        // every row keeps the unselected state set above.
        HomeBottomTab homeBottomTab2 = adapter.selectedTab;
        if (homeBottomTab2 != null) {
            if (homeBottomTab2.getHomeTabEnum() == homeBottomTab.getHomeTabEnum()) {
                ((LinearLayout) binding.footerView).setVisibility(View.VISIBLE);
                ((View) binding.fourthView).setVisibility(View.GONE);
            } else {
                ((LinearLayout) binding.footerView).setVisibility(View.GONE);
                ((View) binding.fourthView).setVisibility(View.VISIBLE);
            }
        }

        ((View) binding.secondaryView).setOnClickListener(new a_2(27, adapter, homeBottomTab));
    }
}
