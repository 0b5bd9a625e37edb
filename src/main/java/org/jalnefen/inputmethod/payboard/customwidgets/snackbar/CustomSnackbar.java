/*
 * Shows a bottom bar built on Material's BaseTransientBottomBar, with its content inflated from
 * the snackbar_view layout. make() inflates that layout, attaches a callback that scales the
 * content in and out, and sets the duration. setText and setAction then fill views inside the
 * bar's view and return the bar, so calls can be chained before it is shown. Showing, queuing and
 * timing are left to the base class.
 */
package org.jalnefen.inputmethod.payboard.customwidgets.snackbar;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.money91.R;

public class CustomSnackbar extends BaseTransientBottomBar<CustomSnackbar> {

    public static CustomSnackbar make(ViewGroup parent, int duration) {
        // Passing false for attachToRoot leaves the content detached so the base class can place
        // it in its own layout. The parent gives both the inflation context and the place the bar
        // appears, so it must not be null.
        View content = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.snackbar_view, parent, false);

        // The callback gets the same content view, so its scale animations move exactly what the
        // user sees.
        ContentViewCallback contentViewCallback = new ContentViewCallback(content);

        CustomSnackbar snackbar = new CustomSnackbar(parent, content, contentViewCallback);
        snackbar.setDuration(duration);

        return snackbar;
    }

    /**
     * A click runs the caller's listener first and then dismisses the bar, so callers never
     * dismiss it themselves. The listener is called without a null check.
     */
    public CustomSnackbar setAction(CharSequence text, View.OnClickListener listener) {
        Button actionButton = (Button) this.getView().findViewById(R.id.snackbar_action);
        actionButton.setText(text);
        // The action button stays hidden until an action is set.
        actionButton.setVisibility(View.VISIBLE);
        actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onClick(view);
                CustomSnackbar.this.dismiss();
            }
        });
        return this;
    }

    public CustomSnackbar setText(CharSequence text) {
        TextView snackText = (TextView) this.getView().findViewById(R.id.snackbar_text);
        snackText.setText(text);
        return this;
    }

    private CustomSnackbar(ViewGroup parent, View content, ContentViewCallback contentViewCallback) {
        super(parent, content, contentViewCallback);
    }

    // Nested class: ContentViewCallback
    public static class ContentViewCallback implements BaseTransientBottomBar.ContentViewCallback {

        private View content;

        public ContentViewCallback(View content) {
            this.content = content;
        }

        @Override
        public void animateContentIn(int delay, int duration) {
            // The content starts flat at scale 0 and grows to full height after the delay, over
            // the duration the base class passes in. Only Y is scaled, so the bar unfolds
            // vertically.
            ViewCompat.setScaleY(content, 0.0f);
            ViewCompat.animate(content).scaleY(1.0f).setDuration(duration).setStartDelay(delay);
        }

        @Override
        public void animateContentOut(int delay, int duration) {
            // This is the reverse of animateContentIn: the content starts at full height and
            // shrinks to 0 before the base class removes the bar.
            ViewCompat.setScaleY(content, 1.0f);
            ViewCompat.animate(content).scaleY(0.0f).setDuration(duration).setStartDelay(delay);
        }
    }
}
