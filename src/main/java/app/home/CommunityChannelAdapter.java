/*
 * Shows the channel list of an AppHomeDTO as rows. getItemViewType maps a null entry to 1 and a
 * non-null one to 2, or to 3 when withoutBackground is set. onCreateViewHolder inflates the
 * matching layout, builds a ChipRippleBinding by looking up its child views by id, and returns a
 * ProductHolderWrapper for 2, a ShopItemWrapper for 3, or a shimmer FragmentClickListener
 * otherwise. onBindViewHolder then loads the icon or placeholder, sets the channel name, and
 * attaches a TelegramChannelClickListener to the ripple layout.
 */
package app.home;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.balysv.materialripple.MaterialRippleLayout;
import com.money91.R;
import com.elrevik.common.custom_views.TextViewLocalized;
import com.elrevik.common.models.app_home.AppHomeDTO;
import com.elrevik.common.models.app_home.TelegramChannelDTO;

import kotlin.jvm.internal.Intrinsics;
import app.ui.binding.ChipRippleBinding;
import app.ui.binding.LayoutVariantsBinding;
import fonts.FontManager;
import org.jalnefen.inputmethod.payboard.ui.dashboard.ViewUtils;

public final class CommunityChannelAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Read on every call and not copied; its channel list supplies the count, the types and the
     * row data.
     */
    public final AppHomeDTO appHomeDTO;
    public final Context context;
    /**
     * Picks the layout for non-null entries: true gives type 3, false type 2.
     */
    public final boolean withoutBackground;

    public CommunityChannelAdapter(final Context context, AppHomeDTO appHomeDTO, boolean withoutBackground) {
        super();
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.appHomeDTO = appHomeDTO;
        this.withoutBackground = withoutBackground;
    }

    @Override
    public int getItemViewType(int i) {
        // A null entry maps to 1, the shimmer row; e.g. with withoutBackground false, the list [A,
        // null] gives types 2 and 1.
        if (this.appHomeDTO.getTelegramChannelDTOList().get(i) == null) {
            return 1;
        }

        if (withoutBackground == true) return 3;

        return 2;
    }

    /**
     * Binds by holder class rather than view type, so shimmer holders match neither branch and
     * stay as inflated. The entry is fetched with getAbsoluteAdapterPosition, not the position
     * argument, and any exception while binding is printed and swallowed, leaving that row partly
     * filled.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Context context = this.context;
        AppHomeDTO appHomeDTO = this.appHomeDTO;

        if (holder instanceof ProductHolderWrapper) {
            ProductHolderWrapper wrapper = (ProductHolderWrapper) holder;
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(appHomeDTO, "appHomeDTO");

            try {
                TelegramChannelDTO dto = appHomeDTO.getTelegramChannelDTOList().get(wrapper.getAbsoluteAdapterPosition());
                if (dto != null) {
                    // A missing icon URL sets the placeholder, so a recycled row does not keep the
                    // previous channel's icon.
                    if (!TextUtils.isEmpty(dto.getGroupIcon())) {
                        ImageView imageView = wrapper.model.iconView;
                        Intrinsics.checkNotNullExpressionValue(imageView, "binding.ivCommunity");
                        ViewUtils.loadImage(context, imageView, dto.getGroupIcon());
                    } else {
                        wrapper.model.iconView.setImageResource(R.drawable.placeholder_img);
                    }

                    TextView textView = wrapper.model.labelView;
                    // Only the background row sets the FontManager typeface; the
                    // without-background row keeps whatever typeface its label already has.
                    FontManager.getInstance();
                    textView.setTypeface(FontManager.getTypeface(context));
                    textView.setText(dto.getGroupName());

                    // The background row passes 1 as the listener's last argument, and the
                    // without-background row passes 0.
                    TelegramChannelClickListener listener = new TelegramChannelClickListener(context, dto, 1);
                    wrapper.model.rippleLayout.setOnClickListener(listener);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (holder instanceof ShopItemWrapper) {
            ShopItemWrapper wrapper = (ShopItemWrapper) holder;
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(appHomeDTO, "appHomeDTO");

            try {
                TelegramChannelDTO dto = appHomeDTO.getTelegramChannelDTOList().get(wrapper.getAbsoluteAdapterPosition());
                if (dto != null) {
                    if (!TextUtils.isEmpty(dto.getGroupIcon())) {
                        ImageView imageView = wrapper.model.iconView;
                        Intrinsics.checkNotNullExpressionValue(imageView, "binding.ivCommunity");
                        ViewUtils.loadImage(context, imageView, dto.getGroupIcon());
                    } else {
                        wrapper.model.iconView.setImageResource(R.drawable.placeholder_img);
                    }
                    wrapper.model.labelView.setText(dto.getGroupName());

                    TelegramChannelClickListener listener = new TelegramChannelClickListener(context, dto, 0);
                    wrapper.model.rippleLayout.setOnClickListener(listener);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        Context context = this.context;

        // The binding is built by hand: required children are looked up in order and i holds the
        // id of the lookup in progress. The thrown message therefore names the first missing view,
        // e.g. a layout without ivCommunity reports that id's resource name.
        if (viewType == 2) {
            View layout =
                    LayoutInflater.from(context).inflate(R.layout.home_community_row, parent, false);
            int i = R.id.cardTelegram;
            MaterialRippleLayout cardTelegram = ViewBindings.findChildViewById(layout, i);
            if (cardTelegram != null) {
                // constraintBg must exist for the row to be accepted, although the binding does
                // not receive it.
                i = R.id.constraintBg;
                ConstraintLayout bgConstraint = ViewBindings.findChildViewById(layout, i);
                if (bgConstraint != null) {
                    i = R.id.ivCommunity;
                    ImageView communityImage = ViewBindings.findChildViewById(layout, i);
                    if (communityImage != null) {
                        i = R.id.tvCommunityName;
                        TextViewLocalized communityName = ViewBindings.findChildViewById(layout, i);
                        if (communityName != null) {
                            // The last argument is 0 here and 1 for the without-background row.
                            ChipRippleBinding binding = new ChipRippleBinding((ConstraintLayout) layout, cardTelegram, communityImage, communityName, 0);
                            return new ProductHolderWrapper(binding);
                        }
                    }
                }
            }
            String i2 = "Missing required view with ID: ";
            throw new NullPointerException(i2.concat(layout.getResources().getResourceName(i)));
        } else {

            if (viewType == 3) {
                View layout =
                        LayoutInflater.from(context).inflate(R.layout.home_community_row_without_bg, parent, false);
                int i = R.id.cardTelegram;
                MaterialRippleLayout cardTelegram = ViewBindings.findChildViewById(layout, i);
                if (cardTelegram != null) {
                    i = R.id.constraintBg;
                    ConstraintLayout bgConstraint = ViewBindings.findChildViewById(layout, i);
                    if (bgConstraint != null) {
                        i = R.id.ivCommunity;
                        ImageView communityImage = ViewBindings.findChildViewById(layout, i);
                        if (communityImage != null) {
                            i = R.id.tvCommunityName;
                            TextViewLocalized communityName = ViewBindings.findChildViewById(layout, i);
                            if (communityName != null) {
                                ChipRippleBinding binding = new ChipRippleBinding((ConstraintLayout) layout, cardTelegram, communityImage, communityName, 1);
                                return new ShopItemWrapper(binding);
                            }
                        }
                    }
                }
                String i2 = "Missing required view with ID: ";
                throw new NullPointerException(i2.concat(layout.getResources().getResourceName(i)));
            } else {
                // Every other view type, which getItemViewType produces only for null entries,
                // gets the shimmer binding.
                LayoutVariantsBinding binding = LayoutVariantsBinding.inflateShimmer(LayoutInflater.from(context), parent);
                return new FragmentClickListener(binding);
            }
        }
    }

    @Override
    public int getItemCount() {
        // Null entries are counted too and appear as shimmer rows.
        return appHomeDTO.getTelegramChannelDTOList().size();
    }
}
