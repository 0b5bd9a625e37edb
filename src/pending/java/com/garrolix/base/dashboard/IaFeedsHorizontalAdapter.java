/*
 * Shows HomeFeedLiteDto items as horizontal cards, each with thumbnail, title, app name and icon,
 * relative time and an optional play icon. Tapping a card copies the item's click URL, icon,
 * application id and name into a new MiniAppModel and passes it to IaAppUtils.openMiniApp. The
 * list handed to the constructor is stored as-is and read on every count and bind, so its current
 * contents are what get drawn.
 */
package com.garrolix.base.dashboard;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.garrolix.R;
import com.garrolix.base.models.HomeFeedLiteDto;
import com.garrolix.base.models.MiniAppModel;
import com.garrolix.base.utils.IaAppUtils;
import com.garrolix.base.utils.TimesAgoUtils;

import java.util.List;

public class IaFeedsHorizontalAdapter extends RecyclerView.Adapter<IaFeedsHorizontalAdapter.MyViewHolder> {

    private List<HomeFeedLiteDto> homeFeedLiteDtos;

    Context context;
    private boolean fromLockAdsboard;

    public IaFeedsHorizontalAdapter(Context context, List<HomeFeedLiteDto> homeFeedLiteDtos, boolean fromLockAdsboard) {
        this.context = context;
        this.homeFeedLiteDtos = homeFeedLiteDtos;
        this.fromLockAdsboard = fromLockAdsboard;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView adds the item view to the parent itself.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_new_home_feed_horizontal_ui, viewGroup, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        // position comes from RecyclerView and stays below getItemCount, the live size of the same
        // list.
        HomeFeedLiteDto homeFeedLiteDto = homeFeedLiteDtos.get(position);

        // With a URL, Glide shows the placeholder until loading finishes; without one, the
        // placeholder is set directly so a reused holder drops the previous item's image.
        if (homeFeedLiteDto.getThumbUrl() != null) {
            Glide.with(context).load(homeFeedLiteDto.getThumbUrl()).apply(new RequestOptions().placeholder(R.drawable.placeholder_img)).into(holder.thumb);
        } else {
            holder.thumb.setImageResource(R.drawable.placeholder_img);
        }

        // Html.fromHtml renders markup in the title and app name instead of showing the tags as
        // text.
        holder.title.setText(Html.fromHtml(homeFeedLiteDto.getFeedTitle()));
        holder.appName.setText(Html.fromHtml(homeFeedLiteDto.getApplicationName()));

        if (homeFeedLiteDto.getAppIconURL() != null) {
            Glide.with(context).load(homeFeedLiteDto.getAppIconURL()).apply(new RequestOptions().placeholder(R.drawable.placeholder_img)).into(holder.appIcon);
        } else {
            holder.appIcon.setImageResource(R.drawable.placeholder_img);
        }

        // Visibility is set in both outcomes because holders are reused: a row hidden after one
        // item's failed time conversion must be shown again for the next item that converts.
        try {
            holder.time.setText(TimesAgoUtils.getTimeDiffernceFromCurrentDateWithoutFewDays(homeFeedLiteDto.getCreatedAt()));
            holder.daysAgoLayout.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
            holder.time.setText("");
            holder.daysAgoLayout.setVisibility(View.GONE);
        }

        // A new listener is set on each bind so that it captures this position's item, not
        // whatever the reused holder showed before.
        holder.parentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MiniAppModel miniAppModel = new MiniAppModel();
                miniAppModel.setApplicationURL(homeFeedLiteDto.getClickUrl());
                miniAppModel.setIconImageURL(homeFeedLiteDto.getAppIconURL());
                miniAppModel.setId(homeFeedLiteDto.getApplicationId());
                miniAppModel.setName(homeFeedLiteDto.getApplicationName());

                IaAppUtils.Companion.openMiniApp(context, miniAppModel, false);
            }
        });

        // The play icon appears only when the application id equals 131; the else branch resets a
        // reused holder.
        if (homeFeedLiteDto.getApplicationId() == 131) {
            holder.playIcon.setVisibility(View.VISIBLE);
        } else {
            holder.playIcon.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return homeFeedLiteDtos.size();
    }


    /**
     * Looks up each child view once, so binding does not search the layout again.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        TextView title;
        TextView appName;
        ImageView thumb;
        ImageView appIcon;
        TextView time;
        View parentLayout;
        ImageView playIcon;
        RelativeLayout daysAgoLayout;

        public MyViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tv_title);
            appName = itemView.findViewById(R.id.tv_app_name);
            time = itemView.findViewById(R.id.tv_time);
            thumb = itemView.findViewById(R.id.iv_thumb);
            appIcon = itemView.findViewById(R.id.iv_app_icon);
            parentLayout = itemView.findViewById(R.id.parent_layout);
            playIcon = itemView.findViewById(R.id.iv_play_icon);
            daysAgoLayout = itemView.findViewById(R.id.rl_days_ago_with_hyphen);
        }
    }

}
