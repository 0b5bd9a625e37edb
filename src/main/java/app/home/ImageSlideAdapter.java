/*
 * A ViewPager adapter that shows a list of media file paths as pages. Paths ending in .mp4, .mp4s
 * or .3gp get a video trimmer; every other path is loaded as a bitmap through Glide into a
 * BitmapTarget, which writes the original image and its fitted size into the shared editDtos map.
 * Each live page stores its trimmer's video view in trimmedVideoViews by position, and destroyItem
 * clears that slot again. getItemPosition returns POSITION_NONE, so every page is rebuilt after a
 * data change.
 */
package app.home;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import app.ui.thread.ContextProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.money91.R;
import com.elrevik.common.models.EditImageDTO;
import com.elrevik.common.models.VideoTrimDTO;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.jalnefen.inputmethod.payboard.ui.videotrim.VideoTrimmerView;

public final class ImageSlideAdapter extends PagerAdapter implements ContextProvider {
    /**
     * Trimmer limit in seconds; the default 30 becomes 30000 ms when a video page is created.
     */
    public int maxDurationSeconds = 30;
    /**
     * Indexed by page position; pages that are not live hold null.
     */
    public final ArrayList trimmedVideoViews = new ArrayList();
    public List mediaPaths;
    public final Context context;
    /**
     * Read by position for video pages only, so it needs an entry at every index that holds a
     * video path.
     */
    public ArrayList videoTrimDtos;
    public final LayoutInflater inflater;
    /**
     * The constructor replaces this empty map with the caller's map, so edits recorded by
     * BitmapTarget can be seen by the caller.
     */
    public HashMap editDtos = new HashMap();

    public ImageSlideAdapter(Context context, List mediaList,ArrayList<VideoTrimDTO> ar, HashMap<Integer, EditImageDTO> editDtos) {
        this.context = context;
        this.mediaPaths = mediaList;
        this.videoTrimDtos = ar;
        this.inflater = LayoutInflater.from(context);
        this.editDtos = editDtos;
    }

    @Override
    public int getCount() {
        return mediaPaths.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as the key object, so plain equality is
        // enough.
        return view.equals(object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = inflater.inflate(R.layout.image_slide, container, false);
        ImageView imageView = view.findViewById(R.id.zoomableImageView);
        VideoTrimmerView videoTrimmerView = view.findViewById(R.id.videoTrimmerView);
          if (((String) mediaPaths.get(position)).endsWith(".mp4") || ((String) mediaPaths.get(position)).endsWith(".mp4s") || ((String) mediaPaths.get(position)).endsWith(".3gp")) {
            imageView.setVisibility(View.GONE);
            videoTrimmerView.setVisibility(View.VISIBLE);
            videoTrimmerView.setMaxDurationInMs(maxDurationSeconds * 1000);

            // Set up the destination file for trimmed video
            String path = context.getExternalCacheDir() + File.separator + "StatusVideo" + File.separator;
            File statusVideoDirectory = new File(path);
            if (!statusVideoDirectory.exists()) {
                statusVideoDirectory.mkdirs();
            }
            String fileName = "trimmedVideo_" + System.currentTimeMillis() + ".mp4";
            File destinationFile = new File(statusVideoDirectory, fileName);
            videoTrimmerView.setOnK4LVideoListener(this);
            videoTrimmerView.setDestinationFile(destinationFile);

            Uri uri = Uri.parse((String) mediaPaths.get(position));
            // The stored position from this page's VideoTrimDTO is passed with the URI when the
            // video is loaded.
            int assignedPosition = ((VideoTrimDTO) videoTrimDtos.get(position)).getAssignedPostion();

            videoTrimmerView.setVideoURI(uri, assignedPosition);

        } else {
            imageView.setVisibility(View.VISIBLE);
            videoTrimmerView.setVisibility(View.GONE);
            if (mediaPaths.get(position) != null) {
                // Caches are skipped, so the file is decoded again each time the page is created,
                // and BitmapTarget runs again with the fresh bitmap.
                Glide.with(context)
                        .asBitmap()
                        .load(new File((String) mediaPaths.get(position)))
                        .apply(new RequestOptions().placeholder(R.drawable.placeholder_img)
                                .diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true))
                        .into(new BitmapTarget(this, imageView, position));
            } else {
                imageView.setImageResource(R.drawable.placeholder_img);
            }
        }
        // This is a set at position. The list is padded with nulls so pages created out of order
        // keep their own index.
        while (trimmedVideoViews.size() <= position) {
            trimmedVideoViews.add(null);
        }
        // Image pages also store their hidden trimmer's video view here.
        trimmedVideoViews.set(position, videoTrimmerView.getVideoView());
        container.addView(view);
        return view;
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The bounds check protects against a position that never went through instantiateItem.
        if (position < trimmedVideoViews.size()) {
            trimmedVideoViews.set(position, null);
        }
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
