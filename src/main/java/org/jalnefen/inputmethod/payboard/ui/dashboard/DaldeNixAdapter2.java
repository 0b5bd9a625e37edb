/*
 * Feeds a RecyclerView with mixed mini-app rows built from a list of MiniAppWrapModel entries.
 * getItemViewType picks a row kind from which model a wrapper carries: spotlight 2, recent 0,
 * merchandise carousel 4, otherwise plain listing 1. onCreateViewHolder inflates one layout per
 * kind, and onBindViewHolder fills it. Spotlight rows get text and three button listeners, recent
 * and plain rows go through bindMiniAppItem, and merchandise rows get an auto-scrolling carousel.
 * bindMiniAppItem also compares each row's category with the row above to decide whether to show a
 * header.
 */
package org.jalnefen.inputmethod.payboard.ui.dashboard;

import kotlin.text.StringsKt;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.garrolix.base.custom_view.ExpandingViewPagerTransformer;
import com.money91.R;
import com.elrevik.common.custom_views.AutoScrollViewPager;
import com.elrevik.common.models.MiniAppModel;
import com.elrevik.common.models.MiniAppWrapModel;
import com.elrevik.common.models.OneAppCategoryModel;
import com.elrevik.common.models.mini_app.MerchandiseMiniAppModel;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.relex.circleindicator.CircleIndicator;

import ads2.MerchandiseCarouselAdapter;
import kotlin.jvm.internal.Intrinsics;
import fonts.FontManager;
import app.background.StringResolver;
import app.home.ActionClickListener;
import org.jalnefen.inputmethod.payboard.firebasechat.ViewTouchHandler;
import org.jalnefen.inputmethod.payboard.ui.BooleanCallback;
import org.jalnefen.inputmethod.payboard.ui.IdSelectionListener;
import org.jalnefen.inputmethod.payboard.utils.AppUtils;

public final class DaldeNixAdapter2 extends RecyclerView.Adapter<MiniAppViewHolder2> {
    public final Context context;
    /**
     * getItemCount reports 0 for a null list, so RecyclerView never asks the other methods for a
     * position in that case.
     */
    public final List<MiniAppWrapModel> daldeNix;
    public final IdSelectionListener spotlightListener;
    public final BooleanCallback recentListener;

    public DaldeNixAdapter2(FragmentActivity requireActivity, ArrayList<MiniAppWrapModel> daldeNix, IdSelectionListener spotlightCallback, BooleanCallback recentListener) {
        this.context = requireActivity;
        this.daldeNix = daldeNix;
        this.spotlightListener = spotlightCallback;
        this.recentListener = recentListener;
    }

    @Override
    public final int getItemCount() {
        List<MiniAppWrapModel> list = this.daldeNix;
        return list == null ? 0 : list.size();
    }

    @Override
    public final int getItemViewType(int i) {
        // The checks run in this order, so a wrapper carrying both a spotlight and a recent model
        // counts as spotlight, and one carrying none of the three becomes type 1.
        if (this.daldeNix.get(i).getSpotlightMiniApp() != null) {
            int i2 = DaldeNixFragmentNew.NO_ERROR;
            return 2;
        } else if (this.daldeNix.get(i).getRecentDaldeNix() != null) {
            int i3 = DaldeNixFragmentNew.NO_ERROR;
            return 0;
        } else if (this.daldeNix.get(i).getMerchandiseMiniAppModel() != null) {
            int i4 = DaldeNixFragmentNew.NO_ERROR;
            return 4;
        } else {
            int i5 = DaldeNixFragmentNew.NO_ERROR;
            return 1;
        }
    }

