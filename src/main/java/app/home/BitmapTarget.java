/*
 * A Glide callback that takes a decoded page bitmap and shows it in that page's ImageView. It also
 * records the bitmap as the original in the owner adapter's edit map under the page position, plus
 * a size that fits the bitmap inside the screen at its own aspect ratio. The adapter's context
 * must be an Activity, because it is cast to read the display metrics.
 */
package app.home;

import android.app.Activity;
import android.graphics.Bitmap;
import android.util.DisplayMetrics;
import android.widget.ImageView;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.elrevik.common.models.EditImageDTO;

public final class BitmapTarget extends SimpleTarget {
    public final ImageView imageView;
    public final int position;
    public final ImageSlideAdapter owner;

    public BitmapTarget(ImageSlideAdapter imageSlideAdapter, ImageView imageView, int i) {
        super();
        this.owner = imageSlideAdapter;
        this.imageView = imageView;
        this.position = i;
    }

    @Override
    public void onResourceReady(Object obj, Transition transition) {
        Bitmap bitmap = (Bitmap) obj;
        imageView.setImageBitmap(bitmap);
        ImageSlideAdapter imageSlideAdapter = owner;
        // Creates the edit entry for this position the first time, so the calls below always find
        // an entry to update.
        if (!imageSlideAdapter.editDtos.containsKey(position)) {
            imageSlideAdapter.editDtos.put(position, new EditImageDTO());
        }
        ((EditImageDTO) imageSlideAdapter.editDtos.get(position)).setOriginal(bitmap);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        Activity activity = (Activity) imageSlideAdapter.context;
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int i = displayMetrics.widthPixels;
        int i2 = displayMetrics.heightPixels;
        // Compares aspect ratios as height over width. On a 1080x2340 screen (ratio about 2.17), a
        // 1000x3000 bitmap (ratio 3) is taller than the screen, so it gets 2340/3 = 780 and the
        // full 2340. A 4000x3000 bitmap (ratio 0.75) gets the full 1080 and 1080*0.75 = 810.
        float height = (float) bitmap.getHeight() / bitmap.getWidth();
        if (height > (float) i2 / i) {
            ((EditImageDTO) imageSlideAdapter.editDtos.get(position)).setLayoutParams((int) (i2 / height), i2);
        } else {
            ((EditImageDTO) imageSlideAdapter.editDtos.get(position)).setLayoutParams(i, (int) (i * height));
        }
    }
}
