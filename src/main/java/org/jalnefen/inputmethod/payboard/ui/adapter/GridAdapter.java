/*
 * Shows GIF search results as a grid, loading each cell's animated GIF with Glide while a loading
 * indicator spins. onBindViewHolder shows the indicator, requests the nano-sized GIF and then the
 * medium-sized GIF into the same ImageView, and each request's listener hides the indicator
 * whether the load succeeds or fails. A loaded GifDrawable is stored as the root layout's tag.
 */
package org.jalnefen.inputmethod.payboard.ui.adapter;

import android.content.Context;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.elrevik.common.models.gif.Results;
import com.money91.R;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;

public class GridAdapter extends RecyclerView.Adapter<GridAdapter.GifViewHolder> {

    private Context mContext;
    /**
     * Results list; each entry is read through its first media element, and a null list would make
     * getItemCount fail.
     */
    private ArrayList<Results> mGifImageList;

    public GridAdapter(Context context, ArrayList<Results> gifImageList) {
        mContext = context;
        mGifImageList = gifImageList;
    }

    @Override
    public GifViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.gif_item, viewGroup, false);
        return new GifViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final GifViewHolder holder, int i) {
        try {
            // The indicator is shown before loading starts; both listeners hide it on success or
            // on failure.
            holder.gifLoader.smoothToShow();
            Glide.with(mContext)
                    .asGif()
                    .listener(new RequestListener<GifDrawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object o, Target<GifDrawable> target, boolean b) {
                            holder.gifLoader.smoothToHide();
                            // Returning false lets Glide carry on with its default failure
                            // handling on the target.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(GifDrawable gifDrawable, Object o, Target<GifDrawable> target, DataSource dataSource, boolean b) {
                            // Keeps the decoded GifDrawable on the root layout as its tag, so it
                            // can be fetched from the cell view later.
                            holder.rootLayout.setTag(gifDrawable);
                            holder.gifLoader.smoothToHide();
                            return false;
                        }
                    })
                    .load(mGifImageList.get(i).getMedia().get(0).getNanogif().getUrl())
                    .apply(new RequestOptions()
                            .placeholder(R.drawable.placeholder_img)
                    )
                    .into(holder.gifImageView);

            // A second request, for the medium-size URL, goes into the same ImageView with the
            // same listener behaviour.
            Glide.with(mContext)
                    .asGif()
                    .listener(new RequestListener<GifDrawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object o, Target<GifDrawable> target, boolean b) {
                            holder.gifLoader.smoothToHide();
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(GifDrawable gifDrawable, Object o, Target<GifDrawable> target, DataSource dataSource, boolean b) {
                            holder.rootLayout.setTag(gifDrawable);
                            holder.gifLoader.smoothToHide();
                            return false;
                        }
                    })
                    .load(mGifImageList.get(i).getMedia().get(0).getMediumgif().getUrl())
                    .apply(new RequestOptions()
                            .placeholder(R.drawable.placeholder_img)
                    )
                    .into(holder.gifImageView);
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return mGifImageList.size();
    }

    /**
     * Holds the image, root layout and loading indicator, found once per inflated cell.
     */
    class GifViewHolder extends RecyclerView.ViewHolder {

        ImageView gifImageView;
        FrameLayout rootLayout;
        AVLoadingIndicatorView gifLoader;

        GifViewHolder(View view) {
            super(view);
            gifImageView = view.findViewById(R.id.gif_item_view);
            rootLayout = view.findViewById(R.id.root_layout);
            gifLoader = view.findViewById(R.id.gif_loader);
        }
    }
}
