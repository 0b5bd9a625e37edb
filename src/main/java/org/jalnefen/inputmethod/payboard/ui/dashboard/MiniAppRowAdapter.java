/*
 * Shows MiniAppModel entries as rows inflated from row_daldenix_new, each with a name, icon, new
 * badge and coming-soon overlay. Fonts come from FontManager: the default typeface for the name
 * and the accent typeface for the badge. The icon is taken from a local cache file when one exists
 * for getIconImageURL, and is downloaded with rounded corners otherwise. Row and info-icon taps go
 * to MiniAppClickListener with action 0 or 1, and overlay taps go to ActionClickListener.
 */
package org.jalnefen.inputmethod.payboard.ui.dashboard;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import chat.ui.adapters.ActionClickListener;
import app.background.StringResolver;
import kotlin.jvm.internal.Intrinsics;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.money91.R;
import com.elrevik.common.models.MiniAppModel;

import org.jalnefen.inputmethod.payboard.utils.AppUtils;

import fonts.FontManager;

import java.io.File;
import java.util.List;
import java.util.Objects;

public final class MiniAppRowAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final List items;

    public MiniAppRowAdapter(Context ctx, List list) {
        super();
        // A null context throws here; a null list is allowed and shows no rows.
        Intrinsics.checkNotNullParameter(ctx, "context");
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
        AppSimpleViewHolder appHolder = (AppSimpleViewHolder) holder;
        Intrinsics.checkNotNullParameter(appHolder, "holder");
        List items = this.items;
        if (items != null) {
            MiniAppModel item = (MiniAppModel) items.get(i);
            if (item != null) {
                if (appHolder.name != null) {
                    appHolder.name.setText(item.getDisplayName());
                    appHolder.name.setTypeface(FontManager.getInstance().getDefaultTypeface(appHolder.name.getContext()));
                }
                // The cache lookup runs for every item, whatever its icon URL holds; when no
                // cached file exists, the URL goes to loadImageWithRoundedCorners as it is.
                File file = AppUtils.getIconCacheFile(this.context, item.getIconImageURL());
                Objects.toString(file.getAbsoluteFile());
                if (file.exists()) {
                    Glide.with(this.context).load(file.getAbsolutePath()).apply(new RequestOptions().placeholder(R.drawable.placeholder_img_rounded_corner)).into(appHolder.icon);
                } else {
                    AppUtils.loadImageWithRoundedCorners(this.context, appHolder.icon, item.getIconImageURL());
                }
                if (appHolder.newBadge != null) {
                    // The typeface is set on each bind before the visibility, so a recycled badge
                    // gets the accent font again.
                    appHolder.newBadge.setTypeface(FontManager.getInstance().getAccentTypeface(this.context));
                }
                if (appHolder.newBadge != null) {
                    appHolder.newBadge.setVisibility(item.isNew() ? View.VISIBLE : View.INVISIBLE);
                }
                // Coming-soon items show the overlay; others hide it with GONE, which removes it
                // from the layout.
                if (item.isComingSoon()) {
                    if (appHolder.overlay != null) {
                        appHolder.overlay.setVisibility(View.VISIBLE);
                    }
                } else if (appHolder.overlay != null) {
                    appHolder.overlay.setVisibility(View.GONE);
                }
                if (appHolder.parentLayout != null) {
                    // Listeners capture the position at bind time; 0 is passed for the row tap and
                    // 1 for the info-icon tap.
                    appHolder.parentLayout.setOnClickListener(new MiniAppClickListener(this, i, 0));
                }
                if (appHolder.infoIcon != null) {
                    appHolder.infoIcon.setOnClickListener(new MiniAppClickListener(this, i, 1));
                }
                if (appHolder.overlay != null) {
                    appHolder.overlay.setOnClickListener(new ActionClickListener(9));
                }
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Every row uses the same layout; the viewType argument is not read.
        return new AppSimpleViewHolder(StringResolver.inflate(this.context, R.layout.row_daldenix_new, parent, false, "from(context).inflate(R.\u2026iapps_new, parent, false)"));
    }
}
