/*
 * RecyclerView adapter that shows a list of HomeFeedLiteDto items as horizontal feed cards.
 * onCreateViewHolder inflates one card layout into a FeedsHorizontalAdapter$MyViewHolder.
 * onBindViewHolder fills the thumbnail, title, app name, app icon, relative time and play marker
 * from the item at that position. Each card's click goes through FeedsHorizontalAdapter$1, which
 * reads the package-visible context and fromLockAdsboard fields to open the item as a mini app.
 * The list is held by reference, and its size drives getItemCount.
 */
package org.jalnefen.inputmethod.payboard.ui.dashboard;

import android.content.Context;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.elrevik.common.models.HomeFeedLiteDto;
import com.garrolix.base.utils.TimesAgoUtils;
import com.money91.R;

import java.util.List;

public class FeedsHorizontalAdapter extends RecyclerView.Adapter<FeedsHorizontalAdapter$MyViewHolder> {

    /**
     * Package-visible so FeedsHorizontalAdapter$1 can pass it to AppUtils.openMiniApp.
     */
    Context context;
    private List<HomeFeedLiteDto> homeFeedLiteDtos;
    /**
     * Passed unchanged to AppUtils.openMiniApp on every card click.
     */
    boolean fromLockAdsboard;

    public FeedsHorizontalAdapter(Context context, List<HomeFeedLiteDto> homeFeedLiteDtos, boolean fromLockAdsboard) {
        this.context = context;
        this.homeFeedLiteDtos = homeFeedLiteDtos;
        this.fromLockAdsboard = fromLockAdsboard;
    }

    @NonNull
    @Override
    public FeedsHorizontalAdapter$MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.layout_new_home_feed_horizontal_ui, parent, false);
        return new FeedsHorizontalAdapter$MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull FeedsHorizontalAdapter$MyViewHolder holder, int position) {

        HomeFeedLiteDto homeFeedLiteDto = homeFeedLiteDtos.get(position);
        {
            // A null URL sets the placeholder directly, which also replaces any image left on a
            // recycled holder.
            if (homeFeedLiteDto.getThumbUrl() != null) {
                Glide.with(context).load(homeFeedLiteDto.getThumbUrl())
                        .apply(new RequestOptions().placeholder(R.drawable.placeholder_img))
                        .into(holder.thumbView);
            } else {
                holder.thumbView.setImageResource(R.drawable.placeholder_img);
            }
            holder.titleView.setText(Html.fromHtml(homeFeedLiteDto.getFeedTitle()));
            holder.appNameView.setText(Html.fromHtml(homeFeedLiteDto.getApplicationName()));

            if (homeFeedLiteDto.getAppIconURL() != null) {
                Glide.with(context).load(homeFeedLiteDto.getAppIconURL())
                        .apply(new RequestOptions().placeholder(R.drawable.placeholder_img))
                        .into(holder.appIconView);
            } else {
                holder.appIconView.setImageResource(R.drawable.placeholder_img);
            }

            // If the relative time cannot be computed, the text is blanked and its row hidden, so
            // one bad date does not fail the whole bind.
            try {
                holder.timeView.setText(TimesAgoUtils.getTimeDiffernceFromCurrentDateWithoutFewDays(homeFeedLiteDto.getCreatedAt()));
                holder.daysAgoLayout.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                e.printStackTrace();
                holder.timeView.setText("");
                holder.daysAgoLayout.setVisibility(View.GONE);
            }

            // A new listener per bind captures this position's item, so a recycled holder opens
            // the item it currently shows.
            holder.parentLayout.setOnClickListener(new FeedsHorizontalAdapter$1(this, homeFeedLiteDto));

            // application 131 delivers video feeds
            if (homeFeedLiteDto.getApplicationId() == 131L) {
                holder.playIconView.setVisibility(View.VISIBLE);
            } else {
                // Set explicitly so a recycled holder that last showed application 131 loses its
                // play icon.
                holder.playIconView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        return homeFeedLiteDtos.size();
    }
}
