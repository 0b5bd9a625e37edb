package org.jalnefen.inputmethod.payboard.ui.status_camera.pix;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.money91.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Gallery grid of the media picker: one cell per picture or video on the device, newest first; a
 * picked item carries a tick, a tap picks or unpicks it (Pix.toggleSelection).
 */
public final class MediaGridAdapter extends RecyclerView.Adapter<MediaGridAdapter.MediaViewHolder> {

    public final Pix pix;
    public final List<String> paths = new ArrayList<>();

    public MediaGridAdapter(Pix pix) {
        this.pix = pix;
    }

    public void setPaths(List<String> newPaths) {
        paths.clear();
        paths.addAll(newPaths);
        notifyDataSetChanged();
    }

    /** Redraws the tick of one item after it was picked or unpicked. */
    /** Redraws the item at the position with its new mark. */
    public void setSelected(int position, boolean selected) {
        notifyItemChanged(position);
    }

    public void setSelected(String path) {
        int index = paths.indexOf(path);
        if (index >= 0) {
            notifyItemChanged(index);
        }
    }

    @Override
    public MediaViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MediaViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.pix_media_item, parent, false));
    }

    @Override
    public void onBindViewHolder(MediaViewHolder holder, int position) {
        String path = paths.get(position);
        Glide.with(pix).load(new File(path)).into(holder.mediaImage);
        holder.selectedIcon.setVisibility(pix.selectedImages.contains(new org.jalnefen.inputmethod.payboard.ui.status_camera.modals.Img(path)) ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(v -> pix.toggleSelection(path));
    }

    @Override
    public int getItemCount() {
        return paths.size();
    }

    public static final class MediaViewHolder extends RecyclerView.ViewHolder {
        public final ImageView mediaImage;
        public final ImageView selectedIcon;

        public MediaViewHolder(View itemView) {
            super(itemView);
            mediaImage = itemView.findViewById(R.id.ivMedia);
            selectedIcon = itemView.findViewById(R.id.ivSelected);
        }
    }
}
