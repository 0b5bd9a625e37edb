/*
 * Shows the home screen's spend-rewards entries as cards in a RecyclerView, with one row per item
 * of appHomeDTO.getSpendRewards(). A non-null item gets view type 2 and a card held in a
 * RetryLayoutBinding2; a null item gets type 1 and a shimmer placeholder. onBindViewHolder colours
 * each card by its position, loads the icon, sets the name and the HTML description, and puts a
 * MiniAppClickListener on the ripple layout. The list is read on every call, so it must be
 * non-null, and RecyclerView must be notified whenever its size changes.
 */
package app.home;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import kotlin.jvm.internal.Intrinsics;
import fonts.FontManager;
import app.ui.binding.RetryLayoutBinding2;
import app.ui.binding.ShimmerItemBinding2;

import com.balysv.materialripple.MaterialRippleLayout;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.money91.R;
import com.elrevik.common.custom_views.TextViewLocalized;
import com.elrevik.common.models.MiniAppModel;
import com.elrevik.common.models.app_home.AppHomeDTO;

public final class SpendRewardsAdapter
        extends RecyclerView.Adapter {

    /**
     * getSpendRewards() must return a non-null list, since no method here checks it.
     */
    public final AppHomeDTO appHomeDTO;
    public final Context context;


    public SpendRewardsAdapter(Context context, AppHomeDTO appHomeDTO) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.appHomeDTO = appHomeDTO;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        Context context = this.context;
        // Type 2 inflates the card layout and checks each required child in turn. checkedId tracks the
        // last ID looked up, so the exception names the first child that is missing.
        if (viewType == 2) {
            View view = LayoutInflater.from(context)
                    .inflate(R.layout.home_spend_rewards_get_discounts, parent, false);
            int checkedId = R.id.backgroundColor;
            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.backgroundColor);
            if (constraintLayout != null) {
                checkedId = R.id.cardClickSpendReward;
                MaterialRippleLayout materialRippleLayout = (MaterialRippleLayout) ViewBindings.findChildViewById(view, R.id.cardClickSpendReward);
                if (materialRippleLayout != null) {
                    checkedId = R.id.ivRewards;
                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.ivRewards);
                    if (imageView != null) {
                        checkedId = R.id.tvDaldeNixDescription;
                        TextViewLocalized textViewLocalized = (TextViewLocalized) ViewBindings.findChildViewById(view, R.id.tvDaldeNixDescription);
                        if (textViewLocalized != null) {
                            checkedId = R.id.tvDaldeNixName;
                            TextViewLocalized textViewLocalized2 = (TextViewLocalized) ViewBindings.findChildViewById(view, R.id.tvDaldeNixName);
                            if (textViewLocalized2 != null) {
                                // RetryLayoutBinding2 is reused for this layout. The root goes in
                                // first, then backgroundColor, cardClickSpendReward, ivRewards,
                                // tvDaldeNixDescription and tvDaldeNixName, and onBindViewHolder
                                // reads them back under their binding field names.
                                return new ExploreBindingHolder(new RetryLayoutBinding2((ConstraintLayout) view, constraintLayout, materialRippleLayout, imageView, textViewLocalized, textViewLocalized2));
                            }
                        }
                    }
                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(checkedId)));
        } else if (viewType == 1) {
            // Type 1 and any other type get a shimmer row, which onBindViewHolder leaves
            // untouched.
            return  new BrandBindingHolder(ShimmerItemBinding2.inflateRewardsShimmer(LayoutInflater.from(context), parent));
        } else {
            return  new BrandBindingHolder(ShimmerItemBinding2.inflateRewardsShimmer(LayoutInflater.from(context), parent));
        }
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        ExploreBindingHolder exploreBindingHolder;
        if (holder instanceof ExploreBindingHolder) {
            exploreBindingHolder = (ExploreBindingHolder) holder;
        } else {
            // Shimmer rows carry no data to bind.
            return;
        }
        // The item is fetched outside the try, so a position past the end of the list throws out
        // of this method instead of being logged below.
        Object obj = appHomeDTO.getSpendRewards().get(position);
        Intrinsics.checkNotNullExpressionValue(obj, "appHomeDTO.spendRewards[position]");
        MiniAppModel miniAppModel = (MiniAppModel) obj;
        Context context = this.context;
        Intrinsics.checkNotNullParameter(context, "context");
        try {
            // The background is chosen by getAbsoluteAdapterPosition, not by the position
            // argument. Positions 0 to 4 each get their own pale colour, and every later position
            // reuses the orange of position 0; for example, position 2 is blue and position 7 is
            // orange.
            int absoluteAdapterPosition = exploreBindingHolder.getAbsoluteAdapterPosition();
            RetryLayoutBinding2 retryLayoutBinding2 = exploreBindingHolder.binding;
            if (absoluteAdapterPosition == 0) {
                ((ConstraintLayout) retryLayoutBinding2.buttonPrimary).setBackgroundColor(context.getResources().getColor(R.color.orange_FFF4EA));
            } else if (absoluteAdapterPosition == 1) {
                ((ConstraintLayout) retryLayoutBinding2.buttonPrimary).setBackgroundColor(context.getResources().getColor(R.color.purple_F5EEFF));
            } else if (absoluteAdapterPosition == 2) {
                ((ConstraintLayout) retryLayoutBinding2.buttonPrimary).setBackgroundColor(context.getResources().getColor(R.color.blue_DCF7FB));
            } else if (absoluteAdapterPosition == 3) {
                ((ConstraintLayout) retryLayoutBinding2.buttonPrimary).setBackgroundColor(context.getResources().getColor(R.color.red_FFC6C6));
            } else if (absoluteAdapterPosition == 4) {
                ((ConstraintLayout) retryLayoutBinding2.buttonPrimary).setBackgroundColor(context.getResources().getColor(R.color.green_E8FFC6));
            } else {
                ((ConstraintLayout) retryLayoutBinding2.buttonPrimary).setBackgroundColor(context.getResources().getColor(R.color.orange_FFF4EA));
            }
            // A missing URL sets the placeholder directly; otherwise Glide shows the same
            // placeholder until the image has loaded.
            ImageView imageView = (ImageView) retryLayoutBinding2.iconView;
            if (!TextUtils.isEmpty(miniAppModel.getIconImageURL())) {
                Glide.with(context)
                        .load(miniAppModel.getIconImageURL())
                        .apply(new RequestOptions().placeholder(R.drawable.placeholder_img))
                        .into(imageView);
            } else {
                imageView.setImageResource(R.drawable.placeholder_img);
            }
            TextViewLocalized textViewLocalized = (TextViewLocalized) retryLayoutBinding2.messageView;
            // getClass() only evaluates getInstance() and discards the result; each typeface comes
            // from a static getter.
            FontManager.getInstance().getClass();
            textViewLocalized.setTypeface(FontManager.getMediumTypeface(context));
            // messageView gets the display name in the medium typeface, and extraView gets the
            // description parsed as HTML with flag 0 (FROM_HTML_MODE_LEGACY); the ripple layout
            // then gets a click listener for this model.
            TextViewLocalized textViewLocalized2 = (TextViewLocalized) retryLayoutBinding2.extraView;
            FontManager.getInstance().getClass();
            textViewLocalized2.setTypeface(FontManager.getDescriptionTypeface(context));
            ((TextViewLocalized) retryLayoutBinding2.messageView).setText(miniAppModel.getDisplayName());
            ((TextViewLocalized) retryLayoutBinding2.extraView).setText(Html.fromHtml(miniAppModel.getDescription(), 0));
            ((MaterialRippleLayout) retryLayoutBinding2.buttonSecondary).setOnClickListener(new MiniAppClickListener(context, miniAppModel, 0));
        } catch (Exception e) {
            // Failures after the item fetch are only logged, and the row keeps whatever was set
            // before the failing step.
            e.printStackTrace();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Null entries become shimmer rows and are never filled.
        if (appHomeDTO.getSpendRewards().get(position) != null) {
            return 2;
        } else {
            return 1;
        }
    }
    @Override
    public int getItemCount() {
        // Null entries are counted too, because each still takes a shimmer row.
        return appHomeDTO.getSpendRewards().size();
    }
}