    @Override
    public final void onBindViewHolder(MiniAppViewHolder2 miniAppViewHolder2, int i) {
        MiniAppViewHolder2 miniAppViewHolder = miniAppViewHolder2;
        Intrinsics.checkNotNullParameter(miniAppViewHolder, "holder");
        MiniAppWrapModel miniAppWrapModel = this.daldeNix.get(i);
        // The type is derived again from the wrapper, so the branch chosen always matches the data
        // at this position.
        int itemViewType = getItemViewType(i);
        int i2 = DaldeNixFragmentNew.NO_ERROR;
        // For the spotlight type, both text fields are set only when the name and description are
        // both non-empty. Otherwise both text fields are cleared.
        if (itemViewType == 2) {
            if (miniAppWrapModel != null) {
                MiniAppModel spotlightMiniApp = miniAppWrapModel.getSpotlightMiniApp();
                if (spotlightMiniApp != null) {
                    if (!(TextUtils.isEmpty(spotlightMiniApp.getDisplayName()) || TextUtils.isEmpty(spotlightMiniApp.getDescription()))) {
                        Spanned fromHtml = Html.fromHtml(spotlightMiniApp.getDisplayName(), Html.FROM_HTML_MODE_LEGACY);
                        Intrinsics.checkNotNullExpressionValue(fromHtml, "fromHtml(it.displayName,…ml.FROM_HTML_MODE_LEGACY)");
                        Spanned fromHtml2 = Html.fromHtml(spotlightMiniApp.getDescription(), Html.FROM_HTML_MODE_LEGACY);
                        Intrinsics.checkNotNullExpressionValue(fromHtml2, "fromHtml(it.description,…ml.FROM_HTML_MODE_LEGACY)");
                        TextView nameView = miniAppViewHolder.miniAppName;
                        if (nameView != null) {
                            nameView.setText(fromHtml);
                        }
                        TextView descriptionView = miniAppViewHolder.miniAppDescription;
                        if (descriptionView != null) {
                            descriptionView.setText(fromHtml2);
                        }
                    } else {
                        if (miniAppViewHolder.miniAppName != null) {
                            miniAppViewHolder.miniAppName.setText("");
                        }
                        if (miniAppViewHolder.miniAppDescription != null) {
                            miniAppViewHolder.miniAppDescription.setText("");
                        }
                    }
                    // Whenever a spotlight model exists, the progress overlay follows
                    // getToShowProgressOverlay on every bind, so a recycled row does not keep an
                    // old overlay state.
                    View view = miniAppViewHolder.overlayProgress;
                    if (view != null) {
                        view.setVisibility(miniAppWrapModel.getToShowProgressOverlay() ? View.VISIBLE : View.GONE);
                    }
                }
            }
            // These three listeners are attached even when the wrapper or its spotlight model is
            // null. The two SpotlightMiniAppClickListener2 instances differ only in their last
            // argument: 0 on the not-for-me view and 1 on the add-to-home view.
            View notForMeView = miniAppViewHolder.notForMeText;
            if (notForMeView != null) {
                notForMeView.setOnClickListener(new SpotlightMiniAppClickListener2(this, miniAppWrapModel, miniAppViewHolder, 0));
            }
            View tryNowView = miniAppViewHolder.tryNowText;
            if (tryNowView != null) {
                tryNowView.setOnClickListener(new ActionClickListener(15, this, miniAppWrapModel));
            }
            View addToHomeView = miniAppViewHolder.addToHomeText;
            if (addToHomeView != null) {
                addToHomeView.setOnClickListener(new SpotlightMiniAppClickListener2(this, miniAppWrapModel, miniAppViewHolder, 1));
            }
        } else if (itemViewType == 0) {
            // Types 0 and 1 share one binder, which derives the type again to decide which model
            // to read.
            bindMiniAppItem(miniAppViewHolder, i, miniAppWrapModel);
        } else if (itemViewType == 1) {
            bindMiniAppItem(miniAppViewHolder, i, miniAppWrapModel);
        } else if (itemViewType == 4 && miniAppWrapModel != null && miniAppWrapModel.getMerchandiseMiniAppModel() != null) {
            AutoScrollViewPager autoScrollViewPager = miniAppViewHolder.autoScrollPager;
            if (autoScrollViewPager != null) {
                autoScrollViewPager.setOnTouchListener(new ViewTouchHandler(miniAppViewHolder, 1));
            }
            TextView headingView = miniAppViewHolder.headingText;
            if (headingView != null) {
                ViewUtils.hide(headingView);
            }
            List<MerchandiseMiniAppModel> merchandiseMiniAppModel = miniAppWrapModel.getMerchandiseMiniAppModel();
            // A new carousel adapter and a fresh auto-scroll setup are created on every bind of
            // this row.
            MerchandiseCarouselAdapter merchandiseCarouselAdapter = new MerchandiseCarouselAdapter(this.context, merchandiseMiniAppModel, 3);
            if (autoScrollViewPager != null) {
                autoScrollViewPager.setAdapter(merchandiseCarouselAdapter);
                // Pages advance every 8000 ms, that is, every eight seconds.
                autoScrollViewPager.setInterval(8000L);
                autoScrollViewPager.startAutoScroll();
                autoScrollViewPager.setScrollDurationFactor(3.0d);
                // Turning off clip-to-padding, together with 8 units of side padding and a 3-unit
                // page margin (both converted by AppUtils.dimenToPixels), lets the neighbouring
                // pages show at the edges of the pager.
                autoScrollViewPager.setClipToPadding(false);
                autoScrollViewPager.setPadding(AppUtils.dimenToPixels(autoScrollViewPager.getContext().getResources().getDisplayMetrics(), 8), 0, AppUtils.dimenToPixels(autoScrollViewPager.getContext().getResources().getDisplayMetrics(), 8), 0);
                autoScrollViewPager.setPageMargin(AppUtils.dimenToPixels(autoScrollViewPager.getContext().getResources().getDisplayMetrics(), 3));
                autoScrollViewPager.setPageTransformer(false, new ExpandingViewPagerTransformer());
            }
            CircleIndicator circleIndicator = miniAppViewHolder.pageIndicator;
            // Throws if the carousel layout has no page indicator. setViewPager then ties the
            // indicator dots to the pager.
            Intrinsics.checkNotNull(circleIndicator);
            circleIndicator.setViewPager(autoScrollViewPager);
        }
    }

