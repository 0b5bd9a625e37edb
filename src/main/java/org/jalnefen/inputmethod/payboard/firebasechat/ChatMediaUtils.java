package org.jalnefen.inputmethod.payboard.firebasechat;

import android.content.Context;
import android.graphics.Bitmap;

import com.elrevik.common.models.VideoTrimDTO;
import com.elrevik.common.models.winners.ChatVideoResponse;
import com.elrevik.common.rest.PayBoardApi;
import com.google.gson.Gson;

import org.jalnefen.inputmethod.payboard.rest.ApiClient;
import org.jalnefen.inputmethod.payboard.utils.AppUtils;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.util.UUID;

import callbacks.ResultCallback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sending a chat video: the (trimmed) file and a JPEG of its first frame go to the chat video
 * endpoint; the callback gets the stored video (ChatVideoResponse: mediaUrl, thumbUrl, name) or
 * a failure (no network, no file, server error).
 */
public final class ChatMediaUtils {

    private ChatMediaUtils() {
    }

    public static void uploadVideo(Context context, VideoTrimDTO trimData, ResultCallback callback) {
        if (context == null || !AppUtils.isNetworkAvailable(context)) {
            callback.onFailure();
            return;
        }
        String path = trimData.getDstFile() != null && new File(trimData.getDstFile()).exists()
                ? trimData.getDstFile() : trimData.getSrc();
        if (path == null || !new File(path).exists()) {
            callback.onFailure();
            return;
        }
        File video = new File(path);
        String stamp = String.valueOf(System.currentTimeMillis());
        MultipartBody.Part videoPart = MultipartBody.Part.createFormData("media_file", stamp + ".mp4",
                RequestBody.create(MediaType.parse("video/*"), video));
        File thumbnail = saveThumbnail(context, AppUtils.getVideoFrame(path));
        MultipartBody.Part[] parts;
        if (thumbnail != null) {
            MultipartBody.Part thumbPart = MultipartBody.Part.createFormData("video_thumb_file", stamp + ".jpg",
                    RequestBody.create(MediaType.parse("image/*"), thumbnail));
            parts = new MultipartBody.Part[]{videoPart, thumbPart};
        } else {
            parts = new MultipartBody.Part[]{videoPart};
        }
        ApiClient.getClient(context.getApplicationContext(), 70L).create(PayBoardApi.class)
                .uploadVideoChatMessage(parts)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        if (!response.isSuccessful() || response.body() == null) {
                            callback.onFailure();
                            return;
                        }
                        try {
                            String body = response.body().string();
                            JSONObject json = new JSONObject(body);
                            // The stored video comes either as the whole body or under "data".
                            String data = json.has("data") && json.optJSONObject("data") != null
                                    ? json.getJSONObject("data").toString() : body;
                            ChatVideoResponse video = new Gson().fromJson(data, ChatVideoResponse.class);
                            if (video != null && video.getMediaUrl() != null) {
                                callback.onSuccess(video);
                            } else {
                                callback.onFailure();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            callback.onFailure();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        callback.onFailure();
                    }
                });
    }

    /** The frame as a JPEG in the cache folder, or null when there is none. */
    private static File saveThumbnail(Context context, Bitmap frame) {
        if (frame == null) {
            return null;
        }
        File file = new File(context.getCacheDir(), UUID.randomUUID().toString() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            frame.compress(Bitmap.CompressFormat.JPEG, 70, out);
            return file;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /** Logs a one-to-one chat's event under the chat's id, as ChatFirebaseLogger does for groups. */
    public static void chatAnalyticsEnd(String event, String chatId) {
        ChatFirebaseLogger.sendAnalyticsEvent(event, chatId);
    }

    /** Moves an uploaded chat video into the app's cache, under its own name. */
    public static void moveVideoToCache(String videoPath) {
        File video = new File(videoPath);
        video.renameTo(new File(org.jalnefen.inputmethod.indic.PayBoardIndicApplication.getInstance().getCacheDir(), video.getName()));
    }
}
