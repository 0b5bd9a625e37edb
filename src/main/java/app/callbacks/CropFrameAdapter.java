/*
 * Lists crop frame shapes, each row showing the shape's label and icon. The row whose adapter
 * position equals selectedPosition is drawn in black and all others are tinted grey. Rows are
 * inflated from single_row_image_crop_frame into CropFrameViewHolder, and each row's click area
 * gets a listener built with this adapter and that row's holder.
 */
package app.callbacks;

import android.content.Context;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.fentaro.stickermaker.WhatsAppBasedCode.Shapes;
import com.money91.R;

import java.util.ArrayList;

public final class CropFrameAdapter extends RecyclerView.Adapter {
    public final LayoutInflater inflater;
    public final Context context;
    public final ArrayList items;
    public CheckedChangeListener viewBinder;
    /**
     * Adapter position of the highlighted frame; the -1 set in the constructor means no row starts
     * highlighted.
     */
    public int selectedPosition;

    public CropFrameAdapter(Context context, ArrayList items) {
        this.selectedPosition = -1;
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.items = items;
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = this.inflater.inflate(R.layout.single_row_image_crop_frame, parent, false);

        return (RecyclerView.ViewHolder)(new CropFrameViewHolder(view));
    }

    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        CropFrameViewHolder onCreateViewHolder = (CropFrameViewHolder) holder;
        Context context = this.context;
        ArrayList items = this.items;

        try {
            onCreateViewHolder.title.setText(((Shapes)items.get(position)).getLabel());
            Glide.with(context)
                    .load( ((Shapes)items.get(position)).getIcon()).into(onCreateViewHolder.icon);
            ImageView icon = onCreateViewHolder.icon;
            TextView title = onCreateViewHolder.title;
            // getAdapterPosition is compared rather than position, so the check uses the holder's
            // current place in the list. Tint is set only here, so changing selectedPosition needs
            // a rebind of both the old and new rows.
            if (this.selectedPosition != onCreateViewHolder.getAdapterPosition()) {
                icon.setColorFilter(ContextCompat.getColor(context, com.money91.R.color.grey_color_sticker_70), PorterDuff.Mode.SRC_IN);
                title.setTextColor(context.getResources().getColor(R.color.grey_color_sticker_70));
            } else {
                title.setTextColor(context.getResources().getColor(R.color.black));
                icon.setColorFilter(ContextCompat.getColor(context, R.color.black), PorterDuff.Mode.SRC_IN);
            }

            onCreateViewHolder.clickArea.setOnClickListener(new com.google.android.material.snackbar.a_2(4, this, onCreateViewHolder));
        } catch (Exception ex){
            ex.getMessage();
        }


    }

    public int getItemCount() {
        // The count follows the items list passed to the constructor, which is shared by reference
        // rather than copied.
        return this.items.size();
    }
}
