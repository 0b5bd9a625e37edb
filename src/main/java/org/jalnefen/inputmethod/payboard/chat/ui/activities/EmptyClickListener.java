/*
 * A click listener that ignores the int given to its constructor and does nothing when clicked.
 */
package org.jalnefen.inputmethod.payboard.chat.ui.activities;

import android.view.View;

public final class EmptyClickListener implements View.OnClickListener
{
    public EmptyClickListener(int i)
    {
    }

    @Override
    public final void onClick(View view)
    {
    }
}
