/*
 * Turns a string delivered through ChatFragmentActions.onResult into an audio comment on the post
 * held by an AudioPlayDialogFragment, and sends it with Retrofit. The request carries the string
 * with its double quotes removed, the post id read from the fragment's postDetail, and the AUDIO
 * media type. The call is queued asynchronously, and its reply goes to an ApiResponseCallback
 * holding a CallbackDispatcher bound to the same fragment.
 */
package org.jalnefen.inputmethod.payboard.ui.dashboard;

import kotlin.text.StringsKt;

import android.content.Context;

import app.callbacks.CallbackDispatcher;
import chat.ChatFragmentActions;
import kotlin.jvm.internal.Intrinsics;

import com.elrevik.common.enums.MediaType;
import com.elrevik.common.models.VideoCommentSuperModel;
import com.elrevik.common.models.WrapperPostDetail;
import com.elrevik.common.models.videodetail.ContentCommentRequestDTO;
import com.elrevik.common.models.videodetail.PostDetailModel;
import com.elrevik.common.models.videodetail.VideoDetailResponseModel;
import com.elrevik.common.rest.PayBoardApi;

import network.RetrofitProvider;

import org.jalnefen.inputmethod.payboard.utils.ApiResponseCallback;
import org.jalnefen.inputmethod.payboard.utils.AppUtils;

import java.util.ArrayList;

public final class CommentSubmitCallback implements ChatFragmentActions {

    /**
     * Supplies both the post being commented on and the activity used as context; it is read on
     * each call, so the post id is whatever postDetail holds when onResult runs.
     */
    public final AudioPlayDialogFragment fragment;

    public CommentSubmitCallback(AudioPlayDialogFragment audioPlayDialogFragment) {
        this.fragment = audioPlayDialogFragment;
    }

    @Override
    public final void onResult(String str) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // A null result sends nothing.
        if (str != null) {
            ContentCommentRequestDTO contentCommentRequestDTO = new ContentCommentRequestDTO();
            // Every double quote is removed, including any inside the text; for example "nice"
            // with quotes becomes nice.
            contentCommentRequestDTO.setComment(StringsKt.replace(str, "\"", "", false));
            Long postId = null;
            WrapperPostDetail wrapperPostDetail = fragment.postDetail;
            VideoCommentSuperModel postdata;
            VideoDetailResponseModel videoDetail;
            PostDetailModel postDetail;
            // Each link of this chain may be null; if any is, postId stays null and the request is
            // still sent without a post id.
            if (wrapperPostDetail != null && (postdata = wrapperPostDetail.getPostdata()) != null
                    && (videoDetail = postdata.getVideoDetail()) != null
                    && (postDetail = videoDetail.getPostDetail()) != null) {
                postId = postDetail.getId();
            }
            contentCommentRequestDTO.setPostId(postId);
            contentCommentRequestDTO.setMediaType(MediaType.AUDIO.toString());
            Context activity = fragment.getActivity();
            CallbackDispatcher dispatcher = new CallbackDispatcher(fragment, 0);
            ArrayList contacts = AppUtils.contactList;
            // Without an activity there is no context for Retrofit, so the request built above is
            // dropped.
            if (activity == null) {
                return;
            }
            // The request is copied field by field into a fresh DTO before sending; only comment,
            // postId and mediaType are carried over.
            ContentCommentRequestDTO aux = new ContentCommentRequestDTO();
            aux.setComment(contentCommentRequestDTO.getComment());
            aux.setPostId(contentCommentRequestDTO.getPostId());
            aux.setMediaType(contentCommentRequestDTO.getMediaType());
            RetrofitProvider.getRetrofit(activity.getApplicationContext()).create(PayBoardApi.class).commentOnContent(aux).enqueue(new ApiResponseCallback(activity, dispatcher, 4));
        }
    }
}
