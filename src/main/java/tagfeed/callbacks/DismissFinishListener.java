/*
 * Finishes PostCallback's activity when the dialog closes, so the screen ends however the
 * thank-you dialog is dismissed.
 */
package tagfeed.callbacks;

import android.content.DialogInterface;

public final class DismissFinishListener implements DialogInterface.OnDismissListener {
    public final PostCallback parent;
    public DismissFinishListener(PostCallback parent){
        this.parent = parent;
    }
    @Override
    public void onDismiss(DialogInterface dialog) {
        parent.activity.finish();
    }
}
