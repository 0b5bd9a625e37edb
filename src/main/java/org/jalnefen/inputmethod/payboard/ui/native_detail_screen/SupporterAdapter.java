/*
 * Lists the users who supported a post, binding each TipObj to a SupporterViewHolder with a name,
 * gift image and user picture. The list starts out null, which getItemCount treats as empty, and
 * rows are added in batches through addSupporters. Binding the last row calls the
 * LastItemListener, so the caller can fetch more rows and append them. Taps on a row go to
 * ChatItemClickListener with this adapter, the position and code 3.
 */
package org.jalnefen.inputmethod.payboard.ui.native_detail_screen;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.background.StringResolver;
import chat.ui.adapters.ChatItemClickListener;
import com.bumptech.glide.Glide;
import com.money91.R;
import com.elrevik.common.models.videodetail.TipObj;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.jalnefen.inputmethod.payboard.utils.AppUtils;

public final class SupporterAdapter extends RecyclerView.Adapter {

    public final Context context;
    public final LastItemListener listener;
    public boolean loading = false;
    /**
     * Null until the first addSupporters call.
     */
    public List supporters = null;

    public SupporterAdapter(FragmentActivity fragmentActivity, LastItemListener lastItemListener) {
        this.context = fragmentActivity;
        this.listener = lastItemListener;
    }

    @Override
    public final int getItemCount() {
        List list = this.supporters;
        // A null list and an empty list both give 0 rows.
        if (list == null || list.size() <= 0) {
            return 0;
        }
        return this.supporters.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        SupporterViewHolder supporterViewHolder = (SupporterViewHolder) viewHolder;
        List list = this.supporters;
        // A null user name skips setText, leaving whatever text the holder already had.
        if (((TipObj) list.get(i)).getUserName() != null) {
            supporterViewHolder.nameText.setText(((TipObj) list.get(i)).getUserName());
        }
        supporterViewHolder.giftImage.setVisibility(View.VISIBLE);
        // getTipDto() must not return null here. A null or empty gift URL shows the rounded
        // placeholder.
        if (((TipObj) list.get(i)).getTipDto().getImageURL() == null || ((TipObj) list.get(i)).getTipDto().getImageURL().isEmpty()) {
            supporterViewHolder.giftImage.setImageResource(R.drawable.placeholder_img_rounded_corner);
        } else {
            Context context = this.context;
            ImageView imageView = supporterViewHolder.giftImage;
            // A cached icon file is loaded when it exists. Otherwise the URL is loaded with
            // rounded corners.
            File iconCacheFile = AppUtils.getIconCacheFile(context, ((TipObj) list.get(i)).getTipDto().getImageURL());
            Objects.toString(iconCacheFile.getAbsoluteFile());
            if (iconCacheFile.exists()) {
                com.fasterxml.jackson.databind.node.b_2.r(R.drawable.placeholder_img_rounded_corner, Glide.with(context).load(iconCacheFile.getAbsolutePath()), imageView);
            } else {
                AppUtils.loadImageWithRoundedCorners(context, imageView, ((TipObj) list.get(i)).getTipDto().getImageURL());
            }
        }
        // The user picture is loaded only when a URL is present. Otherwise the holder keeps its
        // previous image.
        if (((TipObj) list.get(i)).getUserImage() != null && !((TipObj) list.get(i)).getUserImage().isEmpty()) {
            StringResolver.withPlaceholder(R.drawable.placeholder_img, Glide.with(this.context).load(((TipObj) list.get(i)).getUserImage())).into(supporterViewHolder.userImage);
        }
        // Example: with 20 supporters, binding position 19 fires onLastItemBound. It fires again
        // each time that last row is rebound.
        if (this.supporters != null && this.supporters.size() == i + 1) {
            LastItemListener lastItemListener = this.listener;
            if (lastItemListener != null) {
                lastItemListener.onLastItemBound();
            }
        }
        supporterViewHolder.parentLayout.setOnClickListener(new ChatItemClickListener(this, i, 3));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new SupporterViewHolder(LayoutInflater.from(this.context).inflate(R.layout.layout_gift_supported, viewGroup, false));
    }

    /**
     * Appends instead of replacing, so repeated calls grow the list. The given items are added to
     * this adapter's own list, and all rows are then rebound.
     */
    public final void addSupporters(List list) {
        if (this.supporters == null) {
            this.supporters = new ArrayList();
        }
        this.supporters.addAll(list);
        notifyDataSetChanged();
    }

}
