/*
 * Handles the server's reply to posting a video as channel content. It updates the stored upload
 * row and tells the optional callback. A failed call, or a non-200 reply with no body, marks the
 * video upload failed. A non-200 reply also shows the server's error message in a dialog. A
 * successful reply is parsed for the new post id, which triggers a fetch of that post or of the
 * user's likes. When a video DTO is present, the reply also marks the row uploaded, stores the
 * post id, builds a FeedLiteModel for a notification and may fetch create-post data for the
 * video's sub-content tag.
 */
package org.jalnefen.inputmethod.payboard.utils;

import android.content.Context;

import com.money91.R;
import com.elrevik.common.appdb.database.AppDB;
import com.elrevik.common.appdb.entities.content_post.VideoStatus;
import com.elrevik.common.appdb.entities.content_post.VideoToUploadDTO;
import com.elrevik.common.models.ChannelContentPostRequestDTO;
import com.elrevik.common.models.FeedDataModels.FeedLiteModel;
import com.elrevik.common.models.handle_error_msg.AddChannelContentErrorBody;

import org.json.JSONObject;
import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;

import listeners.UploadResponseCallback;
import resources.ResourceUtils;
import upload.ContentUploadListener;

public final class VideoPostResponseHandler implements retrofit2.Callback {
    public final ChannelContentPostRequestDTO requestDto;
    public final UploadResponseCallback callback;
    public final Context context;
    public final VideoToUploadDTO videoDto;

    public VideoPostResponseHandler(Context context, VideoToUploadDTO videoToUploadDTO, ChannelContentPostRequestDTO requestDto, ContentUploadListener callback) {
        this.callback = callback;
        this.videoDto = videoToUploadDTO;
        this.requestDto = requestDto;
        this.context = context;
    }

    @Override // retrofit2.Callback
    public final void onFailure(retrofit2.Call apiCall, Throwable th) {
        UploadResponseCallback callback = this.callback;
        if (callback != null) {
            callback.onFailure();
        }
        VideoToUploadDTO videoDto = this.videoDto;
        if (videoDto != null) {
            AppUtils.markVideoUploadFailed(videoDto);
        }
    }

