/*
 * Receives the outcome of a PincodeListener step for a VerticalNewsFragment and decides what the
 * fragment loads next. Both outcomes first hide the fragment's progress bar if it exists. On
 * failure it shows the localized no_news_desc text through showError with its flag set, falling
 * back to the packaged resource when StringResolver finds none. On success it loads either a
 * single post, when postId is non-zero, or the regular feed.
 */
package app.media;

import kotlin.text.StringsKt;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.money91.R;
import com.elrevik.common.utils.ScrollStateAware;

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;

import app.background.StringResolver;
import listeners.PincodeListener;
import resources.ResourceLookup;

public final class NewsLoadCallback implements PincodeListener {
	public final VerticalNewsFragment fragment;


	public NewsLoadCallback(VerticalNewsFragment verticalNewsFragment) {
		this.fragment = verticalNewsFragment;
	}

	@Override
    public final void onFailure() {
		VerticalNewsFragment verticalNewsFragment = this.fragment;

		View view = verticalNewsFragment.progressBar;
		if (view != null) {
            view.setVisibility(View.GONE);
        }
        FragmentActivity activity = verticalNewsFragment.getActivity();
        // Left empty when there is no activity or the application context is not ScrollStateAware.
        String str = "";
        if (activity != null) {
            Context applicationContext = activity.getApplicationContext();
            if (applicationContext != null && (applicationContext instanceof ScrollStateAware)) {
                str = StringResolver.resolve(applicationContext, R.string.no_news_desc,
                        ((PayBoardIndicApplication) ((ScrollStateAware) applicationContext)).languageStrings);
                if (str == null) {
                    str = ResourceLookup.getCheckedString(activity, R.string.no_news_desc, "context.resources.getString(resName)");
                }
            }
            str = StringsKt.replace(str, "\\n", "\n", false);
        }
        verticalNewsFragment.showError(str, true);
    }

	@Override
    public final void onSuccess() {
		VerticalNewsFragment verticalNewsFragment = this.fragment;

		View view = verticalNewsFragment.progressBar;
		if (view != null) {
            view.setVisibility(View.GONE);
        }
        // Zero means no specific post was requested, so the general feed is loaded instead.
        if (verticalNewsFragment.postId != 0L) {
            verticalNewsFragment.loadFeedByPostId();
        } else {
            verticalNewsFragment.loadFeed();
        }
    }
}
