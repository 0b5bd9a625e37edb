/*
 * Runnable that PostCallback posts after a failed post: it hides the progress bar, finishes the
 * activity and shows a short something-went-wrong toast.
 */
package tagfeed.callbacks;

import android.view.View;
import android.widget.Toast;

import com.money91.R;

import app.background.StringResolver;

public final class DelayedFinishTask implements Runnable {

    public final PostCallback parent;
    public DelayedFinishTask(PostCallback parent){
        this.parent = parent;
    }
    @Override
    public void run() {
        parent.activity.progressBar.setVisibility(View.GONE);
        parent.activity.finish();
        Toast.makeText(parent.activity,
                StringResolver.getString(R.string.something_went_wrong, parent.activity), Toast.LENGTH_SHORT).show();
    }
}
