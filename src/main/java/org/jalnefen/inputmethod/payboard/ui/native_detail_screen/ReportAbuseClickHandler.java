/*
 * Sends an abuse report when the status turns active, for one of three detail screens picked by
 * the type: 0 for posts, 1 for Q&A and any other value for videos. The wrapped
 * ConfirmMenuItemClickListener supplies the target fragment and the index of the chosen reason.
 * The fragment supplies the post id and its list of reasons.
 */
package org.jalnefen.inputmethod.payboard.ui.native_detail_screen;

import android.view.MenuItem;

import com.elrevik.common.models.ReportAbuseReasonsDTO;
import com.elrevik.common.utils.AppConstants;

import org.jalnefen.inputmethod.payboard.chat.ui.activities.ConfirmMenuItemClickListener;
import org.jalnefen.inputmethod.payboard.utils.AppUtils;
import org.jalnefen.inputmethod.payboard.utils.StatusListener;

public final class ReportAbuseClickHandler implements StatusListener
{
    public final MenuItem.OnMenuItemClickListener listener;
    public final int type;

    public ReportAbuseClickHandler(MenuItem.OnMenuItemClickListener listener, int type)
    {
        this.type = type;
        this.listener = listener;
    }

    @Override
    public final void onActive()
    {
        // Each branch shows the fragment's progress first. It then sends the post id as text, the
        // enum name of the reason at the chosen index and the channel-content source. That index
        // must lie inside the fragment's own reason list. The FragmentResponseHandler type differs
        // per screen: 2, 3 or 4.
        switch(this.type)
        {
            case 0:
                final ConfirmMenuItemClickListener clickListener = (ConfirmMenuItemClickListener)this.listener;
                final PostDetailFragment fragment = (PostDetailFragment)clickListener.target;

                fragment.setProgressVisible(true);
                AppUtils.reportAbuse(String.valueOf(fragment.postId), ((ReportAbuseReasonsDTO) fragment.reportingReasons.get(clickListener.index)).getEnumName(), AppConstants.ActivitySource.CHANNEL_CONTENT, new FragmentResponseHandler(this, 2));
                return;
            case 1:
                final ConfirmMenuItemClickListener clickListener2 = (ConfirmMenuItemClickListener)this.listener;
                final QnADetailFragmentNew qnaFragment = (QnADetailFragmentNew)clickListener2.target;
                qnaFragment.showProgress(true);
                AppUtils.reportAbuse(String.valueOf(qnaFragment.postId), qnaFragment.reportReasons.get(clickListener2.index).getEnumName(), AppConstants.ActivitySource.CHANNEL_CONTENT, new FragmentResponseHandler(this, 3));
                return;
            default:
                final ConfirmMenuItemClickListener clickListener3 = (ConfirmMenuItemClickListener)this.listener;
                final VideoDetailFragment videoFragment = (VideoDetailFragment)clickListener3.target;
                videoFragment.setProgressVisible(true);
                AppUtils.reportAbuse(String.valueOf(videoFragment.postId), videoFragment.sessionList.get(clickListener3.index).getEnumName(), AppConstants.ActivitySource.CHANNEL_CONTENT, new FragmentResponseHandler(this, 4));
                return;
        }
    }

    /**
     * No action is taken for this status.
     */
    @Override
    public final void onInactive()
    {
    }
}
