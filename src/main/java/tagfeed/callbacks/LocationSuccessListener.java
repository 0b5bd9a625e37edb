/*
 * Stores a fetched device location on ImageShareActivity. If a post is already in progress, it
 * resumes the post through validateAndPost.
 */
package tagfeed.callbacks;

import android.location.Location;

import com.google.android.gms.tasks.OnSuccessListener;

import org.jalnefen.inputmethod.payboard.ui.tag_on_feeds.ImageShareActivity;

public final class LocationSuccessListener implements OnSuccessListener<Location> {
    public final ImageShareActivity activity;

    public LocationSuccessListener(ImageShareActivity activity){this.activity = activity;}

    @Override
    public void onSuccess(Location location) {
        // A null location leaves locationReady unchanged, and a pending post still goes ahead.
        if (location != null) {
            activity.latitude = location.getLatitude();
            activity.longitude = location.getLongitude();
            // Marks latitude and longitude as set from a real fix, not left at their defaults.
            activity.locationReady = true;
        }
        if (activity.postInProgress) {
            activity.validateAndPost();
        }
    }
}
