/*
 * Shows help-video categories as a row of cards, each with a name, an icon and a highlight for the
 * selected one. onCreateViewHolder inflates each row into a MiniAppViewHolder, and
 * onBindViewHolder fills it from the category at that position, preferring a cached icon file over
 * loading from the URL. The highlight is read from selectedPosition, which starts at 0 so the
 * first card is selected, and a card only changes look when it is rebound. Clicks go to an
 * ItemClickListener built from this adapter, the position and the holder.
 */
package app.daldenix;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.money91.R;
import com.elrevik.common.models.miniapp_help.HelpVideoCategoryAndVideoDTO;

import java.io.File;
import java.util.ArrayList;

import callbacks.ItemClickListener;

import fonts.FontManager;

import listeners.CategoryClickListener;

import org.jalnefen.inputmethod.payboard.ui.miniapp_help.fragment.DaldeNixCategoryClickListener;
import org.jalnefen.inputmethod.payboard.utils.AppUtils;

public final class HelpCategoryAdapter extends RecyclerView.Adapter {
    public final Context context;
    /**
     * A raw list: each element is cast to HelpVideoCategoryAndVideoDTO at bind time, and each must
     * have a non-null category DTO.
     */
    public final ArrayList items;
    public final CategoryClickListener clickListener;
    /**
     * Compared with the holder's adapter position, not the bind index; nothing in this class
     * changes it.
     */
    public int selectedPosition;

    public HelpCategoryAdapter(FragmentActivity context, ArrayList items, DaldeNixCategoryClickListener clickListener) {
        this.selectedPosition = 0;
        this.context = context;
        this.items = items;
        this.clickListener = clickListener;
    }

    @Override  // androidx.recyclerview.widget.RecyclerView$Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        MiniAppViewHolder miniAppViewHolder = (MiniAppViewHolder) viewHolder;
        Context context = this.context;
        // With a null context nothing is bound, so a recycled row keeps whatever the previous item
        // showed.
        if (context != null) {
            HelpVideoCategoryAndVideoDTO category = (HelpVideoCategoryAndVideoDTO) this.items.get(i);
            if (!TextUtils.isEmpty(category.getHelpVideoCategoryDTO().getName())) {
                miniAppViewHolder.appNameText.setText(category.getHelpVideoCategoryDTO().getName());
                FontManager.getInstance().getClass();
                miniAppViewHolder.appNameText.setTypeface(FontManager.getMediumTypeface(context));
            } else {
                miniAppViewHolder.appNameText.setText("");
            }
            // Example: with selectedPosition 0, the card at position 0 gets a visible arrow, dark
            // text and the blue outline, while every other card gets the grey outline with the
            // arrow GONE, so it takes no space.
            if (this.selectedPosition == miniAppViewHolder.getAdapterPosition()) {
                miniAppViewHolder.arrowIcon.setVisibility(View.VISIBLE);
                miniAppViewHolder.appNameText.setTextColor(Color.parseColor("#191D24"));
                miniAppViewHolder.cardLayout.setBackground(ResourcesCompat.getDrawable(context.getResources(), R.drawable.round_outline_blue, null));
            } else {
                miniAppViewHolder.arrowIcon.setVisibility(View.GONE);
                miniAppViewHolder.appNameText.setTextColor(Color.parseColor("#CCE9E9E9"));
                miniAppViewHolder.cardLayout.setBackground(ResourcesCompat.getDrawable(context.getResources(), R.drawable.round_outline_grey, null));
            }
            // A null URL falls back to the placeholder; otherwise a cached file for that URL is
            // loaded by its path if it exists, and the image is loaded from the URL itself if it
            // does not.
            if (category.getHelpVideoCategoryDTO().getImageURL() != null) {
                File iconCacheFile = AppUtils.getIconCacheFile(context, category.getHelpVideoCategoryDTO().getImageURL());
                if (iconCacheFile.exists()) {
                    com.fasterxml.jackson.databind.node.b_2.r(R.drawable.placeholder_img_rounded_corner, Glide.with(context).load(iconCacheFile.getAbsolutePath()), miniAppViewHolder.appIcon);
                } else {
                    AppUtils.loadImageWithRoundedCorners(context, miniAppViewHolder.appIcon, category.getHelpVideoCategoryDTO().getImageURL());
                }
            } else {
                miniAppViewHolder.appIcon.setImageResource(R.drawable.placeholder_img_rounded_corner);
            }
            miniAppViewHolder.cardLayout.setOnClickListener(new ItemClickListener(this, i, miniAppViewHolder, 14));
        }
    }

    @Override  // androidx.recyclerview.widget.RecyclerView$Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new MiniAppViewHolder(LayoutInflater.from(this.context).inflate(R.layout.daldenix_row_horizontal, viewGroup, false));
    }

    @Override  // androidx.recyclerview.widget.RecyclerView$Adapter
    public final int getItemCount() {
        return this.items.size();
    }
}
