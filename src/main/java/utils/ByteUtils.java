package utils;

import io.sentry.ITransaction;

/**
 * Holds the ad SDK's current load transaction: set when an ad view starts a load, cleared when the
 * load ends, and handed to the error reports of the event workers. An instance is the M91 banner's
 * image loader.
 */
public final class ByteUtils {
    public static ITransaction currentTransaction;

    public ByteUtils() {
    }

    /** The M91 banner's image loader (`M91AdsView.imageLoader`): loads the page's picture with Glide. */
    public void loadImage(android.content.Context context, android.widget.ImageView imageView, String url) {
        com.bumptech.glide.Glide.with(context).load(url).into(imageView);
    }
}
