/*
 * ActionCallback for a VideoFeedFragment that drives progressBarLayout and reports failure with a
 * toast. onSuccess hides the progress layout, onCancel shows it, and onStart hides it and shows a
 * short processing-failed toast. Each method returns at once when the fragment has no context.
 */
package app.feed.detail;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.money91.R;
import com.elrevik.common.utils.ScrollStateAware;
import app.background.StringResolver;
import app.callback.ActionCallback;

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;

public final class ToastErrorCallback implements ActionCallback {
    public final VideoFeedFragment fragment;

    public ToastErrorCallback(VideoFeedFragment fragment) {
        this.fragment = fragment;
    }

    @Override public void onSuccess() {
        if (fragment.getContext() == null) return;
        if (fragment.progressBarLayout != null)
            fragment.progressBarLayout.setVisibility(View.GONE);
    }

    @Override public void onCancel() {
        if (fragment.getContext() == null) return;
        if (fragment.progressBarLayout != null)
            fragment.progressBarLayout.setVisibility(View.VISIBLE);
    }

    @Override public void onStart() {
        // errorMsg keeps this initial value when the application is not a
        // PayBoardIndicApplication.
        String errorMsg = "";
        if (fragment.getContext() == null) return;

        if (fragment.progressBarLayout != null)
            fragment.progressBarLayout.setVisibility(View.GONE);

        Context context = fragment.getContext();
        if (context != null) {
            Context applicationContext = context.getApplicationContext();
            // The localized string is looked up only when the application is a PayBoardIndicApplication,
            // then cast to PayBoardIndicApplication for its language.
            if (applicationContext instanceof PayBoardIndicApplication) {
                errorMsg = StringResolver.resolve(applicationContext, R.string.processing_failed_try_again,
                        ((PayBoardIndicApplication) applicationContext).languageStrings);
                // Falls back to the string from resources when the resolver returns null.
                if (errorMsg == null) errorMsg = context.getResources().getString(R.string.processing_failed_try_again);
            }
            // Literal backslash-n sequences in the string become real line breaks, so "Try\nagain"
            // is shown on two lines.
            errorMsg = errorMsg.replace("\\n", "\n");
        }

        Toast.makeText(context, errorMsg, Toast.LENGTH_SHORT).show();
    }
}
