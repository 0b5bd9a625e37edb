/*
 * Connects an image edit screen's thumbnail list and its group-member mention picker to the
 * activity's state. Thumbnail clicks either finish the pending edit through a
 * PageNavigationCallback or switch the pager directly. Selecting a member rewrites the caption so
 * each mention becomes a colored label. The caption rewrite relies on the activity's
 * mentionedMembers map, which grows with every selection and is used to turn names back into phone
 * numbers.
 */
package org.jalnefen.inputmethod.payboard.utils;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import androidx.core.content.res.ResourcesCompat;

import com.money91.R;
import com.elrevik.common.models.chat.model.ChatGroupMembers;

import org.jalnefen.inputmethod.payboard.firebasechat.MentionPatterns;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

import chat.ui.adapters.GroupMembersListener;
import listeners.PositionListener;

public final class MentionSuggestionListener implements PositionListener, GroupMembersListener {
    public final ImageEditActivity activity;

    public MentionSuggestionListener(ImageEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUrlClick(String str) {
    }

    @Override
    public void onPositionClick(int i) {
        // Static flags on the activity choose the path; text editing is checked first, so with
        // both flags set the image is saved. The callback gets the target index and a mode of 0 or
        // 1.
        if (ImageEditActivity.isEditingText) {
            this.activity.saveEditedImage(new PageNavigationCallback(this, i, 0));
        } else if (ImageEditActivity.isEditingImage) {
            this.activity.closeTextEditor(new PageNavigationCallback(this, i, 1));
        } else {
            ImageEditActivity imageEditActivity = this.activity;
            imageEditActivity.titleText.setText((i + 1) + "/" + imageEditActivity.imagePaths.size());
            imageEditActivity.imagePager.setCurrentItem(i, true);
        }
    }

    @Override
    public void onLoadingChanged(boolean z) {
        // The background flag is the inverse of the loading flag.
        if (z) ImageEditActivity.updateCaptionBackground(this.activity, false);
        else ImageEditActivity.updateCaptionBackground(this.activity, true);
    }

    @Override
    public void onMemberSelected(ChatGroupMembers chatGroupMembers) {
        if (chatGroupMembers != null) {
            // Members without a name fall back to their phone number, so the name replacement
            // below has a value to match.
            if (chatGroupMembers.getName() == null) chatGroupMembers.setName(chatGroupMembers.getPhoneNumber());
            ImageEditActivity imageEditActivity = this.activity;
            // Keyed by phone number, so picking the same member twice keeps one entry.
            imageEditActivity.mentionedMembers.put(chatGroupMembers.getPhoneNumber(), chatGroupMembers);
            ImageEditActivity.updateCaptionBackground(imageEditActivity, false);
            // The caption must contain "@", otherwise lastIndexOf returns -1 and substring throws;
            // for example "hi @jo" with number 555 becomes "hi @555 ".
            String obj = imageEditActivity.captionEditText.getText().toString();
            // Replace the text after the last "@" with the selected member's phone number
            String str = new StringBuilder().append(obj.substring(0, obj.lastIndexOf("@"))).append("@")
                    .append(chatGroupMembers.getPhoneNumber()).append(" ").toString();
            // Each known member name still in the text is turned back into its number, so all
            // mentions share the @number form before relabeling.
            for (Map.Entry entry : (Set<Map.Entry>) (Set) imageEditActivity.mentionedMembers.entrySet()) {
                if (str.contains(((ChatGroupMembers) entry.getValue()).getName()))
                    str = str.replace(((ChatGroupMembers) entry.getValue()).getName(), ((ChatGroupMembers) entry.getValue()).getPhoneNumber());
            }
            // Words matching the mention pattern are collected in text order, and each is then
            // replaced by "@" plus its looked-up label.
            ArrayList splitWords = AppUtils.splitWords(str);
            ArrayList arrayList = new ArrayList();
            for (int i = 0; i < splitWords.size(); i++) {
                if (MentionPatterns.mentionPattern.matcher((CharSequence) splitWords.get(i)).find())
                    arrayList.add((String) splitWords.get(i));
            }
            int color = ResourcesCompat.getColor(imageEditActivity.getResources(), R.color.highlight, null);
            ArrayList mentionLabels = new ArrayList();
            for (int i = 0; i < arrayList.size(); i++) {
                String lookupPhoneLabel = AppUtils3.lookupPhoneLabel((String) arrayList.get(i));
                // String.replace changes every occurrence of the token at once.
                str = str.replace(((String) arrayList.get(i)), "@" + lookupPhoneLabel);
                mentionLabels.add("@" + lookupPhoneLabel);
            }
            SpannableString spannableString = new SpannableString(str);
            int searchFrom = 0;
            for (int i = 0; i < mentionLabels.size(); i++) {
                // Searching from the end of the previous label colors repeated labels at
                // successive positions, e.g. two "@Ann" labels in "@Ann hi @Ann " get spans 0–4
                // and 8–12.
                int indexOf = str.indexOf(((String) mentionLabels.get(i)), searchFrom);
                searchFrom = ((String) mentionLabels.get(i)).length() + indexOf;
                // Text typed at either edge of the span is not colored.
                if (indexOf >= 0) spannableString.setSpan(new ForegroundColorSpan(color), indexOf, searchFrom, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            imageEditActivity.captionEditText.setText(spannableString);
            // The cursor is placed at the end, after the trailing space.
            imageEditActivity.captionEditText.setSelection(spannableString.length());
        }
    }
}
