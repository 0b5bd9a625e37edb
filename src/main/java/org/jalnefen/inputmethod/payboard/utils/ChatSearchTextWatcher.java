/*
 * Drives @-mention suggestions for the caption field of ImageEditActivity after each edit. Only
 * when the launching intent's "viewType" extra is ChatFragment.ChatType.PRIVATE_GROUP_CHAT does it
 * split the text into words. If the last word matches MentionPatterns.mentionPattern, that word
 * goes to the activity's mentionAdapter filter; otherwise, or when the text is empty, it calls
 * ImageEditActivity.updateCaptionBackground with false.
 */
package org.jalnefen.inputmethod.payboard.utils;

import android.text.Editable;
import android.text.TextWatcher;

import java.util.ArrayList;

import org.jalnefen.inputmethod.payboard.chat.ui.fragments.ChatFragment;
import org.jalnefen.inputmethod.payboard.firebasechat.MentionPatterns;

public final class ChatSearchTextWatcher implements TextWatcher {

    public final ImageEditActivity activity;

    public ChatSearchTextWatcher(ImageEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        if (s.toString().length() > 0) {
            // Non-empty text in any other chat type, or with no intent extras, leaves the caption
            // background and the suggestions untouched.
            if (activity.getIntent() != null && activity.getIntent().getExtras() != null) {
                if (activity.getIntent().getExtras().get("viewType") == ChatFragment.ChatType.PRIVATE_GROUP_CHAT) {
                    ArrayList<String> words = AppUtils.splitWords(s.toString());
                    if (words.size() > 0) {
                        // Only the final word is tested, so a mention typed earlier stops
                        // filtering once another word follows it.
                        String lastWord = words.get(words.size() - 1);
                        if (MentionPatterns.mentionPattern.matcher(lastWord).find()) {
                            activity.mentionAdapter.getFilter().filter(lastWord);
                        } else {
                            ImageEditActivity.updateCaptionBackground(activity, false);
                        }
                    }
                }
            }
        }else {
            ImageEditActivity.updateCaptionBackground(activity, false);
        }
    }
}
