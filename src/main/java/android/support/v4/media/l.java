/*
 * Turns parcels back into objects for one of twenty-nine concrete types plus a fallback, chosen by
 * the integer passed to the constructor and fixed for the creator's life. newArray and
 * createFromParcel switch on that same field, so one index must name the same type in both, and
 * any value outside 0 to 28 falls to the default type. Most cases hand the parcel to the type's
 * own constructor. A few read fields in place, and the media description case rebuilds a compat
 * object from the framework one.
 */
package android.support.v4.media;


import kotlin.jvm.internal.Intrinsics;
import android.graphics.Bitmap;
import android.media.MediaDescription;
import android.net.Uri;
import android.os.BadParcelableException;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import app.share.AudioParcel;
import app.share.ShareGeneric;
import com.facebook.v_2;
import login.BusinessViewHolder;
import android.support.v4.os.ResultReceiver;

import java.util.LinkedHashMap;

public final class l implements Parcelable.Creator {

    /**
     * Returns an empty array of the selected type with length size, as Parcelable.Creator
     * requires; its index-to-type table mirrors the one in createFromParcel.
     */
    @Override
    public final Object[] newArray(int size) {
        switch (a) {
            case 0:
                return new MediaBrowserCompat$MediaItem[size];
            case 1:
                return new MediaDescriptionCompat[size];
            case 2:
                return new MediaMetadataCompat[size];
            case 3:
                return new RatingCompat[size];
            case 4:
                return new ResultReceiver[size];
            case 5:
                return new mapping.BundleMapParcel[size];
            case 6:
                return new sessions.SessionParcel[size];
            case 7:
                return new com.facebook.a_2[size];
            case 8:
                return new com.facebook.h_2[size];
            case 9:
                return new com.facebook.o_2[size];
            case 10:
                return new v_2[size];
            case 11:
                return new login.LoginResultParcel[size];
            case 12:
                return new login.LoginRequestParcel[size];
            case 13:
                return new login.LoginStatusParcel[size];
            case 14:
                return new login.LoginTokenParcel[size];
            case 15:
                return new login.LoginClientParcel[size];
            case 16:
                return new login.LoginMethodParcel[size];
            case 17:
                return new com.facebook.login.b_2[size];
            case 18:
                return new login.LoginPermissionParcel[size];
            case 19:
                return new com.facebook.login.a_2[size];
            case 20:
                return new BusinessViewHolder[size];
            case 21:
                return new image.ImageParcel[size];
            case 22:
                return new AudioParcel[size];
            case 23:
                return new app.share.ShareVideo[size];
            case 24:
                return new app.share.ShareOpenGraph[size];
            case 25:
                return new app.share.SharePhotoContent[size];
            case 26:
                return new ShareGeneric[size];
            case 27:
                return new app.share.SharePhoto[size];
            case 28:
                return new values.ValueParcel[size];
            default:
                return new values.DefaultParcel[size];
        }
    }

/**
 * Type selector read by both methods; it is final, so one creator instance serves a single type
 * and each type needs its own instance.
 */
public final int a;
    public l(int type) {
        this.a = type;
    }

