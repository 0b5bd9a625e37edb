/*
 * Binds a list of SupportGift items to GiftViewHolder rows. Each row gets the gift image, a
 * background chosen by gift type, and a selection marker on the single gift whose id matches
 * selectedGift. The selected gift is kept here and replaced through setSelectedGift, which rebinds
 * every row. Taps on a row's select view go to a ChatItemClickListener built with this adapter,
 * the row position and code 2.
 */
package org.jalnefen.inputmethod.payboard.ui.native_detail_screen;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.background.StringResolver;
import chat.ui.adapters.ChatItemClickListener;
import com.bumptech.glide.Glide;
import com.money91.R;
import com.elrevik.common.models.videodetail.SupportGift;

import java.io.File;
import java.util.List;
import java.util.Objects;

import org.jalnefen.inputmethod.payboard.utils.AppUtils;

public final class GiftAdapter extends RecyclerView.Adapter {

    public final Context context;
    public final GiftSelectListener listener;
    public final List gifts;
    /**
     * Gift drawn with the selection marker, or null when none is selected. It is compared by id,
     * so a different object with the same id still counts as selected.
     */
    public SupportGift selectedGift;

    public GiftAdapter(List list, FragmentActivity fragmentActivity, SupportGift supportGift, GiftSelectListener giftSelectListener) {
        this.gifts = list;
        this.context = fragmentActivity;
        this.listener = giftSelectListener;
        this.selectedGift = supportGift;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        GiftViewHolder giftViewHolder = (GiftViewHolder) viewHolder;
        List list = this.gifts;
        String imageURL = ((SupportGift) list.get(i)).getImageURL();
        Context context = this.context;
        // A null or empty image URL shows the rounded placeholder, and no load is started.
        if (imageURL == null || ((SupportGift) list.get(i)).getImageURL().isEmpty()) {
            giftViewHolder.giftImage.setImageResource(R.drawable.placeholder_img_rounded_corner);
        } else {
            // A cached icon file for this URL is preferred. When the file does not exist, the URL
            // is loaded directly with rounded corners.
            File iconCacheFile = AppUtils.getIconCacheFile(context, ((SupportGift) list.get(i)).getImageURL());
            Objects.toString(iconCacheFile.getAbsoluteFile());
            if (iconCacheFile.exists()) {
                StringResolver.withPlaceholder(R.drawable.placeholder_img_rounded_corner, Glide.with(context).load(iconCacheFile.getAbsolutePath())).into(giftViewHolder.giftImage);
            } else {
                AppUtils.loadImageWithRoundedCorners(context, giftViewHolder.giftImage, ((SupportGift) list.get(i)).getImageURL());
            }
        }
        // Gift type "GIFT" gets the gray item background and any other type gets plain white.
        // getGiftType() must not return null here, because equals is called on it.
        if (((SupportGift) list.get(i)).getGiftType().equals("GIFT")) {
            giftViewHolder.giftBackgroundImage.setBackgroundResource(R.drawable.gray_item_background);
        } else {
            giftViewHolder.giftBackgroundImage.setBackgroundColor(context.getResources().getColor(R.color.white));
        }
        SupportGift supportGift = this.selectedGift;
        // Example: with selectedGift id 7, only the row whose gift id is 7 shows the check view.
        // Every other row hides it and resets the highlight to transparent. The reset is needed
        // because a recycled holder would otherwise keep the marker from its earlier row.
        if (supportGift != null && supportGift.getId() == ((SupportGift) list.get(i)).getId()) {
            giftViewHolder.giftSelectImage.setVisibility(View.VISIBLE);
            if (((SupportGift) list.get(i)).getGiftType().equals("GIFT")) {
                giftViewHolder.selectImage.setBackgroundResource(R.drawable.gray_selected_item);
            } else {
                giftViewHolder.selectImage.setBackgroundResource(R.drawable.gray_selected_oval_item);
            }
        } else {
            giftViewHolder.giftSelectImage.setVisibility(View.GONE);
            giftViewHolder.selectImage.setBackgroundResource(R.color.transparent_100);
        }
        // Position i is captured at bind time, so the listener gets the index this holder had when
        // it was last bound.
        giftViewHolder.selectImage.setOnClickListener(new ChatItemClickListener(this, i, 2));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new GiftViewHolder(LayoutInflater.from(this.context).inflate(R.layout.layout_gift_item, viewGroup, false));
    }

    /**
     * notifyDataSetChanged rebinds all rows, which draws the new marker and clears the old one in
     * the same pass.
     */
    public final void setSelectedGift(SupportGift supportGift) {
        this.selectedGift = supportGift;
        notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        return this.gifts.size();
    }
}