    @Override // retrofit2.Callback
    public final void onResponse(retrofit2.Call apiCall, retrofit2.Response apiResponse) {
        Object body = apiResponse.body();
        UploadResponseCallback callback = this.callback;
        VideoToUploadDTO videoDto = this.videoDto;
        Context context = this.context;

        // Only a missing body together with a non-200 code counts as an error here. A 200 reply
        // with no body goes on to the parsing below.
        if (body == null && apiResponse.code() != 200) {
            if (callback != null) {
                callback.onResult(apiResponse);
            }
            okhttp3.ResponseBody errorBody = apiResponse.errorBody();
            if (errorBody != null) {
                try {
                    String errorString = errorBody.string();
                    AddChannelContentErrorBody errData = new com.google.gson.Gson().fromJson(errorString, AddChannelContentErrorBody.class);
                    // The dialog text is the messages id from the error body. A parse failure is
                    // only printed, and the upload is still marked failed.
                    DialogUtils.showOkDialog(context, ResourceUtils.getString(R.string.alert_message, context), errData.getData().getMessages().getId(), new NoOpDialogClickListener());
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
            if (videoDto != null) {
                AppUtils.markVideoUploadFailed(videoDto);
                return;
            }
            return;
        }
        ChannelContentPostRequestDTO requestDto = this.requestDto;
        // This full path runs when there is no callback or there is a video DTO. When a callback
        // is present without a DTO, the else branch only fetches and reports.
        if (callback == null || videoDto != null) {
            try {
                String bodyString = ((okhttp3.ResponseBody) body).string();
                JSONObject data = new JSONObject(bodyString).getJSONObject("data");
                // Without both id and feedCardViewType, nothing is stored. The finally block still
                // calls onResult.
                if (!data.has("id") || data.isNull("id") || !data.has("feedCardViewType") || data.isNull("feedCardViewType")) {
                    return;
                }
                long postId = data.getLong("id");
                String feedCardViewType = data.getString("feedCardViewType");
                // A null or zero community group id fetches the post itself. Any other value
                // fetches the user's likes for that post.
                if (requestDto.getCommunityGroupId() == null || requestDto.getCommunityGroupId().longValue() == 0) {
                    AppUtils.fetchPostById(postId);
                } else {
                    AppUtils.fetchUserLikes(postId);
                }
                // The upload row is found by the DTO's uid. It is set to UPLOADED and given the
                // new post id.
                AppDB.getInstance(context).videoToUploadDao().updateVideoStatus(VideoStatus.UPLOADED.toString(), videoDto.getUid());
                AppDB.getInstance(context).videoToUploadDao().updatePostIdFor(postId, videoDto.getUid());
                FeedLiteModel feedLiteModel = new FeedLiteModel();
                try {
                    // Each optional field keeps its default when its key is absent or JSON null.
                    // For example, data of {"id":5,"feedCardViewType":"X"} gives zero counts,
                    // empty strings and not liked.
                    long applicationId = 0;

                    if (data.has("applicationId") && !data.isNull("applicationId"))
                        applicationId = data.getLong("applicationId");

                    long lCreatedAt = 0;

                    if (data.has("createdAt") && !data.isNull("createdAt"))
                        lCreatedAt = data.getLong("createdAt");

                    String lMessage = "";

                    if (data.has("title") && !data.isNull("title"))
                        lMessage = data.getString("title");

                    String mediaType = "";

                    if (data.has("mediaType") && !data.isNull("mediaType"))
                        mediaType = data.getString("mediaType");

                    String mediaUrl = "";

                    if (data.has("mediaUrl") && !data.isNull("mediaUrl"))
                        mediaUrl = data.getString("mediaUrl");

                    String publisherName = "";

                    if (data.has("publisherName") && !data.isNull("publisherName"))
                        publisherName = data.getString("publisherName");

                    String sharableMessage = "";

                    if (data.has("sharableMessage") && !data.isNull("sharableMessage"))
                        sharableMessage = data.getString("sharableMessage");

                    String userName = "";
                    String profileImageUrl = "";
                    String xmppUserId = "";

                    // A present user object must hold userName, xmppUserId and profileImageUrl, or
                    // getString throws.
                    if (data.has("user") && !data.isNull("user")) {
                        userName = data.getJSONObject("user").getString("userName");
                        xmppUserId = data.getJSONObject("user").getString("xmppUserId");
                        profileImageUrl = data.getJSONObject("user").getString("profileImageUrl");
                    }

                    boolean isFeedLiked = false;

                    if (data.has("isLiked") && !data.isNull("isLiked"))
                        isFeedLiked = data.getBoolean("isLiked");

                    long noOfLikes = 0;

                    if (data.has("likeCount") && !data.isNull("likeCount"))
                        noOfLikes = data.getLong("likeCount");

                    long noOfcomments = 0;

                    if (data.has("commentCount") && !data.isNull("commentCount"))
                        noOfcomments = data.getLong("commentCount");

                    long shareCount = 0;

                    if (data.has("shareCount") && !data.isNull("shareCount"))
                        shareCount = data.getLong("shareCount");

                    if (data.has("bookmarked") && !data.isNull("bookmarked"))
                        isFeedLiked = data.getBoolean("bookmarked");

                    long viewCount = 0;

                    if (data.has("viewCount") && !data.isNull("viewCount"))
                        viewCount = data.getLong("viewCount");

                if (data.has("communityGroupId") && !data.isNull("communityGroupId")) {

                    long groupId = data.getLong("communityGroupId");
                    feedLiteModel.setCommunityGroupId(groupId);

                }

                // The post id is stored as text, for example 42 becomes "42".
                feedLiteModel.setPostId(postId + "");
                feedLiteModel.setApplicationId(applicationId);
                feedLiteModel.setCreatedAt(lCreatedAt);
                feedLiteModel.setMessage(lMessage);
                feedLiteModel.setMediaType(mediaType);
                feedLiteModel.setMediaUrl(mediaUrl);

                feedLiteModel.setFriendProfileImageUrl(profileImageUrl);
                feedLiteModel.setApplicationName(publisherName);
                feedLiteModel.setSharableMessage(sharableMessage);

                feedLiteModel.setFriendName(userName);
                feedLiteModel.setFriendXmppId(xmppUserId);

                feedLiteModel.setNoOfLikes(noOfLikes);
                feedLiteModel.setLiked(isFeedLiked);
                feedLiteModel.setNoOfcomments(noOfcomments);
                feedLiteModel.setShareCount(shareCount);
                feedLiteModel.setBookmarked(false);
                feedLiteModel.setBookmarkCount(0L);
                feedLiteModel.setViewCount(viewCount);

                } catch (Exception e) {
                    e.getMessage();
                }

                    AppActionUtils.showPayBoardNotification(PayBoardIndicApplication.getInstance(), "VIDEO_UPLOADED", postId, feedCardViewType, feedLiteModel);
                // The DTO is read back from the database after the two updates above, and its
                // sub-content tag decides the extra fetch.
                VideoToUploadDTO videoToUpload = AppDB.getInstance(context).videoToUploadDao().getVideoDTOFor(videoDto.getUid());
                if (videoToUpload.getSubContentTagID() != null) {
                    AppUtils.fetchCreatePostData(videoToUpload.getSubContentTagID(), videoToUpload.getPostId(), null);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            } finally {
                // The finally block makes the callback get onResult on every outcome of this
                // branch, including the early return and caught exceptions.
                if (callback != null) {
                    callback.onResult(apiResponse);
                }
            }
        } else {
            // This branch only routes the fetch by community group, as above, and then reports the
            // response to the callback.
            try {
                String bodyString = ((okhttp3.ResponseBody) body).string();
                JSONObject data = new JSONObject(bodyString).getJSONObject("data");
                if (data.has("id") && !data.isNull("id") && (data.has("feedCardViewType") && !data.isNull("feedCardViewType"))) {
                    long id = data.getLong("id");
                    if (requestDto.getCommunityGroupId() == null || requestDto.getCommunityGroupId().longValue() == 0) {
                        AppUtils.fetchPostById(id);
                    } else {
                        AppUtils.fetchUserLikes(id);
                    }
                }
            } catch (Exception ex) {
                ex.getMessage();
            }
            if (callback != null) {
                callback.onResult(apiResponse);
            }
        }
    }

}
