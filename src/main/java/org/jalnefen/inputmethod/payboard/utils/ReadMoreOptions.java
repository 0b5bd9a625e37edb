/*
 * Mutable settings for trimming long text behind read-more and read-less links: trim length 100,
 * trim mode 2, both links in one colour, no underline, starting collapsed.
 */
package org.jalnefen.inputmethod.payboard.utils;

import android.content.Context;
import android.graphics.Color;

public final class ReadMoreOptions {
    public int trimLength = 100;
    public int trimMode = 2;
    public String readMoreText = "read more";
    public String readLessText = "read less";
    public int readMoreColor = Color.parseColor("#ff00ff");
    public int readLessColor = Color.parseColor("#ff00ff");
    public boolean underlineText = false;
    public boolean expanded = false;

    public final Context context;
    public ReadMoreOptions(Context mContext) {
        context = mContext;
    }
}
