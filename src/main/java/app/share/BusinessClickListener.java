package app.share;

import com.facebook.w_2;

/** Told that data changed, with the target holding its hooks (app.info.TaskDispatcher hands it to the repo). */
public interface BusinessClickListener {
    void notifyDataChanged(w_2 snapshot);
}
