/*
 * Shows a list of local image file paths as thumbnails and highlights the row at selectedPosition
 * in red, with all others transparent. Clicks go to an ActionClickListener built with this adapter
 * and the row's holder. setSelectedPosition and removeItem keep the selection within the list and
 * trigger redraws. Glide loads each file with no disk cache and skips the memory cache, so a file
 * rewritten at the same path is read again.
 */
package app.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.money91.R;

import java.io.File;
import java.util.List;

import listeners.PositionListener;

public final class ImageSelectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * -1 means no row is selected; it is compared with each row's adapter position while binding.
     */
    public int selectedPosition = -1;

    public final Context context;
    /**
     * Shared with the caller, which adds and removes paths itself and then notifies this adapter.
     */
    public final List<String> images;
    public final PositionListener listener;

    public ImageSelectAdapter(Context context, List<String> imagesList, PositionListener eventPositionListener) {
        this.context = context;
        this.images = imagesList;
        this.listener = eventPositionListener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ImageViewHolder eventViewHolder = (ImageViewHolder) holder;

        // A null path shows the placeholder, which also clears an image left on a recycled row.
        if (this.images.get(position) != null) {
            Glide.with(this.context).load(new File(this.images.get(position)))
                    .apply((new RequestOptions().placeholder(R.drawable.placeholder_img)
                            .diskCacheStrategy(DiskCacheStrategy.NONE)).skipMemoryCache(true))
                    .into(eventViewHolder.smallImage);
        } else {
            eventViewHolder.smallImage.setImageResource(R.drawable.placeholder_img);
        }

        // Uses the holder's current adapter position, so the highlight follows the row even while
        // positions are shifting.
        if (this.selectedPosition != eventViewHolder.getAdapterPosition()) {
            eventViewHolder.clickContainer.setBackgroundColor(this.context.getResources().getColor(R.color.transparent));
        } else {
            eventViewHolder.clickContainer.setBackgroundColor(this.context.getResources().getColor(R.color.red));
        }
        eventViewHolder.clickContainer.setOnClickListener(new ActionClickListener(2, this, eventViewHolder));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_image, parent, false);
        return new ImageViewHolder(view);
    }

    public void setSelectedPosition(int position) {
        // Only values at or past the end are ignored; a negative value passes, so -1 clears the
        // highlight. Any accepted change redraws every row.
        if (position >= this.images.size()) {
            return;
        }

        this.selectedPosition = position;
        notifyDataSetChanged();
    }

    /**
     * The row at position is gone: the caller already removed it from the list this adapter shares
     * with it; the selection stays on a row that still exists.
     */
    public void removeItem(int position) {
        // Clamps the selection to the new last index; e.g. with 3 paths and row 2 selected,
        // removing one leaves 2 paths, so the selection becomes 1, and an emptied list gives -1.
        if (selectedPosition >= this.images.size()) {
            selectedPosition = this.images.size() - 1;
        }
        notifyItemRemoved(position);
        // Rebinds every row after the removed one so its highlight and click listener use the
        // shifted positions.
        notifyItemRangeChanged(position, this.images.size() - position);
    }

    @Override
    public int getItemCount() {
        return this.images.size();
    }
}
