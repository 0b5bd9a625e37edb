/*
 * Static chat helpers for local message storage, order updates, Firebase reads and video files;
 * the class is abstract and holds no state. updateLocalMessage is the shared write path:
 * sendProductChat here and the card callbacks in this package pass it a message key and a new JSON
 * payload, and it rewrites the stored DBChatMessage and raises one fixed connection's unread
 * count. updateOrderState and uploadVideo call the network only when AppUtils.isNetworkAvailable
 * passes, and they report through the ResultCallback2 they are given, wrapped in ChatPresenter or
 * DispatchingCallback.
 */
package org.jalnefen.inputmethod.payboard.firebasechat;

import okhttp3.RequestBody;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.ExifInterface;
import android.media.MediaMetadataRetriever;

import com.google.gson.Gson;
import com.elrevik.common.appdb.database.AppDB;
import com.elrevik.common.appdb.utils.InsertMessageAsyncTask;
import com.elrevik.common.enums.MediaType;
import com.elrevik.common.models.VideoTrimDTO;
import com.elrevik.common.models.chat.model.DBChatMessage;
import com.elrevik.common.models.chat.model.FBChatMessage;
import com.elrevik.common.models.chat.model.OrderStateRequest;
import com.elrevik.common.models.chat.model.SupportProductChat;
import com.elrevik.common.rest.PayBoardApi;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.Date;
import java.util.UUID;

import ads.events.DispatchingCallback;
import app.receiver.ResultCallback2;
import config.AppConfig;
import network.RetrofitProvider;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import services.ServiceFactory;

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;
import org.jalnefen.inputmethod.payboard.utils.AppUtils;

public abstract class ChatFirebaseLogger {

    /**
     * ans is the local message id as decimal text; the product is serialized to JSON and becomes
     * that stored message's inner payload. A non-numeric ans throws NumberFormatException, which
     * is swallowed, so nothing is written.
     */
    public static void sendProductChat(String ans,SupportProductChat supportProductChat) {
        try {
            String json = new Gson().toJson(supportProductChat);
            updateLocalMessage(Long.valueOf(ans), json);
        } catch (Exception ignored) {
        }
    }


    /**
     * Offline, this returns at once and resultCallback2 is never invoked. Otherwise only the order
     * state is set on the request, and the response goes to a ChatPresenter built with the
     * callback and mode 0.
     */
    public static void updateOrderState(Context context, String orderId, String orderState, ResultCallback2 resultCallback2) {
        if (AppUtils.isNetworkAvailable(context)) {
            OrderStateRequest orderStateRequest = new OrderStateRequest();
            orderStateRequest.setOrderState(orderState);
            PayBoardApi payBoardApi = ServiceFactory.create(PayBoardApi.class);
            payBoardApi.changeOrderState(orderId, orderStateRequest).enqueue(new ChatPresenter(resultCallback2, 0));
        }
    }

    /**
     * Reads the Realtime Database node at enumeratedEvent/averageValue once, limited to its last
     * five children in key order; keepSynced(true) keeps that location cached and refreshed
     * locally even with no listener attached.
     */
    public static void sendAnalyticsEvent(String enumeratedEvent, String averageValue) {
        DatabaseReference builder = FirebaseDatabase.getInstance().getReference(enumeratedEvent).child(averageValue);
        builder.keepSynced(true);
        builder.limitToLast(5).addListenerForSingleValueEvent(new org.jalnefen.inputmethod.payboard.utils.merged.c_2(0));
    }

    /**
     * messKey is the DBChatMessage id. The row's text is itself FBChatMessage JSON, and the new
     * payload replaces that object's inner message, so the payload ends up as an escaped string
     * inside the wrapper's JSON. Any failure, such as no row for the key leaving chatMessage null,
     * is swallowed before the insert, leaving the row and the unread count as they were.
     */
    public static void updateLocalMessage(long messKey,String updAtionJason) {
        try {
            DBChatMessage chatMessage = AppDB.getInstance(PayBoardIndicApplication.getInstance()).dBChatMessageDAO()
                    .getDBChatMessageById(messKey);
            FBChatMessage fbMesage = new Gson().fromJson(chatMessage.getMessage(), FBChatMessage.class);
            fbMesage.setMessage(updAtionJason);

            chatMessage.setMsgType("FB");
            chatMessage.setMessage(new Gson().toJson(fbMesage));
            // Read-then-write on the connection with the fixed id: a stored count of 3 is written
            // back as 4. This happens before the insert is queued, so the count rises even if the
            // asynchronous insert later fails.
            int messageCount = AppDB.getInstance(PayBoardIndicApplication.getInstance()).connectionsDataDao()
                    .getUsersByXmppId("4808fa487cdf5045cc7f867af38ed9c5").getMessageCount();
            messageCount++;
            AppDB.getInstance(PayBoardIndicApplication.getInstance()).connectionsDataDao().updateUnreadMessageCount(
                    "4808fa487cdf5045cc7f867af38ed9c5"
                    , messageCount);
            new InsertMessageAsyncTask(AppDB.getInstance(PayBoardIndicApplication.getInstance()).dBChatMessageDAO()).execute(chatMessage);
        } catch (Exception ignored) {
        }
    }

