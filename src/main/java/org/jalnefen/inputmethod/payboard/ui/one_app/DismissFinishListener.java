/*
 * Finishes the owning VideoTrimCompressActivity when a dialog it shows is dismissed. The mode is
 * stored and switched on, but every branch, the default included, calls finish, so the mode never
 * changes the result.
 */
package org.jalnefen.inputmethod.payboard.ui.one_app;

import android.content.DialogInterface;

public final class DismissFinishListener implements DialogInterface.OnDismissListener
{
    public final int mode;
    public final VideoTrimCompressActivity activity;

    public DismissFinishListener(VideoTrimCompressActivity activity, int mode)
    {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface)
    {
        switch (mode)
        {
            case 4:
                activity.finish();
                break;
            case 3:
                activity.finish();
                break;
            case 2:
                activity.finish();
                break;
            case 1:
                activity.finish();
                break;
            case 0:
                activity.finish();
                break;
            default:
                activity.finish();
                break;

        }
    }
}
