/*
 * Holds one gift item's four image views, looked up once when the holder is created so that
 * binding code can reach them directly.
 */
package org.jalnefen.inputmethod.payboard.ui.native_detail_screen;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.money91.R;

public final class GiftViewHolder extends RecyclerView.ViewHolder{

    public final ImageView selectImage;
    public final ImageView giftImage;
    public final ImageView giftBackgroundImage;
    public final ImageView giftSelectImage;

    /**
     * The view must contain all four ids; findViewById returns null for any id it cannot find, and
     * that field then stays null.
     */
    public GiftViewHolder(View view) {
        super(view);
        this.giftImage = view.findViewById(R.id.giftImage);
        this.giftBackgroundImage = view.findViewById(R.id.giftBackgroundImage);
        this.giftSelectImage = view.findViewById(R.id.giftSelectImage);
        this.selectImage = view.findViewById(R.id.selectImage);
    }
}