    /**
     * Copies the file into the video media directory under its original file name, then deletes
     * the source only if the copy succeeded. If opening either file fails, no copy is attempted
     * and the finally block still runs.
     */
    public static void moveVideoToCache(String sourceFile) {
        String mediaDirectory = AppUtils.getMediaDirectory(MediaType.VIDEO);
        // The target name is the text after the last "/": "/a/b/clip.mp4" becomes mediaDirectory +
        // separator + "clip.mp4"; a path without "/" keeps its whole string because lastIndexOf
        // returns -1. A file of that name already in the directory is overwritten.
        String decodedVideoPath = mediaDirectory + File.separatorChar + sourceFile.substring(sourceFile.lastIndexOf("/") + 1);
        FileChannel src = null;
        FileChannel dst = null;
        try {
            src = new FileInputStream(new File(sourceFile)).getChannel();
            dst = new FileOutputStream(new File(decodedVideoPath)).getChannel();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        boolean copied = false;
        try {
            if (src != null && dst != null) {
                src.transferTo(0, src.size(), dst);
                copied = true;
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (src != null) {
                    src.close();
                }
                if (dst != null) {
                    dst.close();
                }
                // Both channels are closed before the source is deleted, and an exception while
                // closing either one jumps to the catch below and skips the delete.
                File newDcVideo = new File(sourceFile);
                if (copied && newDcVideo.exists()) {
                    boolean fileDeleted = newDcVideo.delete();
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Does nothing without a context or network. The uploaded "media_file" is the video itself,
     * whatever its EXIF orientation.
     */
    public static void uploadVideo(Context context, VideoTrimDTO trimInfo, ResultCallback2 postService) {
        if (context!=null&&AppUtils.isNetworkAvailable(context)) {
            String thumbFile = "";
            try {
                // thumbFile becomes the path of a saved, re-oriented bitmap when the EXIF
                // orientation is anything but normal or undefined, and the video path otherwise;
                // an IOException reading EXIF leaves it at its initial value.
                ExifInterface exif = new ExifInterface(trimInfo.getDstFile());
                int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);
                if (orientation != ExifInterface.ORIENTATION_NORMAL
                        && orientation != ExifInterface.ORIENTATION_UNDEFINED) {
                    Bitmap bitmap = AppUtils.loadOrientedBitmap(trimInfo.getDstFile());
                    thumbFile =  AppConfig.saveBitmap(context, bitmap);
                } else {
                    thumbFile = trimInfo.getDstFile();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            Bitmap videoFrameBmp = null;
            File thumbnailFile=null;
            try {
                // The thumbnail actually uploaded is a low-quality frame from the video, saved
                // under a random UUID name; if either call throws, thumbnailFile is still null
                // when the thumbnail part is built below.
                videoFrameBmp = AppUtils.getVideoFrame(trimInfo.getDstFile());
                thumbnailFile = AppUtils.saveStatusImageLowQuality(context,videoFrameBmp, UUID.randomUUID().toString());
                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                retriever.setDataSource((thumbFile));
            } catch (Throwable e) {
                e.printStackTrace();
            }
            String timeStamp = String.valueOf(new Date().getTime());

            okhttp3.MediaType MEDIA_TYPE = okhttp3.MediaType.parse("video/*");
            okhttp3.MultipartBody.Part file_body = okhttp3.MultipartBody.Part.createFormData("media_file", timeStamp + ".mp4", RequestBody.create(MEDIA_TYPE, new File(trimInfo.getDstFile())));

            String thumbTime = String.valueOf(new Date().getTime());
            okhttp3.MediaType THUMB_MEDIA_TYPE = okhttp3.MediaType.parse("image/*");
            okhttp3.MultipartBody.Part thumb_file_body = okhttp3.MultipartBody.Part
                    .createFormData("video_thumb_file", thumbTime + ".jpg", RequestBody.create(THUMB_MEDIA_TYPE, thumbnailFile));
            PayBoardApi mediaService = RetrofitProvider.getRetrofit(context.getApplicationContext(), 70L).create(PayBoardApi.class);
            final String finalThumbFile = trimInfo.getDstFile();
            // DispatchingCallback receives postService, the video path chosen by the trim step
            // (despite the finalThumbFile name) and mode 6.
            mediaService.uploadVideoChatMessage(file_body, thumb_file_body).enqueue(new DispatchingCallback(postService, finalThumbFile, 6));
        }
    }

}
