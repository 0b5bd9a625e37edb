/*
 * A dialog button listener that ignores the int given to its constructor and does nothing on any
 * button click.
 */
package org.jalnefen.inputmethod.payboard.chat.ui.activities;

import android.content.DialogInterface;

public final class EmptyDialogClickListener implements DialogInterface.OnClickListener
{
    public EmptyDialogClickListener(int i)
    {
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i)
    {
    }
}