    @Override
    public final MiniAppViewHolder2 onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        int i2 = DaldeNixFragmentNew.NO_ERROR;
        // The layout depends only on the view type: 2 gives the spotlight layout, 0 the recent
        // layout, 4 the carousel parent, and any other value the single listing item. The type is
        // also handed to MiniAppViewHolder2 along with the view.
        return new MiniAppViewHolder2(i, i == 2 ? StringResolver.inflate(this.context, R.layout.layout_spotlight_miniapp, viewGroup, false, "{\n                Layout…ent, false)\n            }") : i == 0 ? StringResolver.inflate(this.context, R.layout.layout_recent_daldenix, viewGroup, false, "{\n                Layout…ent, false)\n            }") : i == 4 ? StringResolver.inflate(this.context, R.layout.layout_images_carousel_parent_new, viewGroup, false, "{\n                Layout…ent, false)\n            }") : StringResolver.inflate(this.context, R.layout.single_item_miniapp_listing, viewGroup, false, "{\n                Layout…ent, false)\n            }"));
    }

    /**
     * Fills a recent (type 0) or plain (type 1) row. It picks the matching model, decides on the
     * category header, loads the icon, sets badge, text and overlay visibility, and attaches click
     * listeners. Every visibility is set explicitly in both directions so that recycled rows do
     * not carry over state, except viewChangeImage, which is only ever hidden here.
     */
    public final void bindMiniAppItem(MiniAppViewHolder2 miniAppViewHolder, int i, MiniAppWrapModel miniAppWrapModel) {
        Intrinsics.checkNotNullParameter(miniAppViewHolder, "holder");
        Intrinsics.checkNotNullParameter(miniAppWrapModel, "miniAppWrapModel");
        // This fresh instance is always replaced by one of the two branches below.
        MiniAppModel miniAppModel = new MiniAppModel();
        if (getItemViewType(i) == 0) {
            // Recent rows read getRecentDaldeNix and plain rows read getMiniAppModel. Each check
            // throws if the model for that type is missing.
            miniAppModel = miniAppWrapModel.getRecentDaldeNix();
            Intrinsics.checkNotNull(miniAppModel);
        } else {
            miniAppModel = miniAppWrapModel.getMiniAppModel();
            Intrinsics.checkNotNull(miniAppModel);
        }

        // The category header shows only on the first item of each category
        boolean z = false;
        if (i == 0) {
            z = true;
        } else {
            List<MiniAppWrapModel> list = this.daldeNix;
            OneAppCategoryModel categoryModel = list.get(i - 1).getCategoryModel();
            Long valueOf = null;
            // Ids are compared as boxed Longs, so two neighbouring rows with no category both give
            // null and count as the same category. For example, ids 5, 5, 7 at positions 0, 1 and
            // 2 show headers at positions 0 and 2 only.
            Long valueOf2 = categoryModel == null ? null : Long.valueOf(categoryModel.getId());
            OneAppCategoryModel categoryModel2 = list.get(i).getCategoryModel();
            if (categoryModel2 != null) {
                valueOf = Long.valueOf(categoryModel2.getId());
            }
            if (!Intrinsics.areEqual(valueOf2, valueOf)) {
                z = true;
            }
        }
        ImageView imageView = miniAppViewHolder.viewChangeImage;
        TextView textView = miniAppViewHolder.categoryOrTitleText;
        // Header rows set only the text, bold face and visibility; viewChangeImage is not made
        // visible here, so it stays as the layout or an earlier bind left it.
        if (z) {
            if (textView != null) {
                OneAppCategoryModel categoryModel3 = miniAppWrapModel.getCategoryModel();
                textView.setText(categoryModel3 != null ? categoryModel3.getName() : null);
            }
            if (textView != null) {
                FontManager.getInstance().getClass();
                textView.setTypeface(FontManager.getBoldTypeface(this.context));
            }
            if (textView != null) {
                textView.setVisibility(View.VISIBLE);
            }
        } else {
            if (textView != null) {
                textView.setVisibility(View.GONE);
            }
            if (imageView != null) {
                imageView.setVisibility(View.GONE);
            }
        }
        // If a cached icon file exists for the icon URL, it is loaded from disk through Glide with
        // a rounded-corner placeholder; otherwise the URL is handed to AppUtils to load with
        // rounded corners.
        File iconCacheFile = AppUtils.getIconCacheFile(this.context, miniAppModel.getIconImageURL());
        boolean exists = iconCacheFile.exists();
        ImageView iconView = miniAppViewHolder.iconImage;
        if (exists) {
            RequestBuilder<Drawable> requestBuilder = Glide.with(this.context).load(iconCacheFile.getAbsolutePath()).apply(new RequestOptions().placeholder(R.drawable.placeholder_img_rounded_corner));
            // Throws if the layout has no icon view, but only on the cached-file path.
            Intrinsics.checkNotNull(iconView);
            requestBuilder.into(iconView);
        } else {
            AppUtils.loadImageWithRoundedCorners(this.context, iconView, miniAppModel.getIconImageURL());
        }
        View view = miniAppViewHolder.newText;
        if (view != null) {
            view.setVisibility(miniAppModel.isNew() ? View.VISIBLE : View.GONE);
        }
        boolean isEmpty = TextUtils.isEmpty(miniAppModel.getPackageName());
        View adLabel = miniAppViewHolder.adText;
        View dotView = miniAppViewHolder.dotView;
        // The dot shows when either a package name or a browser URL is present and is hidden when
        // both are empty. The ad label ends up hidden in both branches.
        if (isEmpty && TextUtils.isEmpty(miniAppModel.getBrowserUrl())) {
            if (dotView != null) {
                dotView.setVisibility(View.GONE);
            }
            if (adLabel != null) {
                adLabel.setVisibility(View.GONE);
            }
        } else {
            if (dotView != null) {
                dotView.setVisibility(View.VISIBLE);
            }
            if (adLabel != null) {
                adLabel.setVisibility(View.GONE);
            }
        }
        boolean isEmpty2 = TextUtils.isEmpty(miniAppModel.getDisplayName());
        TextView appNameView = miniAppViewHolder.appNameText;
        if (!isEmpty2) {
            // The display name may contain HTML and is parsed in legacy mode. An empty name clears
            // the text so that a recycled row does not keep an old name.
            Spanned fromHtml = Html.fromHtml(miniAppModel.getDisplayName(), Html.FROM_HTML_MODE_LEGACY);
            Intrinsics.checkNotNullExpressionValue(fromHtml, "{\n                    Ht\u2026LEGACY)\n                }");
            if (appNameView != null) {
                appNameView.setText(fromHtml);
            }
            if (appNameView != null) {
                FontManager instance = FontManager.getInstance();
                instance.getClass();
                appNameView.setTypeface(FontManager.getMediumTypeface(this.context));
            }
        } else if (appNameView != null) {
            appNameView.setText("");
        }
        // A non-empty description is shown trimmed, which removes the surrounding whitespace and
        // line breaks that Html.fromHtml can leave from block tags. An empty description is
        // cleared and hidden.
        boolean isEmpty3 = TextUtils.isEmpty(miniAppModel.getDescription());
        TextView descriptionView = miniAppViewHolder.miniAppDescription;
        if (!isEmpty3) {
            if (descriptionView != null) {
                descriptionView.setVisibility(View.VISIBLE);
            }
            Spanned fromHtml2 = Html.fromHtml(miniAppModel.getDescription(), Html.FROM_HTML_MODE_LEGACY);
            Intrinsics.checkNotNullExpressionValue(fromHtml2, "{\n                    Ht\u2026LEGACY)\n                }");
            if (descriptionView != null) {
                descriptionView.setText(StringsKt.trim((CharSequence) fromHtml2));
            }
            if (descriptionView != null) {
                FontManager.getInstance().getClass();
                descriptionView.setTypeface(FontManager.getBoldTypeface(this.context));
            }
        } else {
            if (descriptionView != null) {
                descriptionView.setText("");
            }
            if (descriptionView != null) {
                ViewUtils.hide(descriptionView);
            }
        }
        boolean isComingSoon = miniAppModel.isComingSoon();
        View overlay = miniAppViewHolder.overlayComingSoon;
        if (isComingSoon) {
            if (overlay != null) {
                overlay.setVisibility(View.VISIBLE);
            }
        } else if (overlay != null) {
            overlay.setVisibility(View.GONE);
        }
        View parentLayout = miniAppViewHolder.parentLayout;
        if (parentLayout != null) {
            // Both listeners get this adapter, the position and the wrapper; the last argument, 0
            // for the whole row and 1 for the info icon, tells the two apart.
            parentLayout.setOnClickListener(new MiniAppItemClickListener2(this, i, miniAppWrapModel, 0));
        }
        View infoImage = miniAppViewHolder.infoImage;
        if (infoImage != null) {
            infoImage.setOnClickListener(new MiniAppItemClickListener2(this, i, miniAppWrapModel, 1));
        }
        if (overlay != null) {
            // Giving the coming-soon overlay its own listener makes it consume taps, so they do
            // not reach the row listener underneath.
            overlay.setOnClickListener(new chat.ui.adapters.ActionClickListener(8));
        }
        if (imageView != null) {
            imageView.setOnClickListener(new ClickHandler(this, 7));
        }
    }
}
