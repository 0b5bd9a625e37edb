/*
 * Success callback that moves the host activity's image pager to a fixed page and shows that page
 * as a one-based counter over the number of image paths. Both mode values run the same steps.
 */
package org.jalnefen.inputmethod.payboard.utils;

import android.widget.TextView;

import callbacks.SuccessCallback;

public final class PageNavigationCallback implements SuccessCallback {
    public final MentionSuggestionListener host;
    public final int position;
    public final int mode;

    @Override
    public final void onSuccess(Object obj) {
        int mode = this.mode;
        int position = this.position;
        MentionSuggestionListener mentionSuggestionListener = this.host;
        // Example: position 2 with five image paths sets the title to 3/5 and scrolls smoothly to
        // page 2. setCurrentItem keeps the zero-based position.
        switch (mode) {
            case 0:
                TextView titleText = mentionSuggestionListener.activity.titleText;
                StringBuilder sb = new StringBuilder();
                int pageNumber = position + 1;
                sb.append(pageNumber);
                sb.append("/");
                ImageEditActivity imageEditActivity = mentionSuggestionListener.activity;
                // The total is read at call time, so paths added or removed after construction
                // change the denominator.
                sb.append(imageEditActivity.imagePaths.size());
                titleText.setText(sb.toString());
                imageEditActivity.imagePager.setCurrentItem(position, true);
                return;
            default:
                TextView defaultTitleText = mentionSuggestionListener.activity.titleText;
                StringBuilder pageTitle = new StringBuilder();
                int defaultPageNumber = position + 1;
                pageTitle.append(defaultPageNumber);
                pageTitle.append("/");
                ImageEditActivity defaultActivity = mentionSuggestionListener.activity;
                pageTitle.append(defaultActivity.imagePaths.size());
                defaultTitleText.setText(pageTitle.toString());
                defaultActivity.imagePager.setCurrentItem(position, true);
                return;
        }
    }

    public PageNavigationCallback(MentionSuggestionListener mentionSuggestionListener, int position, int mode) {
        this.mode = mode;
        this.host = mentionSuggestionListener;
        this.position = position;
    }
}
