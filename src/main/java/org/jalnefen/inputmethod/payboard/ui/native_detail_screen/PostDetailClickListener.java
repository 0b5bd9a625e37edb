/*
 * Handles taps on a post detail screen, with the integer given at construction choosing the
 * behaviour. A value of 0 posts the typed comment, 1 opens a speech-to-text dialog, 2 sends back
 * navigation to a DetailFragmentActivity host, 3 shows a menu of report reasons, and any other
 * value toggles the bookmark. All the state it reads or changes lives on the PostDetailFragment
 * passed in: the comment box, the loaded video detail, the cached report reasons and the bookmark
 * flag. That fragment must therefore have its views and data in place before a click arrives.
 */
package org.jalnefen.inputmethod.payboard.ui.native_detail_screen;

import android.os.Handler;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.Toast;

import app.tasks.DispatchRunnable;

import com.money91.R;
import com.elrevik.common.models.Language;
import com.elrevik.common.models.ReportAbuseReasonsDTO;
import com.elrevik.common.models.WrapperPostDetail;
import com.elrevik.common.models.videodetail.ContentCommentRequestDTO;
import com.elrevik.common.rest.PayBoardApi;
import com.elrevik.common.utils.UserPrefs;

import resources.ResourceUtils;

import network.RetrofitProvider;

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;
import org.jalnefen.inputmethod.payboard.chat.ui.activities.ConfirmMenuItemClickListener;
import org.jalnefen.inputmethod.payboard.utils.AppUtils;
import org.jalnefen.inputmethod.payboard.utils.SpeechTextDialog;

public final class PostDetailClickListener implements View.OnClickListener {
    public final int action;
    public final PostDetailFragment fragment;

