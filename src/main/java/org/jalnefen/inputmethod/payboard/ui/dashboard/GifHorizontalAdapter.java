/*
 * Fills a horizontal RecyclerView with rows built from a list of HomeFeedLiteDto items. Each row
 * shows a thumbnail loaded through Glide, animated when AppUtils.isGifUrl accepts the URL, and a
 * title rendered from HTML. Tapping a row copies the item's click URL, icon, id and name into a
 * MiniAppModel and passes it to AppUtils.openMiniApp with the fromLockAdsboard flag given at
 * construction. The constructor stores the caller's list itself, so the item count follows
 * whatever that list holds.
 */
package org.jalnefen.inputmethod.payboard.ui.dashboard;

import android.content.Context;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.elrevik.common.models.HomeFeedLiteDto;
import com.elrevik.common.models.MiniAppModel;
import com.money91.R;

import java.util.List;

import org.jalnefen.inputmethod.payboard.utils.AppUtils;

public class GifHorizontalAdapter extends RecyclerView.Adapter<GifHorizontalAdapter.MyViewHolder> {

    /**
     * Used to inflate rows, as the scope of each Glide request and as the context for openMiniApp.
     */
    Context context;

    /**
     * Passed unchanged to AppUtils.openMiniApp on every tap; the adapter does not read it
     * otherwise.
     */
    boolean fromLockAdsboard;

    private List<HomeFeedLiteDto> homeFeedLiteDtos;

    public GifHorizontalAdapter(Context context, List<HomeFeedLiteDto> homeFeedLiteDtos, boolean fromLockAdsboard) {
        this.context = context;
        this.homeFeedLiteDtos = homeFeedLiteDtos;
        this.fromLockAdsboard = fromLockAdsboard;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.single_row_horizontal_gif, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        HomeFeedLiteDto dto = homeFeedLiteDtos.get(position);

        String imgUrl = homeFeedLiteDtos.get(position).getThumbUrl();

        // GIF URLs go through asGif() so Glide decodes them as animations; other URLs load as
        // static images, and both show placeholder_img until loaded.
        if (AppUtils.isGifUrl(imgUrl)) {
            Glide.with(context).asGif().load(imgUrl)
                    .apply(new RequestOptions().placeholder(R.drawable.placeholder_img))
                    .into(holder.thumbnail);
        } else {
            Glide.with(context).load(imgUrl)
                    .apply(new RequestOptions().placeholder(R.drawable.placeholder_img))
                    .into(holder.thumbnail);
        }

        // A null title is set to empty text so a recycled holder does not keep the previous row's
        // title.
        if (dto.getFeedTitle() != null) {
            holder.title.setText(Html.fromHtml(dto.getFeedTitle()));
        } else {
            holder.title.setText("");
        }

        // A new listener replaces the old one on each bind and captures this position's dto, so a
        // recycled row opens the item it now shows.
        holder.parentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MiniAppModel apn = new MiniAppModel();

                apn.setApplicationURL(dto.getClickUrl());
                apn.setIconImageURL(dto.getAppIconURL());
                apn.setId(dto.getApplicationId());
                apn.setName(dto.getApplicationName());
                AppUtils.openMiniApp(context, apn, fromLockAdsboard);
            }
        });
    }

    @Override
    public int getItemCount() {
        return homeFeedLiteDtos.size();
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {

        ImageView thumbnail;

        TextView title;
        View parentLayout;

        public MyViewHolder(View itemView) {
            super(itemView);
            // These ids must exist in single_row_horizontal_gif; findViewById returns null
            // otherwise and binding then fails.
            thumbnail = (ImageView) itemView.findViewById(R.id.iv_gif);
            parentLayout = itemView.findViewById(R.id.parent_layout);
            title = (TextView) itemView.findViewById(R.id.tv_title);
        }
    }
}
