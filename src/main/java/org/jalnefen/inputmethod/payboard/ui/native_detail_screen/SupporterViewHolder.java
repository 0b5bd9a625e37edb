/*
 * Holds the views of one supporter row, each looked up once when the holder is created: the name
 * text, the user picture, the gift image and the row layout that SupporterAdapter uses as the
 * click target.
 */
package org.jalnefen.inputmethod.payboard.ui.native_detail_screen;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.money91.R;

public final class SupporterViewHolder extends RecyclerView.ViewHolder {

    public final TextView nameText;
    public final ImageView userImage;
    public final ImageView giftImage;
    public final View parentLayout;

    public SupporterViewHolder(View view) {
        super(view);
        this.nameText = (TextView) view.findViewById(R.id.nameText);
        this.userImage = (ImageView) view.findViewById(R.id.userDPImage);
        this.giftImage = (ImageView) view.findViewById(R.id.giftImage);
        this.parentLayout = view.findViewById(R.id.parent_layout);
    }
}
