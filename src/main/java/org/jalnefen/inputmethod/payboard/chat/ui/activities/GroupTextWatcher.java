/*
 * Swaps the send and mic icons of the group detail screen as the comment input changes: any text
 * shows send, and an empty field shows mic.
 */
package org.jalnefen.inputmethod.payboard.chat.ui.activities;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

public final class GroupTextWatcher implements TextWatcher
{
    public final GroupDetailActivity activity;

    public GroupTextWatcher(GroupDetailActivity groupdetailactivity)
    {
        activity = groupdetailactivity;
    }

    @Override
    public void afterTextChanged(Editable editable)
    {
        // Runs after every edit, so clearing the field brings the mic back. INVISIBLE keeps each
        // icon's space, so the layout does not shift.
        if (editable.length() > 0)
        {
            activity.iv_send.setVisibility(View.VISIBLE);
            activity.iv_mic.setVisibility(View.INVISIBLE);
            return;
        } else
        {
            activity.iv_send.setVisibility(View.INVISIBLE);
            activity.iv_mic.setVisibility(View.VISIBLE);
            return;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charsequence, int i, int j, int k)
    {
    }

    @Override
    public void onTextChanged(CharSequence charsequence, int i, int j, int k)
    {
    }
}
