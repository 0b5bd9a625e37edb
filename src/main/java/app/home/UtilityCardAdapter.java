/*
 * Shows the home screen's utility cards from appHomeDTO.getUtilityCardAsync() in a RecyclerView,
 * and also opens a full-screen dialog with network counts. A non-null entry gets view type 2 and a
 * UtilityCardViewHolder over the card layout; a null entry gets type 1 and a shimmer holder whose
 * view fields stay null. onBindViewHolder fills type-2 rows with icon and name, and gives a
 * DispatchingClickListener the model, this adapter and the holder. showNetworkStateDialog builds
 * its dialog on this adapter's context, sets the close and see-more clicks, and fills in the
 * counts when the model has data.
 */
package app.home;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;
import fonts.FontManager;

import com.money91.R;
import com.elrevik.common.models.MiniAppModel;
import com.elrevik.common.models.app_home.AppHomeDTO;
import com.elrevik.common.models.app_home.NetworkStateResponseModel;

import io.persona3.android.pms.ads.DispatchingClickListener;

import org.jalnefen.inputmethod.payboard.ui.dashboard.ViewUtils;
import org.jalnefen.inputmethod.payboard.utils.AppUtils;

public final class UtilityCardAdapter
        extends RecyclerView.Adapter<UtilityCardViewHolder> {
    /**
     * getUtilityCardAsync() must return a non-null list, because no method here checks it.
     */
    public final AppHomeDTO appHomeDTO;
    /**
     * Used for image loading and for the dialog; view inflation uses the parent's context instead.
     */
    public final Context context;

    public UtilityCardAdapter(Context context, AppHomeDTO appHomeDTO) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.appHomeDTO = appHomeDTO;
    }

    @Override
    public UtilityCardViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Type 2 inflates the card, and the holder looks up its views. Type 1 and any other type
        // inflate the shimmer and pass 1, so the holder skips the lookups.
        if (i == 2) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.utility_card_async_single, parent, false);
            Intrinsics.checkNotNullExpressionValue(view, "from(parent.context)\n   …nc_single, parent, false)");
            return new UtilityCardViewHolder(2, view);
        } else if (i == 1) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.single_row_home_m91_apps_shimmer, parent, false);
            Intrinsics.checkNotNullExpressionValue(view, "from(parent.context)\n   …s_shimmer, parent, false)");
            return new UtilityCardViewHolder(1, view);
        } else {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.single_row_home_m91_apps_shimmer, parent, false);
            Intrinsics.checkNotNullExpressionValue(view, "from(parent.context)\n   …s_shimmer, parent, false)");
            return new UtilityCardViewHolder(1, view);
        }
    }


    @Override
    public void onBindViewHolder(UtilityCardViewHolder holder, int position) {
        UtilityCardViewHolder utilityCardViewHolder = holder;
        Intrinsics.checkNotNullParameter(utilityCardViewHolder, "holder");
        // The entry is fetched before any check, so a position outside the list throws here.
        MiniAppModel miniAppModel = this.appHomeDTO.getUtilityCardAsync().get(position);
        // A null entry sits on a shimmer holder whose fields are null; skipping it keeps the code
        // below from reaching the uninitialized-property throws.
        if (miniAppModel != null && position <= this.appHomeDTO.getUtilityCardAsync().size()) {
            Context context = this.context;
            // Only a null URL falls back to the placeholder. An empty string still goes to
            // loadImage, unlike the name check below, which uses isEmpty.
            if (miniAppModel.getIconImageURL() != null) {
                ImageView imageView = utilityCardViewHolder.imageView;
                // Each field check throws UninitializedPropertyAccessException, naming the field,
                // if the holder was built for the shimmer layout.
                if (imageView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("imageView");
                    throw null;
                }
                ViewUtils.loadImage(context, imageView, miniAppModel.getIconImageURL());
            } else {
                ImageView imageView = utilityCardViewHolder.imageView;
                if (imageView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("imageView");
                    throw null;
                }
                ViewUtils.loadImageResource(imageView, R.drawable.placeholder_img, context);
            }
            if (!TextUtils.isEmpty(miniAppModel.getName())) {
                TextView textView = utilityCardViewHolder.textView;
                if (textView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("textView");
                    throw null;
                }
                textView.setText(miniAppModel.getName());
                // The typeface is set again on every bind; getClass() only evaluates getInstance()
                // and discards the result.
                FontManager instance = FontManager.getInstance();
                Context context2 = textView.getContext();
                instance.getClass();
                textView.setTypeface(FontManager.getBodyTypeface(context2));
            } else {
                TextView textView = utilityCardViewHolder.textView;
                if (textView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("textView");
                    throw null;
                }
                // Clearing the text matters because a recycled holder may still show another
                // card's name.
                textView.setText("");
            }
            View view = utilityCardViewHolder.parentContainer;
            if (view != null) {
                // A new listener is built on every bind, so a recycled row gets the current model
                // and holder.
                view.setOnClickListener(new DispatchingClickListener(miniAppModel, this, 6, utilityCardViewHolder));
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("parentContainer");
                throw null;
            }
        }
    }

    /**
     * Builds and shows the network dialog on the main thread. The model may be null, in which case
     * the count views keep their layout text.
     */
    public final void showNetworkStateDialog(NetworkStateResponseModel networkStateResponseModel) {
        Context context = this.context;
        // Returns without building a dialog when AppUtils.isActivityAlive reports false for this
        // context.
        if (!AppUtils.isActivityAlive(context)) {
            return;
        }
        final Dialog dialog = new Dialog(context, R.style.FullScreenDialogSlideAnimBlack);
        // Feature 1 is Window.FEATURE_NO_TITLE, which must be requested before setContentView.
        dialog.requestWindowFeature(1);
        dialog.setContentView(R.layout.home_layout_referral_network_with_airdrops_new);
        Window window = dialog.getWindow();
        if (window != null) {
            // A transparent window background lets the layout's own shape show at its edges.
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
        // Each lookup check throws if the dialog layout lacks the ID, so all seven views must
        // exist in it.
        View findViewById = dialog.findViewById(R.id.activeCount);
        Intrinsics.checkNotNullExpressionValue(findViewById, "dialog.findViewById(R.id.activeCount)");
        TextView activeCountText = (TextView) findViewById;
        View findViewById2 = dialog.findViewById(R.id.txtAirDrops);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "dialog.findViewById(R.id.txtAirDrops)");
        final TextView airDropsText = (TextView) findViewById2;
        View findViewById3 = dialog.findViewById(R.id.tv_see_more);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "dialog.findViewById(R.id.tv_see_more)");
        final TextView seeMoreText = (TextView) findViewById3;
        View findViewById4 = dialog.findViewById(R.id.tv_air_drop);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "dialog.findViewById(R.id.tv_air_drop)");
        TextView airDropLabel = (TextView) findViewById4;
        View findViewById5 = dialog.findViewById(R.id.tv_referral);
        Intrinsics.checkNotNullExpressionValue(findViewById5, "dialog.findViewById(R.id.tv_referral)");
        TextView referralLabel = (TextView) findViewById5;
        View findViewById6 = dialog.findViewById(R.id.txtDailyReferralToken);
        Intrinsics.checkNotNullExpressionValue(findViewById6, "dialog.findViewById(R.id.txtDailyReferralToken)");
        TextView dailyReferralTokenText = (TextView) findViewById6;
        View findViewById7 = dialog.findViewById(R.id.iv_cross);
        Intrinsics.checkNotNullExpressionValue(findViewById7, "dialog.findViewById(R.id.iv_cross)");
        ImageView closeIcon = (ImageView) findViewById7;
        FontManager.getInstance().getClass();
        activeCountText.setTypeface(FontManager.getCountTypeface(context));
        FontManager.getInstance().getClass();
        airDropsText.setTypeface(FontManager.getCountTypeface(context));
        FontManager.getInstance().getClass();
        airDropLabel.setTypeface(FontManager.getLabelTypeface(context));
        FontManager.getInstance().getClass();
        referralLabel.setTypeface(FontManager.getLabelTypeface(context));
        FontManager.getInstance().getClass();
        dailyReferralTokenText.setTypeface(FontManager.getBodyTypeface(context));
        FontManager.getInstance().getClass();
        seeMoreText.setTypeface(FontManager.getBodyTypeface(context));
        // Both listeners receive this adapter and the dialog; the see-more listener also receives
        // the model, which may be null.
        closeIcon.setOnClickListener(new ActionClickListener(0, this, dialog));
        seeMoreText.setOnClickListener(new DispatchingClickListener(networkStateResponseModel, this, 7, dialog));
        if (networkStateResponseModel != null) {
            try {
                // The counts are written with String.valueOf; for example, 1200 active users shows
                // as "1200". A failure while reading them is only logged, and the dialog still
                // opens.
                if (networkStateResponseModel.getData() != null) {
                    activeCountText.setText(String.valueOf(networkStateResponseModel.getData().getTotalActiveUsers()));
                    airDropsText.setText(String.valueOf(networkStateResponseModel.getData().getRoviAirDropBalance()));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        dialog.show();
    }

    @Override
    public int getItemViewType(int position) {
        // Null entries become shimmer rows.
        Object utilityCardResult = this.appHomeDTO.getUtilityCardAsync().get(position);
        if (utilityCardResult != null) {
            return 2;
        } else {
            return 1;
        }
    }
    @Override
    public int getItemCount() {
        // Null entries are counted, because each still takes a shimmer row.
        return this.appHomeDTO.getUtilityCardAsync().size();
    }
}
