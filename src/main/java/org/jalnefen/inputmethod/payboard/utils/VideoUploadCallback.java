/*
 * Handles the response to a video upload. On success it reads the returned media URI, reloads the
 * queued VideoToUploadDTO from AppDB by uid, and builds a ChannelContentPostRequestDTO. It then
 * marks the row UPLOADED and posts the content through AppUtils.postEncryptedContent. On a
 * transport failure it calls AppUtils.uploadVideo again with the retry count raised by one until
 * it reaches 3, then marks the upload failed; the constructor arguments are kept so the retry
 * repeats the same upload.
 */
package org.jalnefen.inputmethod.payboard.utils;

import android.content.Context;

import com.elrevik.common.appdb.database.AppDB;
import com.elrevik.common.appdb.entities.content_post.VideoStatus;
import com.elrevik.common.appdb.entities.content_post.VideoToUploadDTO;
import com.elrevik.common.enums.MediaType;
import com.elrevik.common.models.ChannelContentPostRequestDTO;
import com.elrevik.common.utils.UserPrefs;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class VideoUploadCallback implements Callback{

    public final Context context;
    public final VideoToUploadDTO videoToUpload;
    /**
     * 0 means no community group, and the request's group id is then left unset.
     */
    public final long communityGroupId;
    /**
     * Attempts already made; onFailure compares it with 3 and passes it on plus one.
     */
    public final int retryCount;

    public final String uploadCaption;
    public VideoUploadCallback(int retryCount, long communityGroupId, Context context, VideoToUploadDTO videoToUpload, String uploadCaption){
        this.context = context;
        this.videoToUpload = videoToUpload;
        this.communityGroupId = communityGroupId;
        this.retryCount = retryCount;
        this.uploadCaption = uploadCaption;
    }

    @Override
    public void onResponse(Call call, Response response) {

        try {
            if (response.body() != null) {
                ResponseBody value = (ResponseBody) response.body();
                // string() reads and consumes the body once; an IOException here falls to the
                // outer catch.
                String mediaUri = value.string();
                // Strips double quotes from a JSON string body, e.g. "\"v123.mp4\"" becomes
                // v123.mp4.
                String cleanedMediaUri = mediaUri.replace("\"", "");
                if (!mediaUri.isEmpty()) {
                    // Fields come from the row stored now for that uid, not from the object held
                    // since construction; if the row is gone, nothing is posted and no status
                    // changes.
                    VideoToUploadDTO videoTouUpload = AppDB.getInstance(context).videoToUploadDao().getVideoDTOFor(videoToUpload.getUid());
                    if (videoTouUpload != null) {
                        ChannelContentPostRequestDTO requestDTO = new ChannelContentPostRequestDTO();
                        requestDTO.setApplicationId(videoTouUpload.getAppId());
                        requestDTO.setMediaUrl(cleanedMediaUri);
                        requestDTO.setPostTitle(videoTouUpload.getCaption());
                        requestDTO.setLongitude(videoTouUpload.getLongitude());
                        requestDTO.setLatitude(videoTouUpload.getLatitude());
                        requestDTO.setSubContentTagID(videoTouUpload.getSubContentTagID());
                        requestDTO.setMediaType(MediaType.VIDEO.intValue());
                        if (communityGroupId != 0) {
                            requestDTO.setCommunityGroupId(communityGroupId);
                        }
                        // A failing state or district lookup is swallowed, so the post still goes
                        // out, just without those ids.
                        try {
                            if (UserPrefs.getInstance().getState(context) != null) {
                                requestDTO.setStateId(UserPrefs.getInstance().getState(context).getId());
                            }
                            if (UserPrefs.getInstance().getDistrict(context) != null) {
                                requestDTO.setDistrictId(UserPrefs.getInstance().getDistrict(context).getId());
                            }
                        } catch (Exception e) {
                            e.getMessage();
                        }
                        // The status is set before posting, so the row reads UPLOADED even if
                        // postEncryptedContent later fails.
                        AppDB.getInstance(context).videoToUploadDao().updateVideoStatus(VideoStatus.UPLOADED.toString(), videoToUpload.getUid());
                        AppUtils.postEncryptedContent(context, null, requestDTO, null);
                    }
                }
            } else if (response.errorBody() != null) {
                // An HTTP error response marks the upload failed at once; only transport failures
                // in onFailure are retried.
                AppUtils.markVideoUploadFailed(videoToUpload);
            }
        } catch (Exception e) {
            // Exceptions from reading the body or the database are only printed, leaving the row's
            // status as it was.
            e.printStackTrace();
        }

    }

    @Override
    public void onFailure(Call call, Throwable t) {

        // Traced from 0: calls with 0, 1 and 2 each retry with the next count, and the call with 3
        // marks the upload failed.
        if (retryCount < 3) {
            final int retryCount = this.retryCount + 1;
            AppUtils.uploadVideo(retryCount, communityGroupId, context, videoToUpload, uploadCaption);
        } else {
            AppUtils.markVideoUploadFailed(videoToUpload);
        }
    }
}
