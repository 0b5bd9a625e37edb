/*
 * Handles the share tap on the post detail screen. It chooses how to share by finding the fragment
 * tagged DETAIL_FRAGMENT in the host activity. A VideoDetailFragment shares through its own
 * shareVideo. A PostDetailFragment downloads the image with ImageDownloadTask behind a progress
 * dialog, which FragmentActionCallback type 0 dismisses. Then the share is reported to the server,
 * and the share count on screen is raised whether or not the request could be sent.
 */
package org.jalnefen.inputmethod.payboard.ui.native_detail_screen;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.money91.R;
import com.elrevik.common.models.WrapperPostDetail;
import com.elrevik.common.rest.PayBoardApi;
import retrofit2.Call;
import okhttp3.ResponseBody;

import network.RetrofitProvider;
import resources.ResourceUtils;
import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;
import org.jalnefen.inputmethod.payboard.utils.AppUtils;
import org.jalnefen.inputmethod.payboard.utils.ImageDownloadTask;

public final class ShareClickListener implements View.OnClickListener {
    public final PostDetailFragment fragment;

    @Override
    public final void onClick(View v) {
        PayBoardIndicApplication.logFirebaseEvent("image_share_from_detail_page");

        v.startAnimation(fragment.zoomInAnimation);

        // The host activity must be an AppCompatActivity, or this cast throws.
        Fragment videoDetailFragment = ((AppCompatActivity) fragment.getActivity()).getSupportFragmentManager().findFragmentByTag("DETAIL_FRAGMENT");
        if (videoDetailFragment != null && videoDetailFragment instanceof VideoDetailFragment) {
            ((VideoDetailFragment) videoDetailFragment).shareVideo();
        }

        // The tagged fragment only decides the branch. The fields read below always come from this
        // listener's own fragment.
        if (videoDetailFragment != null && videoDetailFragment instanceof PostDetailFragment && fragment.getActivity() != null) {
            fragment.videoDetail.getPostDetail().getSharableMessage();
            // The dialog is created once and reused on later taps. It cannot be cancelled by the
            // user, so it stays up until the callback dismisses it.
            if (fragment.progressDialog == null) {
                fragment.progressDialog = new ProgressDialog(fragment.getActivity());
                fragment.progressDialog.setMessage(ResourceUtils.getString(R.string.please_wait, fragment.getActivity()));
                fragment.progressDialog.setCancelable(false);
            }
            fragment.progressDialog.show();
            // The task receives the post id as a string, the media URL, the sharable message and
            // true. Its callback closes the progress dialog when the task starts or succeeds.
            new ImageDownloadTask(String.valueOf(fragment.postId), fragment.videoDetail.getPostDetail().getMediaUrl(), fragment.videoDetail.getPostDetail().getSharableMessage(), fragment.getActivity(), true, new FragmentActionCallback(fragment, 0)).execute();
        }

        // The type is fixed to SHARE, so only the share-count request is built in the switch
        // below.
        PostDetailFragment.INCREASE_COUNT_TYPE type = PostDetailFragment.INCREASE_COUNT_TYPE.SHARE;
        WrapperPostDetail wrapperPostDetail = fragment.postDetailWrapper;
        long id = wrapperPostDetail.getPostdata().getVideoDetail().getPostDetail().getId();
        if (AppUtils.isNetworkAvailable(fragment.getActivity())) {
            PayBoardApi payBoardApi = RetrofitProvider.getInstance(fragment.getActivity().getApplicationContext()).create(PayBoardApi.class);
            Call<ResponseBody> call = null;
            switch (type) {
                case DOWNLOAD:
                    call = payBoardApi.increaseDownloadCount(id);
                    break;
                case SHARE:
                    call = payBoardApi.increaseShareCount(String.valueOf(id));
                    break;
                default:break;
            }

            call.enqueue(new NoOpRetrofitCallback());
        } else {
            Toast.makeText(fragment.getActivity(), ResourceUtils.getString(R.string.no_internet_message, fragment.getActivity()), Toast.LENGTH_SHORT).show();
        }
        // Example: a share count of 4 becomes 5 and is shown right away, online or not.
        wrapperPostDetail.getPostdata().getVideoDetail().getPostDetail().setShareCount(wrapperPostDetail.getPostdata().getVideoDetail().getPostDetail().getShareCount() + 1);
        fragment.shareCountText.setText(String.valueOf(wrapperPostDetail.getPostdata().getVideoDetail().getPostDetail().getShareCount()));
    }

    public ShareClickListener(PostDetailFragment postDetailFragment) {
        this.fragment = postDetailFragment;
    }
}
