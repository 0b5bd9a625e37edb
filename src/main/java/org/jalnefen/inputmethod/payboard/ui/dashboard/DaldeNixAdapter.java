/*
 * Binds a list of MiniAppModel entries into grid cells built from single_item_mini_app_grid, each
 * held by an AppAdViewHolder. For each position it sets the name and font and loads the icon, from
 * a cached file when one exists and from its URL otherwise. It also toggles the new tag, ad label
 * and coming-soon overlay, and attaches click listeners that carry the position. A null list shows
 * no cells.
 */
package org.jalnefen.inputmethod.payboard.ui.dashboard;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.money91.R;
import com.elrevik.common.models.MiniAppModel;

import chat.ui.adapters.ActionClickListener;
import fonts.FontManager;
import app.background.StringResolver;
import org.jalnefen.inputmethod.payboard.utils.AppUtils;
import kotlin.jvm.internal.Intrinsics;
import java.io.File;
import java.util.List;
import java.util.Objects;

/**
 * A raw List whose entries are cast to MiniAppModel when bound; the list itself may be null.
 */
public final class DaldeNixAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final List items;

    public DaldeNixAdapter(Context context2, List list) {
        Intrinsics.checkNotNullParameter(context2, "context");
        this.context = context2;
        this.items = list;
    }

    @Override
    public final int getItemCount() {
        List list = this.items;
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        AppAdViewHolder appAdViewHolder = (AppAdViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(appAdViewHolder, "holder");
        List list = this.items;
        if (list != null) {
            // A null entry skips all binding, so a recycled cell keeps whatever it last showed.
            MiniAppModel miniAppModel = (MiniAppModel) list.get(position);
            if (miniAppModel != null) {
                TextView textView = appAdViewHolder.appName;
                if (textView != null) {
                    textView.setText(miniAppModel.getDisplayName());
                    FontManager.getInstance().getClass();
                    // The medium typeface comes from FontManager, using the TextView's own
                    // context.
                    textView.setTypeface(FontManager.getMediumTypeface(textView.getContext()));
                }
                String iconImageURL = miniAppModel.getIconImageURL();
                // getIconCacheFile returns the File for this icon URL. When that file exists,
                // Glide loads it from disk with a rounded placeholder; otherwise
                // AppUtils.loadImageWithRoundedCorners fetches the URL.
                File iconCacheFile = AppUtils.getIconCacheFile(this.context, iconImageURL);
                Objects.toString(iconCacheFile.getAbsoluteFile());
                ImageView imageView = appAdViewHolder.appIcon;
                if (iconCacheFile.exists()) {
                    RequestBuilder<Drawable> requestBuilder = Glide.with(this.context).load(iconCacheFile.getAbsolutePath()).apply(new RequestOptions().placeholder(R.drawable.placeholder_img_rounded_corner));
                    // The icon view must exist on this path; checkNotNull throws if the holder has
                    // none.
                    Intrinsics.checkNotNull(imageView);
                    requestBuilder.into(imageView);
                } else {
                    AppUtils.loadImageWithRoundedCorners(this.context, imageView, miniAppModel.getIconImageURL());
                }
                View view = appAdViewHolder.newTag;
                if (view != null) {
                    // A hidden tag still keeps its layout space.
                    int visibility = View.VISIBLE;
                    if (!miniAppModel.isNew()) {
                        visibility = View.INVISIBLE;
                    }
                    view.setVisibility(visibility);
                }
                View adLabel = appAdViewHolder.adText;
                // The ad label is GONE only when both the package name and the browser URL are
                // empty. Either one being set makes it visible.
                if (TextUtils.isEmpty(miniAppModel.getPackageName()) && TextUtils.isEmpty(miniAppModel.getBrowserUrl())) {
                    if (adLabel != null) {
                        adLabel.setVisibility(View.GONE);
                    }
                } else if (adLabel != null) {
                    adLabel.setVisibility(View.VISIBLE);
                }
                View overlay = appAdViewHolder.overlay;
                // A coming-soon entry shows the overlay; other entries hide it with GONE, so it
                // takes no layout space.
                if (miniAppModel.isComingSoon()) {
                    if (overlay != null) {
                        overlay.setVisibility(View.VISIBLE);
                    }
                } else if (overlay != null) {
                    overlay.setVisibility(View.GONE);
                }
                View parentLayout = appAdViewHolder.parentLayout;
                if (parentLayout != null) {
                    // Type 0 handles a tap on the whole cell and type 1 a tap on the info icon.
                    // Both carry the bound position.
                    parentLayout.setOnClickListener(new MiniAppClickListener2(this, position, 0));
                }
                View infoIcon = appAdViewHolder.infoIcon;
                if (infoIcon != null) {
                    infoIcon.setOnClickListener(new MiniAppClickListener2(this, position, 1));
                }
                // The overlay gets a fixed ActionClickListener(10) on every bind, whether it is
                // visible or not.
                if (overlay != null) {
                    overlay.setOnClickListener(new ActionClickListener(10));
                }
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // viewType is ignored and every cell uses the same grid layout. The layout is inflated
        // without attaching to the parent, as RecyclerView requires.
        View view = StringResolver.inflate(this.context, R.layout.single_item_mini_app_grid, viewGroup, false, "from(context).inflate(R.…_app_grid, parent, false)");
        return new AppAdViewHolder(view);
    }
}
