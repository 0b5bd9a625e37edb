/*
 * Shows a list of MiniAppModel entries as grid cells inflated from single_item_game_grid, each
 * with a name, icon, cover image, new badge, ad label and coming-soon overlay. Icon and cover
 * images come from a local cache file when AppUtils.getIconCacheFile finds one, and are otherwise
 * downloaded with rounded corners. Taps on the cell and on its info icon go to
 * MiniAppItemClickListener with the bound position and action 0 or 1; taps on the overlay go to a
 * separate ActionClickListener. A null item list gives an empty grid.
 */
package org.jalnefen.inputmethod.payboard.ui.dashboard;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import chat.ui.adapters.ActionClickListener;
import app.background.StringResolver;
import kotlin.jvm.internal.Intrinsics;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.money91.R;
import com.elrevik.common.models.MiniAppModel;

import org.jalnefen.inputmethod.payboard.utils.AppUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class MiniAppGridAdapter extends RecyclerView.Adapter {
    public final Context context;
    /**
     * May be null; getItemCount and onBindViewHolder treat null as no items. A null entry inside
     * the list binds nothing, leaving the recycled cell's previous content.
     */
    public final List items;

    public MiniAppGridAdapter(FragmentActivity ctx, ArrayList list) {
        this.context = ctx;
        this.items = list;
    }

    @Override
    public final int getItemCount() {
        List list = this.items;
        return list == null ? 0 : list.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        // onCreateViewHolder only creates AppItemViewHolder, so this cast holds for holders made
        // by this adapter.
        AppItemViewHolder appHolder = (AppItemViewHolder) holder;
        Intrinsics.checkNotNullParameter(appHolder, "holder");
        List items = this.items;
        if (items != null) {
            MiniAppModel item = (MiniAppModel) items.get(i);
            if (item != null) {
                if (appHolder.appName != null) {
                    appHolder.appName.setText(item.getDisplayName());
                }
                if (appHolder.description != null) {
                    // The description is blanked on every bind of a non-null item, so no text from
                    // a recycled cell remains.
                    appHolder.description.setText("");
                }
                // A null or empty icon path gives the fixed placeholder; otherwise a cached file
                // is preferred over the network, and Glide shows the rounded placeholder while it
                // loads the file from disk.
                if (item.getGameIcon() != null && item.getGameIcon().length() > 0) {
                    File file = AppUtils.getIconCacheFile(this.context, item.getGameIcon());
                    Objects.toString(file.getAbsoluteFile());
                    if (file.exists()) {
                        Glide.with(this.context).load(file.getAbsolutePath()).apply(new RequestOptions().placeholder(R.drawable.placeholder_img_rounded_corner)).into(appHolder.iconImage);
                    } else {
                        AppUtils.loadImageWithRoundedCorners(this.context, appHolder.iconImage, item.getGameIcon());
                    }
                } else if (appHolder.iconImage != null) {
                    appHolder.iconImage.setImageResource(R.drawable.placeholder_img);
                }
                // The cover image follows the same cache-then-network rule as the icon.
                if (item.getCoverImage() != null && item.getCoverImage().length() > 0) {
                    File file = AppUtils.getIconCacheFile(this.context, item.getCoverImage());
                    if (file.exists()) {
                        Glide.with(this.context).load(file.getAbsolutePath()).apply(new RequestOptions().placeholder(R.drawable.placeholder_img_rounded_corner)).into(appHolder.coverImage);
                    } else {
                        AppUtils.loadImageWithRoundedCorners(this.context, appHolder.coverImage, item.getCoverImage());
                    }
                } else if (appHolder.coverImage != null) {
                    appHolder.coverImage.setImageResource(R.drawable.placeholder_img);
                }
                if (appHolder.newBadge != null) {
                    // INVISIBLE rather than GONE keeps the badge's space in the layout when it is
                    // hidden.
                    appHolder.newBadge.setVisibility(item.isNew() ? View.VISIBLE : View.INVISIBLE);
                }
                // The ad label is shown when either packageName or browserUrl is set, and hidden
                // only when both are empty or null.
                if (TextUtils.isEmpty(item.getPackageName()) && TextUtils.isEmpty(item.getBrowserUrl())) {
                    if (appHolder.textAd != null) {
                        appHolder.textAd.setVisibility(View.GONE);
                    }
                } else if (appHolder.textAd != null) {
                    appHolder.textAd.setVisibility(View.VISIBLE);
                }
                if (item.isComingSoon()) {
                    if (appHolder.overlay != null) {
                        appHolder.overlay.setVisibility(View.VISIBLE);
                    }
                } else if (appHolder.overlay != null) {
                    appHolder.overlay.setVisibility(View.GONE);
                }
                if (appHolder.parentLayout != null) {
                    // The position i is fixed when the listener is created; if items move, the
                    // listener keeps the old index until the cell is bound again.
                    appHolder.parentLayout.setOnClickListener(new MiniAppItemClickListener(this, i, 0));
                }
                if (appHolder.infoIcon != null) {
                    appHolder.infoIcon.setOnClickListener(new MiniAppItemClickListener(this, i, 1));
                }
                if (appHolder.overlay != null) {
                    // The overlay gets its own listener on every bind, even while it is hidden.
                    appHolder.overlay.setOnClickListener(new ActionClickListener(7));
                }
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Builds a new AppItemViewHolder around single_item_game_grid inflated for parent; the
        // viewType argument is not read, so every cell uses this one layout.
        return new AppItemViewHolder(StringResolver.inflate(this.context, R.layout.single_item_game_grid, parent, false, "from(context).inflate(R.\u2026game_grid, parent, false)"));
    }
}
