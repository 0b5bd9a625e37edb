/*
 * Starts sending a picked image or trimmed video into a chat channel, and sends coin-transfer
 * messages. shareMedia first adds an FBUploadChatMessage to UploadQueue and posts TRUE to its
 * uploadState, so the pending item exists before any upload finishes. Images are copied into the
 * image media directory and sent as a multipart upload, whose response reaches MediaUploadCallback
 * through ResponseDispatcher. With no network, that callback is called directly with null. Videos
 * are trimmed on BackgroundExecutor by VideoTrimTask, and the result goes to
 * ChatVideoUploadCallback. sendTransferCoinMessage sends the transfer response as a JSON PAYMENT
 * message through ChatUtilSend.
 */
package org.jalnefen.inputmethod.payboard.firebasechat;

import com.google.firebase.database.DatabaseReference;

import okhttp3.MultipartBody;

import okhttp3.RequestBody;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import executors.BackgroundExecutor;
import kotlin.jvm.internal.Intrinsics;
import config.AppConfig;

import com.google.gson.Gson;
import com.elrevik.common.enums.MediaType;
import com.elrevik.common.models.VideoTrimDTO;
import com.elrevik.common.models.chat.model.ChatMessageType;
import com.elrevik.common.models.chat.model.ConnectionData;
import com.elrevik.common.models.chat.model.FBChatMessage;
import com.elrevik.common.models.chat.model.FBUploadChatMessage;
import com.elrevik.common.models.chat.model.ImageChatMessage;
import com.elrevik.common.models.chat.model.TransferCoinResponce;
import com.elrevik.common.rest.PayBoardApi;

import org.jalnefen.inputmethod.payboard.rest.ApiClient;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;
import org.jalnefen.inputmethod.payboard.chat.ui.fragments.ChatFragment;
import org.jalnefen.inputmethod.payboard.utils.AppUtils;
import org.jalnefen.inputmethod.payboard.utils.ResponseDispatcher;

public abstract class ChatShareHelper {

