/*
 * Base for parcelable share content: it reads and writes a URI, a tag list, three strings and a
 * hashtag in one fixed order, and subclasses append their fields after these. Reads must stay in
 * the same order as writeToParcel, or every later field shifts.
 */
package app.share;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class ShareContent implements Parcelable {
    public final AudioParcel hashtag;
    public final List tags;
    public final Uri uri;
    public final String title;
    public final String description;
    public final String ref;

    public ShareContent(Parcel parcel) {
        this.uri = (Uri) parcel.readParcelable(Uri.class.getClassLoader());
        ArrayList arrayList = new ArrayList();
        parcel.readStringList(arrayList);
        // An empty list is kept as null, so tags is either null or non-empty, never an empty list.
        this.tags = arrayList.size() == 0 ? null : Collections.unmodifiableList(arrayList);
        this.title = parcel.readString();
        this.description = parcel.readString();
        this.ref = parcel.readString();
        // The hashtag is rebuilt through a new ContentBuilder, so this field is never null even
        // when the parcel holds none; only the value is carried over.
        ContentBuilder builder = new ContentBuilder();
        AudioParcel audioParcel = (AudioParcel) parcel.readParcelable(AudioParcel.class.getClassLoader());
        if (audioParcel != null) {
            builder.value = audioParcel.value;
        }
        this.hashtag = new AudioParcel(builder);
    }

    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeParcelable(this.uri, 0);
        parcel.writeStringList(this.tags);
        parcel.writeString(this.title);
        parcel.writeString(this.description);
        parcel.writeString(this.ref);
        parcel.writeParcelable(this.hashtag, 0);
    }
}
