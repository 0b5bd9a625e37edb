/*
 * Lists the mini apps in the home section's earn-daily list, one home_explore_item row per entry.
 * onCreateViewHolder finds the row's views by hand and wraps them in a RetryLayoutBinding2 inside
 * a TrendingGameViewHolder. onBindViewHolder sets the fonts, then fills the icon, name and
 * description from the model at the holder's position and hands the row to
 * AppUtils.openHomeActionDefault for its click action. getItemCount reads the same list, so the
 * list returned by getEarnM91DailyAsync drives both the row count and the row contents.
 */
package app.home;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import fonts.FontManager;
import app.ui.binding.RetryLayoutBinding2;

import com.money91.R;
import com.elrevik.common.custom_views.TextViewLocalized;
import com.elrevik.common.models.MiniAppModel;
import com.elrevik.common.models.app_home.AppHomeDTO;

import org.jalnefen.inputmethod.payboard.ui.dashboard.ViewUtils;
import org.jalnefen.inputmethod.payboard.utils.AppUtils;

public final class ExploreAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    /**
     * Home section whose earn-daily list supplies the rows; it is read again on every count and
     * bind rather than copied.
     */
    public final AppHomeDTO homeData;


    public ExploreAdapter(Context context, AppHomeDTO appHomeDTO) {
        this.context=context;
        this.homeData=appHomeDTO;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.home_explore_item, parent, false);
        // Binds the inflated layout by hand; the first missing child view is reported by its id.
        // The binding keeps description as extraView, icon as iconView, miniappBtn as rootView and title as buttonSecondary.
        int missingId = R.id.description;
        TextViewLocalized description = (TextViewLocalized) ViewBindings.findChildViewById(view, R.id.description);
        if (description != null) {
            missingId = R.id.icon;
            ImageView icon = (ImageView) ViewBindings.findChildViewById(view, R.id.icon);
            if (icon != null) {
                missingId = R.id.miniappBtn;
                LinearLayout miniappBtn = (LinearLayout) ViewBindings.findChildViewById(view, R.id.miniappBtn);
                if (miniappBtn != null) {
                    // The cast requires the layout's root to be a LinearLayout; the same object is
                    // passed twice to the binding.
                    LinearLayout rootLayout = (LinearLayout) view;
                    missingId = R.id.title;
                    TextViewLocalized title = (TextViewLocalized) ViewBindings.findChildViewById(view, R.id.title);
                    if (title != null) {
                        RetryLayoutBinding2 binding = new RetryLayoutBinding2(rootLayout, description, icon, miniappBtn, rootLayout, title);
                        return new TrendingGameViewHolder(binding);
                    }
                }
            }
        }
        // Reached when any lookup returns null, so missingId names the first absent view: if
        // description is found but icon is not, the message names R.id.icon.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        BaseBindingViewHolder2 baseBindingViewHolder = (BaseBindingViewHolder2) holder;
        // A holder of any other type is left unbound.
        if (baseBindingViewHolder instanceof TrendingGameViewHolder){
            TrendingGameViewHolder viewHolder = (TrendingGameViewHolder) baseBindingViewHolder;
            Context context = this.context;
            AppHomeDTO homeData = this.homeData;
            RetryLayoutBinding2 binding = viewHolder.binding;
            FontManager.getInstance();
            ((TextViewLocalized) binding.buttonSecondary).setTypeface(FontManager.getHeadingTypeface(context));
            FontManager.getInstance();
            ((TextViewLocalized) binding.extraView).setTypeface(FontManager.getBodyTypeface(context));
            try {
                // Uses the holder's absolute adapter position rather than the position argument;
                // an out-of-range index throws into the catch below, leaving the row with only its
                // fonts set.
                MiniAppModel model = homeData.getEarnM91DailyAsync().get(viewHolder.getAbsoluteAdapterPosition());
                // A null entry returns early, so a recycled row keeps the icon and texts from its
                // previous item.
                if (model == null) {
                    return;
                }
                // A null or empty URL shows the placeholder drawable instead.
                if (!TextUtils.isEmpty(model.getIconImageURL())) {
                    ViewUtils.loadImage(context, (ImageView) binding.iconView, model.getIconImageURL());
                } else {
                    ((ImageView) binding.iconView).setImageResource(R.drawable.placeholder_img);
                }
                // A blank name is set to "" so a recycled row does not keep the previous item's
                // title; the description below follows the same rule.
                if (!TextUtils.isEmpty(model.getName())) {
                    ((TextViewLocalized) binding.buttonSecondary).setText(model.getName());
                } else {
                    ((TextViewLocalized) binding.buttonSecondary).setText("");
                }
                if (!TextUtils.isEmpty(model.getDescription())) {
                    ((TextViewLocalized) binding.extraView).setText(model.getDescription());
                } else {
                    ((TextViewLocalized) binding.extraView).setText("");
                }
                // Click handling is delegated: the miniappBtn layout, the model's type, the
                // section's click URL and data map, the model and its name go to
                // openHomeActionDefault.
                AppUtils.openHomeActionDefault(context, (LinearLayout) binding.rootView, model.getType(),
                        homeData.getClickUrl(), homeData.getDataMap(), model, model.getName());
            } catch (Exception e) {
                // a failing item is left as it is
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so onBindViewHolder never reads it.
        return homeData.getEarnM91DailyAsync() == null ? 0 : homeData.getEarnM91DailyAsync().size();
    }
}