    /**
     * Reads one object from the parcel's current position; each case consumes values in the order
     * they were written, so reordering reads here would misread every later field.
     */
    @Override
    public final Object createFromParcel(Parcel parcel) {
    	switch(a) {
    	case 0:
            return new MediaBrowserCompat$MediaItem(parcel);
    	case 1:
            // The framework creator reads the parcel first, and a null result ends this case with
            // null instead of a wrapper.
            MediaDescription mediaDescription = MediaDescription.CREATOR.createFromParcel(parcel);
            if (mediaDescription == null) {
                return null;
            } else {
                String mediaId = n.g(mediaDescription);
                CharSequence title = n.i(mediaDescription);
                CharSequence subtitle = n.h(mediaDescription);
                CharSequence descriptionText = n.c(mediaDescription);
                Bitmap iconBitmap = n.e(mediaDescription);
                Uri iconUri = n.f(mediaDescription);
                Bundle extras = n.d(mediaDescription);
                if (extras != null) {
                    android.support.v4.media.session.h_2.a(extras);
                    // Touch the bundle so a bad parcel shows up here and the extras are dropped
                    try {
                        extras.isEmpty();
                    } catch (BadParcelableException e) {
                        extras = null;
                    }
                }
                // The media URI travels inside extras under a fixed key; with no extras it stays
                // null.
                Uri mediaUri = extras != null
                        ? (Uri) extras.getParcelable("android.support.v4.media.description.MEDIA_URI")
                        : null;
                if (mediaUri != null) {
                    // A bundle holding exactly the URI key and the null-bundle flag carried no
                    // real extras and becomes null; with a third key, both marker keys are removed
                    // and only that third key is kept.
                    if (extras.containsKey("android.support.v4.media.description.NULL_BUNDLE_FLAG")
                            && extras.size() == 2) {
                        extras = null;
                    } else {
                        extras.remove("android.support.v4.media.description.MEDIA_URI");
                        extras.remove("android.support.v4.media.description.NULL_BUNDLE_FLAG");
                    }
                }
                // When extras carried no URI, the URI falls back to the value o_2.a derives from
                // the framework description.
                MediaDescriptionCompat mediaDescriptionCompat = new MediaDescriptionCompat(mediaId, title, subtitle, descriptionText, iconBitmap, iconUri, extras, mediaUri == null ? o_2.a(mediaDescription) : mediaUri);
                mediaDescriptionCompat.p = mediaDescription;
                return mediaDescriptionCompat;
            }
    	case 2:
    		return new MediaMetadataCompat(parcel);
    	case 3:
    		// Reads an int and then a float, in that order, as the two constructor arguments.
    		return new RatingCompat(parcel.readInt(), parcel.readFloat());
    	case 4:
    		return ResultReceiver.CREATOR.createFromParcel(parcel);
    	case 5:
    		// Layout is a non-null string, an entry count, then count key/value string pairs;
    		// checkNotNull throws on any null string, so a null in any slot fails the whole read.
    		String text = parcel.readString();
       		Intrinsics.checkNotNull(text);
       		int count = parcel.readInt();
       		// Insertion-ordered, so entries keep parcel order; a count of zero yields an empty map
       		// and a negative count makes this constructor throw IllegalArgumentException.
       		LinkedHashMap entries = new LinkedHashMap(count);
       		for (int index = 0; index < count; index++) {
       			String key = parcel.readString();
       			Intrinsics.checkNotNull(key);
       			String value = parcel.readString();
       			Intrinsics.checkNotNull(value);
       			// A repeated key overwrites the earlier value, so pairs (k, 1) and (k, 2) leave
       			// one entry k=2.
       			entries.put(key, value);
       		}
       		return new mapping.BundleMapParcel(text, entries);
    	case 6:
    		return new sessions.SessionParcel(parcel);
    	case 7:
    		return new com.facebook.a_2(parcel);
    	case 8:
    		// Reads three ints and then four strings by position; the last three constructor
    		// arguments are fixed to false, null and null instead of being read.
    		return new com.facebook.h_2(parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), false, null, null);
		case 9:
			return new com.facebook.o_2(parcel);
		case 10:
			return new v_2(parcel);
		case 11:
    		return new login.LoginResultParcel(parcel);
		case 12:
    		return new login.LoginRequestParcel(parcel);
		case 13:
    		return new login.LoginStatusParcel(parcel);
		case 14:
    		return new login.LoginTokenParcel(parcel);
		case 15:
    		return new login.LoginClientParcel(parcel);
		case 16:
    		return new login.LoginMethodParcel(parcel);
		case 17:
    		return new com.facebook.login.b_2(parcel);
		case 18:
    		return new login.LoginPermissionParcel(parcel);
		case 19:
    		return new com.facebook.login.a_2(parcel);
		case 20:
    		return new BusinessViewHolder(parcel);
		case 21:
    		return new image.ImageParcel(parcel);
		case 22:
    		return new AudioParcel(parcel);
		case 23:
    		return new app.share.ShareVideo(parcel);
		case 24:
    		return new app.share.ShareOpenGraph(parcel);
		case 25:
    		return new app.share.SharePhotoContent(parcel);
		case 26:
    		return new ShareGeneric(parcel);
		case 27:
    		return new app.share.SharePhoto(parcel);
		case 28:
    		return new values.ValueParcel(parcel);
		// Any selector outside 0 to 28, negatives included, builds the fallback type.
		default:
    		return new values.DefaultParcel(parcel);
    	}
    }

}
