package dialogs;

import android.widget.Toast;

import com.elrevik.common.models.ReportAbuseReasonsDTO;
import com.elrevik.common.utils.AppConstants;
import com.money91.R;

import org.jalnefen.inputmethod.payboard.chat.ui.activities.ConfirmMenuItemClickListener;
import org.jalnefen.inputmethod.payboard.ui.status.StatusStoriesActivity;
import org.jalnefen.inputmethod.payboard.utils.AppUtils;
import org.jalnefen.inputmethod.payboard.utils.DialogUtils;
import org.jalnefen.inputmethod.payboard.utils.StatusListener;

import callbacks.ResultCallback;
import resources.ResourceUtils;
import retrofit2.Response;

/**
 * The confirm dialog of reporting a friend's status (kind 5): on yes, the status on screen is
 * reported with the reason picked in the menu, and the user is told when the report was taken.
 */
public final class StatusActionConfirmListener implements StatusListener {
    public final ConfirmMenuItemClickListener listener;
    public final int kind;

    public StatusActionConfirmListener(ConfirmMenuItemClickListener listener, int kind) {
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public void onActive() {
        final StatusStoriesActivity activity = (StatusStoriesActivity) listener.target;
        long statusId = activity.statusDetail.getUserStatusMediaDTO().get(activity.storyIndex).getStatusId();
        ReportAbuseReasonsDTO reason = activity.userList.get(listener.index);
        AppUtils.reportAbuse(String.valueOf(statusId), reason.getEnumName(), AppConstants.ActivitySource.STATUS, new ResultCallback() {
            @Override
            public void onSuccess(Object result) {
                if (!activity.isFinishing() && ((Response<?>) result).body() != null) {
                    DialogUtils.showOkDialog(activity, ResourceUtils.getString(R.string.reporting_done_title, activity),
                            ResourceUtils.getString(R.string.reporting_done_msg, activity), null);
                }
            }

            @Override
            public void onFailure() {
                if (!activity.isFinishing()) {
                    Toast.makeText(activity, ResourceUtils.getString(R.string.something_went_wrong, activity), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public void onInactive() {
        // "No": nothing is reported; the stories resume when the reasons menu closes.
    }
}