    public PostDetailClickListener(PostDetailFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                // Trimming makes whitespace-only input count as empty, so "   " shows the
                // post_valid_comment toast and sends nothing.
                if (this.fragment.etComment.getText().toString().trim().length() > 0) {
                    if (this.fragment.getActivity() != null) {
                        if (this.fragment.videoDetail != null && this.fragment.videoDetail.getPostDetail() != null) {
                            if (AppUtils.isNetworkAvailable(this.fragment.getActivity())) {
                                ContentCommentRequestDTO contentCommentRequestDTO = new ContentCommentRequestDTO();
                                // The DTO takes the trimmed text now, before the box is cleared
                                // below, so clearing cannot lose the comment.
                                contentCommentRequestDTO.setComment(this.fragment.etComment.getText().toString().trim());
                                contentCommentRequestDTO.setPostId(this.fragment.videoDetail.getPostDetail().getId());
                                PayBoardApi payBoardApi = RetrofitProvider.getClient(this.fragment.getActivity().getApplicationContext()).create(PayBoardApi.class);
                                // A Handler built without arguments uses the current thread's
                                // looper, here the UI thread. The DispatchRunnable gets the same
                                // request object and runs 500 ms later.
                                new Handler().postDelayed(new DispatchRunnable(15, this.fragment, contentCommentRequestDTO), 500L);
                                AppUtils.hideKeyboardIfFocused(this.fragment.getActivity());
                                this.fragment.etComment.setText("");
                                this.fragment.appBarLayout.setExpanded(false);
                                // The network call is enqueued only after the keyboard, text box
                                // and app bar are reset, and SupportGiftCallback mode 3 handles
                                // its result.
                                payBoardApi.commentOnContent(contentCommentRequestDTO).enqueue(new SupportGiftCallback(this.fragment, 3));
                            } else {
                                Toast.makeText(this.fragment.getActivity(), ResourceUtils.getString(R.string.no_internet_message, this.fragment.getActivity()), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                    // This reset runs for any non-empty comment, including when nothing was sent
                    // because the activity, the post detail or the network was missing.
                    this.fragment.iv_mic.setVisibility(View.VISIBLE);
                    this.fragment.ivSend.setVisibility(View.GONE);
                    this.fragment.etComment.setText("");
                    return;
                }
                Toast.makeText(this.fragment.getActivity(), ResourceUtils.getString(R.string.post_valid_comment, this.fragment.getActivity()), Toast.LENGTH_SHORT).show();
                return;
            case 1:
                SpeechTextDialog speechTextDialog = new SpeechTextDialog();
                speechTextDialog.setHelper(this.fragment);
                speechTextDialog.show(this.fragment.getActivity().getSupportFragmentManager(), "speechToText");
                return;
            case 2:
                // With any other host activity the tap does nothing.
                if (this.fragment.getActivity() instanceof DetailFragmentActivity) {
                    ((DetailFragmentActivity)this.fragment.getActivity()).onBackPressed();
                    return;
                }
                return;
            case 3:
                int index;
                // The reasons are loaded lazily from UserPrefs and cached on the fragment, so
                // later taps skip the lookup.
                if (this.fragment.reportingReasons == null) {
                    this.fragment.reportingReasons = UserPrefs.getInstance().getReportingReasons(PayBoardIndicApplication.getInstance());
                }
                if (this.fragment.reportingReasons != null) {
                    Language language = UserPrefs.getInstance().getLanguage(PayBoardIndicApplication.getInstance());
                    PopupMenu popupMenu = new PopupMenu(this.fragment.getActivity(), this.fragment.optionsIcon);
                    index = 0;
                    // Items are added in list order without ids, so getItem(index) is the item
                    // just added and the menu position equals the reason index. For example, three
                    // reasons produce items 0, 1 and 2, each with a confirm listener for that
                    // index.
                    while (index < this.fragment.reportingReasons.size()) {
                        // The check ignores case, so "hi" or "HI" selects the Hindi display names
                        // and every other language uses the default name.
                        if (language.getLanguage_code().equalsIgnoreCase("hi")) {
                            popupMenu.getMenu().add((CharSequence)((ReportAbuseReasonsDTO)this.fragment.reportingReasons.get(index)).getDisplayNameHi());
                        } else {
                            popupMenu.getMenu().add((CharSequence)((ReportAbuseReasonsDTO)this.fragment.reportingReasons.get(index)).getDisplayName());
                        }
                        popupMenu.getMenu().getItem(index).setOnMenuItemClickListener(new ConfirmMenuItemClickListener(this.fragment, index, 1));
                        ++index;
                    }
                    popupMenu.show();
                    return;
                }
                // Reached when neither the cache nor UserPrefs has reasons; this tap shows no menu
                // and only asks AppUtils to fetch them.
                AppUtils.fetchReportingReasons(PayBoardIndicApplication.getInstance());
                return;
            default:
                // The fragment's isBookmarked flag, not the model, decides the direction. Each
                // branch then updates the server call, the icon, the model flag and the fragment
                // flag together. For example, a flag of true calls setBookmark(false), shows the
                // grey outline icon and sets both flags to false.
                view.startAnimation(this.fragment.zoomInAnimation);
                PayBoardIndicApplication.logFirebaseEvent("image_bookmark_from_detail_page");
                WrapperPostDetail postDetailWrapper = this.fragment.postDetailWrapper;
                if (this.fragment.isBookmarked) {
                    this.fragment.setBookmark(postDetailWrapper.getPostdata().getVideoDetail().getPostDetail(), false);
                    this.fragment.bookmarkIcon.setImageResource(R.drawable.ic_bookmark_o_grey);
                    postDetailWrapper.getPostdata().getVideoDetail().getPostDetail().setBookmarked(false);
                    this.fragment.isBookmarked = false;
                    return;
                }
                this.fragment.setBookmark(postDetailWrapper.getPostdata().getVideoDetail().getPostDetail(), true);
                this.fragment.bookmarkIcon.setImageResource(R.drawable.ic_bookmark_fill);
                postDetailWrapper.getPostdata().getVideoDetail().getPostDetail().setBookmarked(true);
                this.fragment.isBookmarked = true;
        }
    }
}