    /**
     * channelName and chatType must not be null. caption must not be null either, because the
     * image path reads its length and both paths pass it to the queued message. When messageOld is
     * present, it is attached as the JSON of the message being replied to. Media types other than
     * IMAGE and VIDEO do nothing.
     */
    public static void shareMedia(FragmentActivity activity, VideoTrimDTO dto, String caption, String channelName,
                                  DatabaseReference channelType, ChatFragment.ChatType chatType, ConnectionData connectionData, long totalAmount, FBChatMessage messageOld, String messageReferenceKey) {
        Intrinsics.checkNotNullParameter(channelName, "channelName");
        Intrinsics.checkNotNullParameter(chatType, "chatType");
        ArrayList idList = AppUtils.contactList;

        // The current time in milliseconds keys the queued message and is passed to both
        // callbacks, so their results refer to the same entry.
        String messageKey = String.valueOf(System.currentTimeMillis());
        if (dto.getMediaType() == MediaType.IMAGE) {
            PayBoardIndicApplication.logFirebaseEvent("group_image_share");
            // A second timestamp serves as the image's name and the copy's base name; for example,
            // a name of 12345 gives the file 12345.jpeg.
            String name = String.valueOf(System.currentTimeMillis());
            ImageChatMessage imageChatMessage = new ImageChatMessage();
            imageChatMessage.setName(name);

            // An empty caption is not set on the image message, but it is still passed unchanged
            // to the queued upload message.
            if (caption.length() > 0)
                imageChatMessage.setCaption(caption);

            // 64 and null let the seventh constructor argument take its default value
            FBUploadChatMessage fbUploadChatMessage = new FBUploadChatMessage(channelName, dto.getMediaType().name(), messageKey, name, caption, null, null, messageReferenceKey);
            if (messageOld != null) {
                fbUploadChatMessage.setReplyMsg(new Gson().toJson(messageOld));
            }
            // Queued before any file work starts. postValue can be called from any thread and
            // delivers TRUE to observers on the main thread.
            UploadQueue.pendingMessages.add(fbUploadChatMessage);
            UploadQueue.uploadState.postValue(Boolean.TRUE);

            String imageFilePath = AppConfig.getFilePathFromUri(activity, Uri.fromFile(new File(dto.getDstFile())));

            String mediaDirectory = AppUtils.getMediaDirectory(MediaType.IMAGE);
            // When no media directory is returned, the local copy is skipped and the upload still
            // goes ahead.
            if (mediaDirectory != null) {
                String newFilePath = mediaDirectory + File.separatorChar + name + ".jpeg";
                BufferedInputStream in = null;
                BufferedOutputStream out = null;
                try {
                    in = new BufferedInputStream(new FileInputStream(imageFilePath));
                    out = new BufferedOutputStream(new FileOutputStream(newFilePath, false));
                    // Copies in 1024-byte chunks until read returns -1. The target file is
                    // overwritten, not appended to.
                    byte[] buf = new byte[1024];
                    int length;
                    while ((length = in.read(buf)) != -1) {
                        out.write(buf, 0, length);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    // Both streams are closed in the finally block whether or not the copy
                    // succeeded; either one is still null if its constructor failed.
                    try {
                        if (in != null) {
                            in.close();
                        }
                        if (out != null) {
                            out.close();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            String src = AppConfig.getFilePathFromUri(activity , Uri.fromFile(new File(dto.getDstFile())));
            MediaUploadCallback callback = new MediaUploadCallback(imageChatMessage,
                    channelName, channelType, chatType, connectionData, totalAmount, messageOld, messageReferenceKey, fbUploadChatMessage, messageKey);
            // Sends the file as multipart form field "image", under a fresh millisecond timestamp
            // file name with a .jpeg extension.
            if (AppUtils.isNetworkAvailable(activity)) {
                String fileName = String.valueOf(new Date().getTime()) + ".jpeg";
                okhttp3.MediaType imageMediaType = okhttp3.MediaType.parse("image/*");
                File file = new File(src);
                okhttp3.MultipartBody.Part imagePart = MultipartBody.Part.createFormData("image", fileName, RequestBody.create(imageMediaType, file));
                RequestBody.create(okhttp3.MediaType.parse("text/plain"), "true");
                ApiClient.getClient(activity, 60L).create(PayBoardApi.class).uploadImage(imagePart)
                        .enqueue(new ResponseDispatcher(callback, 7));
            } else {
                // Offline, the callback is called at once with null instead of an upload response.
                callback.onMediaUploaded(null);
            }
        } else if (dto.getMediaType() == MediaType.VIDEO) {
            PayBoardIndicApplication.logFirebaseEvent("group_video_share");
            // A frame of the source video becomes the queued message's preview bitmap. Unlike
            // images, the video passes no file name.
            Bitmap videoThumbnail = AppUtils.getVideoFrame(dto.getSrc());
            FBUploadChatMessage fbUploadChatMessage = new FBUploadChatMessage(channelName, dto.getMediaType().name(), messageKey, null, caption, videoThumbnail, null, messageReferenceKey);
            if (messageOld != null) {
                fbUploadChatMessage.setReplyMsg(new Gson().toJson(messageOld));
            }
            UploadQueue.pendingMessages.add(fbUploadChatMessage);
            UploadQueue.uploadState.postValue(Boolean.TRUE);
            ChatVideoUploadCallback chatVideoUploadCallback =
                    new ChatVideoUploadCallback(fbUploadChatMessage, caption, channelName, channelType, chatType, connectionData,
                            totalAmount, messageOld, messageReferenceKey, messageKey);

            try {
                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                retriever.setDataSource(dto.getSrc());
                String time = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);

                // If the retriever returns no duration, parsing throws; the catch then reports
                // failure through the video callback.
                long timeInMillisec = Long.parseLong(time);
                // Clips shorter than 1000 ms are widened to 1000 ms. The missing time is added
                // after the end if enough video remains, or else taken from before the start; if
                // neither fits, the clip is left as is. Example: with timeVideo 600, end 5000 and
                // duration 9000, the remainder 4000 exceeds 400, so the end becomes 5400.
                if (dto.getTimeVideo() < 1000) {
                    if (timeInMillisec - dto.getEndPosition() > 1000 - dto.getTimeVideo()) {
                        dto.setEndPosition(dto.getEndPosition() + (1000 - dto.getTimeVideo()));
                    } else if (dto.getStartPosition() > (1000 - dto.getTimeVideo())) {
                        dto.setStartPosition(dto.getStartPosition() - (1000 - dto.getTimeVideo()));
                    }
                }
                // Trimming and the upload after it run off the calling thread; the queued item has
                // already been posted.
                BackgroundExecutor.INSTANCE.execute(new VideoTrimTask(activity, dto, chatVideoUploadCallback, 0));

            } catch (Exception e) {
                e.getMessage();
                // Any failure while reading metadata or scheduling the trim goes to the same
                // failure path as a failed upload.
                chatVideoUploadCallback.onFailure();
            }
        }
    }

    /**
     * Sends right away through the application instance; unlike media, nothing is added to
     * UploadQueue.
     */
    public static void sendTransferCoinMessage(TransferCoinResponce transferCoinResponce,
                                               String channelName,
                                               DatabaseReference channelType,
                                               ChatFragment.ChatType chatType,
                                               ConnectionData connectionData,
                                               long amount) {
        Intrinsics.checkNotNullParameter(channelName, "channelName");
        Intrinsics.checkNotNullParameter(chatType, "chatType");

        PayBoardIndicApplication mPayBoardIndicApplication =
                PayBoardIndicApplication.getInstance();
        Intrinsics.checkNotNullExpressionValue(mPayBoardIndicApplication, "getInstance()");

        // The whole transfer response is serialized as the message body, so a receiver must parse
        // it back from JSON.
        String message = new Gson().toJson(transferCoinResponce);
        Intrinsics.checkNotNullExpressionValue(message, "Gson().toJson(transferCoinResponce)");

        String messageType = ChatMessageType.PAYMENT.getMessageType();

        ChatUtilSend.sendMessageWithDefaults(mPayBoardIndicApplication, message, messageType, channelName, channelType,  chatType, connectionData, amount, null, null, 1792);
    }


}
