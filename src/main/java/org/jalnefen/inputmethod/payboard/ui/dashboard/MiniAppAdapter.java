/*
 * Shows each mini app of one home DTO as a row with a name and an icon. The row count is the size
 * of the DTO's mini app list, and each bind reads the entry at its position for its display name
 * and icon URL. The icon comes from a cached file through Glide when that file exists, and from
 * AppUtils' rounded-corner loader otherwise.
 */
package org.jalnefen.inputmethod.payboard.ui.dashboard;


import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.background.StringResolver;
import app.status.StatusRequestOptions;

import com.bumptech.glide.Glide;
import com.money91.R;
import com.elrevik.common.models.MiniAppModel;
import com.elrevik.common.models.app_home.AppHomeDTO;
import com.elrevik.common.models.app_home.HomeDataActionType;

import java.io.File;
import java.util.Map;

import org.jalnefen.inputmethod.payboard.utils.AppUtils;

public final class MiniAppAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    public final AppHomeDTO appHomeDTO;
    public final HomeFragment homeFragment;

    /**
     * The DTO and its mini app list are read on every count and bind, so both must be set before
     * the adapter is attached.
     */
    public MiniAppAdapter(Context context, AppHomeDTO dto, HomeFragment homeFragment) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(homeFragment, "homeFragment");
        this.context = context;
        this.appHomeDTO = dto;
        this.homeFragment = homeFragment;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever builds AppIconViewHolder rows.
        AppIconViewHolder appIconViewHolder = (AppIconViewHolder) holder;
        Intrinsics.checkNotNullParameter(appIconViewHolder, "holder");
        AppHomeDTO appHomeDTO = this.appHomeDTO;
        TextView nameView = appIconViewHolder.nameView;
        ImageView iconView = appIconViewHolder.iconView;
        // Mini app 148 runs the home item's own action instead of the regular click listener
        if (appHomeDTO.getMiniAppModelList().get(position).getId() == 148L) {
            MiniAppModel miniAppModel = appHomeDTO.getMiniAppModelList().get(position);
            // The display name is parsed as HTML, so tags in it render as styling rather than as
            // literal text.
            nameView.setText(Html.fromHtml(miniAppModel != null ? miniAppModel.getDisplayName() : null));
            Context context = this.context;
            View parentLayout = appIconViewHolder.parentLayout;
            HomeDataActionType type = appHomeDTO.getType();
            String clickUrl = appHomeDTO.getClickUrl();
            Map<String, String> dataMap = appHomeDTO.getDataMap();
            // The action uses the DTO's own model, type, URL and data map, not the list entry at
            // this position, and it is started during binding with the row's parent layout.
            AppUtils.openHomeAction(context, parentLayout, appHomeDTO.getMiniAppModel(), type, clickUrl, null, dataMap, false);
            // Visibility is set on both branches so a recycled row never keeps an icon
            // hidden by earlier use.
            iconView.setVisibility(View.VISIBLE);
        } else {
            MiniAppModel miniAppModel = appHomeDTO.getMiniAppModelList().get(position);
            nameView.setText(Html.fromHtml(miniAppModel != null ? miniAppModel.getDisplayName() : null));
            // The listener captures the position as it was bound; the 6 is passed through as
            // given.
            appIconViewHolder.parentLayout.setOnClickListener(new androidx.navigation.c_2(this, position, 6));
            iconView.setVisibility(View.VISIBLE);
        }
        // The cache file is looked up from the icon URL, and its existence picks the source: a URL
        // that is already cached loads from disk, with the placeholder drawable shown while Glide
        // loads it.
        String iconImageURL = appHomeDTO.getMiniAppModelList().get(position).getIconImageURL();
        File file = AppUtils.getIconCacheFile(this.context, iconImageURL);
        file.getAbsoluteFile();
        if (file.exists()) {
            Glide.with(this.context).load(file.getAbsolutePath()).apply(new StatusRequestOptions().placeholder(R.drawable.placeholder_img)).into(iconView);
        } else {
            AppUtils.loadImageWithRoundedCorners(this.context, iconView, appHomeDTO.getMiniAppModelList().get(position).getIconImageURL());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // The row is inflated with parent and false as the attach flag, which leaves RecyclerView
        // to attach it.
        View view = StringResolver.inflate(this.context, R.layout.single_item_miniapp_in_home, parent, false, "from(context).inflate(R.\u2026p_in_home, parent, false)");
        return new AppIconViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // An empty mini app list gives zero rows.
        return this.appHomeDTO.getMiniAppModelList().size();
    }
}
