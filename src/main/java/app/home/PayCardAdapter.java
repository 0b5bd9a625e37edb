/*
 * Shows a pay card's mini-app list in a RecyclerView, with one row per entry of
 * payCard.getPayCardAsync(). getItemViewType returns 2 for a non-null entry and 1 for a null one.
 * onCreateViewHolder turns type 2 into a PayCardViewHolder and every other type into a shimmer
 * PlaceholderViewHolder. onBindViewHolder fills only PayCardViewHolder rows, from the entry at the
 * holder's position, and leaves shimmer rows as inflated. For example, a list [appA, null] gives
 * two rows: a card for appA and a shimmer row below it.
 */
package app.home;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import kotlin.jvm.internal.Intrinsics;
import app.ui.binding.MultiStateBinding;
import app.ui.binding.ShimmerItemBinding;

import com.money91.R;
import com.elrevik.common.custom_views.TextViewLocalized;
import com.elrevik.common.models.MiniAppModel;
import com.elrevik.common.models.app_home.PayCard;

import java.util.List;

import org.jalnefen.inputmethod.payboard.ui.dashboard.ViewUtils;
import org.jalnefen.inputmethod.payboard.utils.AppUtils;

public final class PayCardAdapter
        extends RecyclerView.Adapter {

    /**
     * The reference is kept rather than its list, so getPayCardAsync() is read again on every
     * call; getItemCount and getItemViewType call it without a null check, so this must be
     * non-null.
     */
    public final PayCard payCard;
    public final Context context;


    public PayCardAdapter(Context context, PayCard payCard) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.payCard = payCard;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        Context context = this.context;
        if (i == 2) {
            View view = LayoutInflater.from(context)
                    .inflate(R.layout.pay_adapter_item, parent, false);
            // i2 is updated before each lookup, so the exception below names the first child ID
            // that is missing.
            int i2 = R.id.comingSoon;
            TextViewLocalized textViewLocalized = (TextViewLocalized) ViewBindings.findChildViewById(view, R.id.comingSoon);
            if (textViewLocalized != null) {
                i2 = R.id.icon;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.icon);
                if (imageView != null) {
                    i2 = R.id.nameText;
                    TextViewLocalized textViewLocalized2 = (TextViewLocalized) ViewBindings.findChildViewById(view, R.id.nameText);
                    if (textViewLocalized2 != null) {
                        // The root ConstraintLayout is passed twice. onBindViewHolder treats
                        // firstView as the coming-soon label, secondView as the icon, thirdView as
                        // the name and fourthView as a ConstraintLayout.
                        return new PayCardViewHolder(new MultiStateBinding((ConstraintLayout) view, textViewLocalized, imageView, textViewLocalized2, (ConstraintLayout) view, 9));
                    }
                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i2)));
        } else if (i == 1) {
            // Type 1, used for a null list entry, and any other type both get a shimmer row that
            // is never filled.
            return  new PlaceholderViewHolder(ShimmerItemBinding.inflateRow(LayoutInflater.from(context), parent));
        } else {
            return  new PlaceholderViewHolder(ShimmerItemBinding.inflateRow(LayoutInflater.from(context), parent));
        }
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        PayCardViewHolder payCardViewHolder;
        if (holder instanceof PayCardViewHolder) {
            payCardViewHolder = (PayCardViewHolder) holder;
        } else {
            // Shimmer rows carry no data to bind.
            return;
        }
        Context context = this.context;
        Intrinsics.checkNotNullParameter(context, "context");
        PayCard payCard = this.payCard;
        Intrinsics.checkNotNullParameter(payCard, "appHomeDTO");
        try {
            List<MiniAppModel> payCardAsync = payCard.getPayCardAsync();
            if (payCardAsync == null) {
                return;
            }

            // Indexes by getAbsoluteAdapterPosition rather than the position argument; NO_POSITION
            // (-1) or a list that has shrunk makes get throw, and the catch below drops the bind.
            MiniAppModel miniAppModel = payCardAsync.get(payCardViewHolder.getAbsoluteAdapterPosition());
            if (miniAppModel == null) {
                return;
            }

            // A null or empty icon URL sets the bundled placeholder, so a recycled row does not
            // keep an earlier app's icon.
            boolean isEmpty = TextUtils.isEmpty(miniAppModel.getIconImageURL());
            MultiStateBinding multiStateBinding = payCardViewHolder.binding;
            if (!isEmpty) {
                ImageView icon = (ImageView) multiStateBinding.secondView;
                Intrinsics.checkNotNullExpressionValue(icon, "binding.icon");
                ViewUtils.loadImage(context, icon, miniAppModel.getIconImageURL());
            } else {
                ((ImageView) multiStateBinding.secondView).setImageResource(R.drawable.placeholder_img);
            }

            if (!TextUtils.isEmpty(miniAppModel.getName())) {
                ((TextViewLocalized) multiStateBinding.thirdView).setText(miniAppModel.getName());
            } else {
                ((TextViewLocalized) multiStateBinding.thirdView).setText("");
            }
            // Coming-soon entries show the badge and dim the icon and name to half opacity; other
            // entries hide the badge and restore full opacity, because a holder can be recycled
            // between both kinds.
            if (miniAppModel.isComingSoon()) {
                ((TextViewLocalized) multiStateBinding.firstView).setVisibility(View.VISIBLE);
                ((TextViewLocalized) multiStateBinding.thirdView).setAlpha(0.5f);
                ((ImageView) multiStateBinding.secondView).setAlpha(0.5f);
            } else {
                ((TextViewLocalized) multiStateBinding.firstView).setVisibility(View.GONE);
                ((TextViewLocalized) multiStateBinding.thirdView).setAlpha(1.0f);
                ((ImageView) multiStateBinding.secondView).setAlpha(1.0f);
                // Only entries that are not coming soon reach openHomeActionDefault, which gets
                // the root view, the entry's type, model and name, and the card's click URL and
                // data map.
                AppUtils.openHomeActionDefault(context, (ConstraintLayout) multiStateBinding.fourthView, miniAppModel.getType(), payCard.getClickUrl(), payCard.getDataMap(), miniAppModel, miniAppModel.getName());
            }
        } catch (Exception e) {
            // Failures while binding are ignored.
        }
    }

    @Override
    public int getItemViewType(int position) {
        List<MiniAppModel> payCardAsync = payCard.getPayCardAsync();
        // A null list also gives type 1, but getItemCount is then 0, so no rows are requested.
        if ((payCardAsync != null ? payCardAsync.get(position) : null) != null) {
            return 2;
        } else {
            return 1;
        }
    }
    @Override
    public int getItemCount() {
        // A missing list counts as zero rows, so RecyclerView asks for no positions.
        if (payCard.getPayCardAsync() == null) {
            return 0;
        }
        List<MiniAppModel> payCardAsync = payCard.getPayCardAsync();
        Intrinsics.checkNotNull(payCardAsync);
        return payCardAsync.size();
    }
}
