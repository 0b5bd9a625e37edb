/*
 * Dialog button handler whose kind picks the action: kind 0 finishes a PostCallback's activity,
 * and any other kind dismisses the dialog and re-enables an ImageShareActivity's post button.
 */
package tagfeed.callbacks;

import android.content.DialogInterface;

import org.jalnefen.inputmethod.payboard.ui.tag_on_feeds.ImageShareActivity;

public final class DialogClickListener implements DialogInterface.OnClickListener {

    public final int kind;
    /**
     * Target is cast according to kind, so an object of the wrong type for that kind throws
     * ClassCastException on click.
     */
    public final Object target;

    public DialogClickListener(Object target, int kind){
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (kind == 0) {
            ((PostCallback) target).activity.finish();
        } else {
            dialog.dismiss();
            ((ImageShareActivity) target).postButton.setEnabled(true);
        }
    }
}
