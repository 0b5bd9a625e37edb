/*
 * Lists the home data's trending games, one row per entry, with null entries shown as shimmer
 * placeholders. getItemViewType gives 2 for a game and 1 for a null slot. onCreateViewHolder
 * either inflates the game layout, checks its five child views and wraps them in a
 * RetryLayoutBinding2 inside a FieldBindingHolder, or wraps a shimmer grid item in a
 * ViewBindingHolder. onBindViewHolder fills only FieldBindingHolder rows: the icon, the typefaces,
 * the game name and the tap action.
 */
package app.home;


import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import fonts.FontManager;
import app.ui.binding.RetryLayoutBinding2;
import app.ui.binding.ShimmerItemBinding;

import com.balysv.materialripple.MaterialRippleLayout;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.money91.R;
import com.elrevik.common.custom_views.TextViewLocalized;
import com.elrevik.common.models.app_home.AppHomeDTO;
import com.elrevik.common.models.app_home.TrendingGame;

import org.jalnefen.inputmethod.payboard.utils.AppUtils;

public final class TrendingGamesAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final AppHomeDTO homeData;

    public TrendingGamesAdapter(Context context, AppHomeDTO homeData) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.homeData = homeData;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        BaseBindingViewHolder holder = (BaseBindingViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Shimmer rows are not FieldBindingHolder instances and are left as inflated.
        if (holder instanceof FieldBindingHolder) {
            FieldBindingHolder gameHolder = (FieldBindingHolder) holder;
            Context context = this.context;
            Intrinsics.checkNotNullParameter(context, "context");
            AppHomeDTO homeData = this.homeData;
            Intrinsics.checkNotNullParameter(homeData, "appHomeDTO");

            try {
                // The game is read by the holder's absolute adapter position, not by the position
                // argument. Any exception while reading or binding is caught and printed, so the
                // row may stay partly bound instead of the app crashing.
                TrendingGame trendingGame = homeData.getTrendingGames().get(gameHolder.getAbsoluteAdapterPosition());
                if (trendingGame == null) {
                    return;
                } else {
                    String imageUrl = trendingGame.getIconImageUrl();
                    RetryLayoutBinding2 binding = gameHolder.binding;
                    // A non-empty icon URL loads through Glide with the placeholder shown
                    // meanwhile. Otherwise the placeholder is set directly, so a recycled row
                    // drops its old icon.
                    if (!TextUtils.isEmpty(imageUrl)) {
                        Glide.with(context).load(trendingGame.getIconImageUrl())
                                .apply((new RequestOptions()).placeholder(R.drawable.placeholder_img))
                                .into((ImageView) binding.iconView);
                    } else {
                        ((ImageView) binding.iconView).setImageResource(R.drawable.placeholder_img);
                    }

                    // Both text views in the binding get FontManager's medium typeface for this
                    // context before the game name is set.
                    TextView titleView = (TextViewLocalized) binding.extraView;
                    FontManager.getInstance().getClass();
                    titleView.setTypeface(FontManager.getMediumTypeface(context));
                    TextView extraView = (TextViewLocalized) binding.messageView;
                    FontManager.getInstance().getClass();
                    extraView.setTypeface(FontManager.getMediumTypeface(context));

                    ((TextViewLocalized) binding.extraView).setText(trendingGame.getName());

                    // The tap action goes on the binding's buttonPrimary ripple layout. It
                    // combines the home data's type, click URL and data map with the game's own
                    // mini-app model and event name.
                    AppUtils.openHomeActionDefault(context, (MaterialRippleLayout) binding.buttonPrimary, homeData.getType(), homeData.getClickUrl(), homeData.getDataMap(), trendingGame.getMiniAppModel(), trendingGame.getEventName());
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }

        }
    }
    @Override
    public final int getItemCount() {
        // One row per entry, null entries included. homeData and its trending list must both be
        // non-null.
        return this.homeData.getTrendingGames().size();
    }
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater inflater;
        Context context = this.context;
        RecyclerView.ViewHolder result;
        // Type 2 inflates the game layout and checks each required child in order. missingId
        // tracks the child being checked, so the error names the first one absent. For example, if
        // ivGameImage exists but parent does not, the message names parent.
        if (viewType == 2) {
            inflater = LayoutInflater.from(context);
            View view = (inflater).inflate(R.layout.home_earn_crypto_games, parent, false);
            int missingId = R.id.ivGameImage;
            ImageView gameImage = (ImageView) ViewBindings.findChildViewById(view, R.id.ivGameImage);
            if (gameImage != null) {
                missingId = R.id.parent;
                MaterialRippleLayout rippleLayout = (MaterialRippleLayout) ViewBindings.findChildViewById(view, R.id.parent);
                if (rippleLayout != null) {
                    missingId = R.id.rl;
                    RelativeLayout container = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.rl);
                    if (container != null) {
                        missingId = R.id.tvGameName;
                        TextViewLocalized tvGameName = (TextViewLocalized) ViewBindings.findChildViewById(view, R.id.tvGameName);
                        if (tvGameName != null) {
                            missingId = R.id.tvPlay;
                            TextViewLocalized tvPlay = (TextViewLocalized) ViewBindings.findChildViewById(view, R.id.tvPlay);
                            if (tvPlay != null) {
                                ConstraintLayout root = (ConstraintLayout) view;
                                result = new FieldBindingHolder(new RetryLayoutBinding2(root, gameImage, rippleLayout, container, tvGameName, tvPlay));
                                return result;
                            }
                        }
                    }
                }
            }

            // Reached only when a required child is missing. The message carries that id's full
            // resource name.
            throw new NullPointerException("Missing required view with ID: ".concat((view.getResources()).getResourceName(missingId)));
        } else if (viewType == 1) {
            // Type 1 and any other value get the same shimmer grid item.
            inflater = LayoutInflater.from(context);
            result = new ViewBindingHolder(ShimmerItemBinding.inflateGridItem(inflater, parent));
            return result;
        } else {
            inflater = LayoutInflater.from(context);
            result = new ViewBindingHolder(ShimmerItemBinding.inflateGridItem(inflater, parent));
            return result;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // A null trending-game entry maps to type 1 (shimmer); any other entry maps to 2.
        return this.homeData.getTrendingGames().get(position) == null ? 1 : 2;
    }
}
