package org.jalnefen.inputmethod.payboard.utils;


import kotlin.jvm.internal.Intrinsics;
import android.os.Handler;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.elrevik.common.models.chat.model.ChatGroupMembers;
import com.elrevik.common.utils.UserPrefs;

import org.jalnefen.inputmethod.payboard.firebasechat.GroupMembersCache;
import org.jalnefen.inputmethod.payboard.firebasechat.MentionClickHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Clickable span whose behaviour is chosen by mode: 0 expands or collapses a CollapsibleTextHelper, any
 * other value opens the tapped mention. The view and data fields are cast differently per mode.
 */
public final class ActionSpan2 extends ClickableSpan {

    public final int mode;
    public final Object view;
    public final Object data;
    public final CharSequence text;
    public ActionSpan2(Object mView, Object mData, CharSequence mText, int mode) {
        this.mode = mode;
        view = mView;
        data = mData;
        text = mText;
    }

    @Override
    public void onClick(View widget) {
        switch (mode) {
        case 0:
        {
            try {
                // Specify a Handler associated with the UI thread of your application
                Handler mHandler = new Handler();

                // The Runnable is posted rather than run inline so the text change happens after
                // the click dispatch finishes. data must be a TextView here or the cast throws,
                // which the catch below swallows.
                Runnable mRunnable =
                        new androidx.room.e(this,
                                (TextView) data,
                                18, text);

                // Post the Runnable
                mHandler.post(mRunnable);
            } catch (Exception e) {
                e.getMessage();
            }

            break;
        }
        default:
        {
            SmartTextView smartTextView = (SmartTextView) this.view;
            if (smartTextView.mentionListener != null) {
                // data is a map from "@"-prefixed phone number to the display text shown in the
                // span; each entry is checked against the tapped text.
                for (Map.Entry<String, String> entry : ((HashMap<String, String>) data).entrySet()) {
                    // Only the first "@" is removed, so "@9876" compares as "9876" against the
                    // stored phone number.
                    String mention = entry.getKey().replaceFirst("@", "");
                    // Open the tapped member unless the mention is the current user
                    if (!mention.equalsIgnoreCase(UserPrefs.getInstance().getUserPhoneNumber(smartTextView.context))
                            && ((String) text).equalsIgnoreCase(entry.getValue())) {
                        String phoneNumber = entry.getKey().replaceFirst("@", "");
                        MentionClickHandler handler = (MentionClickHandler) smartTextView.mentionListener;
                        if (phoneNumber != null) {
                            ArrayList<ChatGroupMembers> members = new ArrayList<>();
                            // Only the first cached member with a matching phone number is
                            // selected; if none match, the tap does nothing.
                            for (Object member : GroupMembersCache.members) {
                                if (Intrinsics.areEqual(((ChatGroupMembers) member).getPhoneNumber(), phoneNumber)) {
                                    members.add((ChatGroupMembers) member);
                                }
                            }
                            if (!members.isEmpty()) {
                                handler.host.onMemberSelected(members.get(0).getHashId());
                            }
                        }
                    }
                }
            }
            break;
        }}
    }

    /**
     * Mode 0 draws the link with underline and colour taken from the CollapsibleTextHelper; any other
     * mode keeps the default colour but never underlines.
     */
    @Override
    public void updateDrawState(TextPaint ds) {
        switch (mode) {
        case 0:
        {
            super.updateDrawState(ds);
            CollapsibleTextHelper expandableText =
                    (CollapsibleTextHelper) this.view;
            ds.setUnderlineText(expandableText.collapsed);
            // The minLines field is passed as a colour value, so it must hold an ARGB colour for
            // mode 0.
            ds.setColor(expandableText.minLines);
            break;
        }
        default:
        {
            super.updateDrawState(ds);
            ds.setUnderlineText(false);
            break;
        }}
    }
}
