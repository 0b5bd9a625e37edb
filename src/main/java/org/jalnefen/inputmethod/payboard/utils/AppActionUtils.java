/*
 * Static helpers that save bitmaps as PNG files under the app's files/images directory and return
 * FileProvider content URIs for them, and that mirror a server-supplied notification-type list
 * into the local database. Others start share, browser, store and activity intents, ask for
 * location settings and storage permissions, format media lengths and post app notifications. The
 * class holds no state of its own, and work that needs a Context uses the one passed in. The share
 * methods end in startActivity or startActivityForResult. When a fragment-driven share cannot go
 * ahead, shareContent reports the failure back through reportShareFailed.
 */
package org.jalnefen.inputmethod.payboard.utils;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.money91.R;
import com.elrevik.common.appdb.database.AppDB;
import com.elrevik.common.appdb.entities.session.NotificationStatusModel;
import com.elrevik.common.models.FeedDataModels.FeedLiteModel;
import com.elrevik.common.models.MiniAppModel;
import com.elrevik.common.models.chat.model.NotificationSettingmodel;
import com.elrevik.common.rest.PayBoardApi;
import resources.ResourceUtils;
import app.background.StringResolver;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;
import org.jalnefen.inputmethod.payboard.ui.BlockedUserHandler;
import org.jalnefen.inputmethod.payboard.ui.SplashActivity;
import org.jalnefen.inputmethod.payboard.ui.native_detail_screen.DetailFragmentActivity;
import org.jalnefen.inputmethod.payboard.ui.news.NewsActivity;
import org.jalnefen.inputmethod.payboard.ui.one_app.OneAppWebViewActivity;

import services.ServiceFactory;

/**
 * Declared abstract so it cannot be instantiated directly; every member is static.
 */
public abstract class AppActionUtils {
    /**
     * Writes the bitmap as lossless PNG (the quality argument is ignored for PNG) to
     * files/images/image.png and returns a content URI for it. Every call overwrites that same
     * file, so a URI handed out earlier now opens the newest image. A null bitmap writes nothing
     * and returns null.
     */
    public static Uri sendBitmapBackToServer(Context context,Bitmap bitmap) throws IOException {
        if (bitmap != null) {
            File directory = new File(context.getFilesDir(), "images");
            directory.mkdirs();
            FileOutputStream fos = new FileOutputStream(directory+"/"+"image"+".png");
            bitmap.compress(Bitmap.CompressFormat.PNG,100, fos);
            fos.close();

            File dir = new File(context.getFilesDir(), "images");
            File newFile = new File(dir, "image"+".png");
            // The authority must match a provider declared in the manifest whose paths cover
            // files/images; otherwise getUriForFile throws IllegalArgumentException.
            Uri contentUri = FileProvider.getUriForFile(
                    context,
                    "com.money91.provider",
                    newFile
            );
            return contentUri;

        }
        return null;
    }

    /**
     * Works like sendBitmapBackToServer but names the file by index, so index 3 writes
     * files/images/image3.png. Distinct indices keep several images side by side, and a repeated
     * index overwrites its file. The bitmap must be non-null here, since compress is called
     * without a check.
     */
    public static Uri saveIndexedBitmapToUri(Context context,Bitmap bitmap, int index) throws IOException {
        File directory = new File(context.getFilesDir(), "images");
        if(!directory.isDirectory())
            directory.mkdirs();
        FileOutputStream fos = new FileOutputStream(directory+"/"+"image"+index+".png");
        bitmap.compress(Bitmap.CompressFormat.PNG,100, fos);
        fos.close();

        File dir = new File(context.getFilesDir(), "images");
        File newFile = new File(directory, "image"+index+".png");
        Uri contentUri = FileProvider.getUriForFile(
                context,
                "com.money91.provider",
                newFile
        );
        return contentUri;
    }

    /**
     * Makes the local notification-type table mirror the given list. Each element must be a
     * NotificationSettingmodel, since the raw list is cast per element. Each is matched to a row
     * by enum name, then inserted if absent or refreshed otherwise. Afterwards, rows whose enum
     * name was not in the list are deleted. All database calls run on the calling thread.
     */
    public static void syncNotificationSettings(FragmentActivity dashboardFragment, ArrayList list) {
        AppDB appDB = AppDB.getInstance(dashboardFragment);
        ArrayList<String> enumNamesList = new ArrayList<>();
        for (Object object : list) {
            NotificationSettingmodel notificationSettingmodel = (NotificationSettingmodel) object;
            //check status in db
            NotificationStatusModel dbStatus = appDB.notificationTypeStatusDao().findByEnumName(notificationSettingmodel.getEnumName());
            // Collected for every element, whether it was inserted or updated, so the final delete
            // keeps every row present in this list.
            enumNamesList.add(notificationSettingmodel.getEnumName());
            if(dbStatus == null){ // create new entry in db
                NotificationStatusModel notificationStatusModel = new NotificationStatusModel();
                // New types start allowed; the update path keeps the user's stored choice.
                notificationStatusModel.setAllowedByUser(true);
                notificationStatusModel.setEnumName(notificationSettingmodel.getEnumName());
                notificationStatusModel.setDisplayName(notificationSettingmodel.getDisplayName());
                notificationStatusModel.setDisplayNameHi(notificationSettingmodel.getDisplayNameHi());
                notificationStatusModel.setAppIconUrl(notificationSettingmodel.getAppIconUrl());
                notificationStatusModel.setId(notificationSettingmodel.getId());
                appDB.notificationTypeStatusDao().insertUserSettingsData(notificationStatusModel);
            } else { //update existing entry
                // Starts from the stored row, so its id and the user's choice are kept.
                NotificationStatusModel notificationStatusModel = dbStatus;
                notificationStatusModel.setEnumName(notificationSettingmodel.getEnumName());
                notificationStatusModel.setDisplayName(notificationSettingmodel.getDisplayName());
                notificationStatusModel.setDisplayNameHi(notificationSettingmodel.getDisplayNameHi());
                notificationStatusModel.setAppIconUrl(notificationSettingmodel.getAppIconUrl());
                appDB.notificationTypeStatusDao().updateUserSettingsData(notificationStatusModel);
            }
        }
        // Must stay after the loop: run earlier, enumNamesList would be partial and rows still in
        // the list would be deleted.
        appDB.notificationTypeStatusDao().deleteByEnumNameNotIn(enumNamesList);
    }

    /**
     * Copies inputPath byte for byte into filePath in 1 KB chunks. outputDir is only created if
     * missing; the destination is filePath alone, so that directory only helps when filePath lies
     * inside it. Exceptions end the copy without reaching the caller.
     */
    public static void copyFile(String inputPath, String outputDir,String filePath) {
        InputStream in = null;
        OutputStream out = null;
        try {
            //create output directory if it doesn't exist
            File dir = new File(outputDir);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            File file = new File(filePath);
            in = new FileInputStream(inputPath);
            out = new FileOutputStream(file.getAbsolutePath());

            byte[] buffer = new byte[1024];
            int read;
            // read returns -1 at end of stream; only the count actually read is written, so a
            // short final chunk doesn't copy leftover buffer bytes.
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            in.close();

            // write the output file
            out.flush();
            out.close();
        } catch (FileNotFoundException fnfe1) {
            fnfe1.getMessage();
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * Asks location services whether the device's current settings satisfy a high-accuracy request
     * (10 s interval, 5 s fastest). It hands the answer to LocationSettingsCallback, which gets
     * the activity so it can act on the result.
     */
    public static void requestLocationEnable(Activity activity, Context context) {
        GoogleApiClient googleApiClient = new GoogleApiClient.Builder(context)
                .addApi(LocationServices.API)
                .build();
        googleApiClient.connect();

        LocationRequest locationRequest = LocationRequest.create();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        locationRequest.setInterval(10000);
        locationRequest.setFastestInterval(5 * 1000);
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(locationRequest);

        // Marks location as required to continue, which changes how the settings dialog is worded.
        builder.setAlwaysShow(true);

        PendingResult<LocationSettingsResult> result =
                LocationServices.SettingsApi.checkLocationSettings(googleApiClient, builder.build());
        result.setResultCallback(new LocationSettingsCallback(activity));
    }

    /**
     * Returns true when it has just requested the missing media permissions and false when storage
     * access is already granted. The context must be an Activity because it is cast for
     * requestPermissions. The user's answer comes back to that activity's
     * onRequestPermissionsResult with request code 102.
     */
    public static boolean requestMissingPermissions(Context context) {

        if (!AppUtils.hasStorageAccess(context)) {
            ArrayList<String>  missingPermissions = new ArrayList<>();
            missingPermissions.addAll(AppUtils.getMissingMediaPermissions(context));
            ActivityCompat.requestPermissions((Activity) context, missingPermissions.toArray(new String[missingPermissions.size()]), 102);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Formats milliseconds as [h:]m:ss, with hours shown only when non-zero and minutes unpadded.
     * 3 725 000 ms gives hours 1, minutes 2, seconds 5, so "1:2:05"; 65 000 ms gives "1:05".
     */
    public static String getVideoTime(long duration) {
        long milliseconds = duration;
        int hours = (int) (milliseconds / (1000 * 60 * 60));
        // Takes the remainder after whole hours and divides it into minutes; the seconds line
        // strips hours and minutes the same way before dividing by 1000.
        int minutes = (int) ((milliseconds % (1000 * 60 * 60)) / (1000 * 60));
        int seconds = (int) (((milliseconds % (1000 * 60 * 60)) % (1000 * 60)) / 1000);

        String time = (hours > 0 ? String.valueOf(hours) + ":" : "") + String.valueOf(minutes) + ":" + (seconds < 10 ? ("0" + seconds) : ("" + seconds));
        return time;
    }


    /**
     * Starts the activity whose class name is activityPath, copying each map entry as a String
     * extra and attaching the mini-app model under MINI_APP_MODEL. An unknown class name starts
     * nothing. A non-String key or value throws ClassCastException before startActivity, so it
     * also starts nothing.
     */
    public static void launchActivityByName(Context context, String activityPath, Map map, MiniAppModel miniAppModel) {
        try {
            Class activityClass = Class.forName(activityPath);
            Intent activityIntent = new Intent(context, activityClass);
            if(map != null) {
                Set set = map.entrySet();
                for (Object object : set) {
                    Map.Entry mapEntry = (Map.Entry) object;
                    System.out.println(mapEntry.getKey() + " = " + mapEntry.getValue());
                    activityIntent.putExtra((String)mapEntry.getKey(), (String)mapEntry.getValue());
                }
            }
            if (miniAppModel != null)
                activityIntent.putExtra("MINI_APP_MODEL", miniAppModel);
            context.startActivity(activityIntent);
        } catch (ClassNotFoundException cle) {
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * Opens the app's store listing in whatever handles the view intent; NEW_TASK lets this start
     * from a non-activity context such as the application or a service.
     */
    public static void openAppOnPlayStore(Context context) {
        Intent gotoPlayStore = new Intent(Intent.ACTION_VIEW);
        gotoPlayStore.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.money91"));
        gotoPlayStore.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(gotoPlayStore);
    }

    /**
     * Always shows an app chooser rather than the default handler, with a localized title.
     * NEW_TASK goes on the chooser because that is the intent actually started.
     */
    public static void openUrlChooser(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        Intent chooserIntent = Intent.createChooser(intent, StringResolver.getString(R.string.select_app_, context));
        chooserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(chooserIntent);
    }
    /**
     * Builds one ACTION_SEND intent from a URI, a message or both, optionally pinned to a package
     * or to one of the two messaging packages named below, and starts it. With both fragment and
     * blockedUserHandler set, the intent goes through the fragment for a result. Otherwise a
     * chooser is started, for a result only when context is a OneAppWebViewActivity opened for
     * product sharing.
     */
    public static void shareContent(final Context context, final Uri uri, String message, String packageName, boolean shareOnWhatsapp, final String jid, final Fragment fragment, final BlockedUserHandler blockedUserHandler) {
        // A null message is treated like an empty one, so the branches below need only isEmpty
        // checks.
        if (message == null) message = "";

        Intent intent = com.fasterxml.jackson.databind.node.b_2.a(Intent.ACTION_SEND);
        // Cases: with message and URI, both are attached under a wildcard type; with only a URI,
        // the type comes from the content resolver; with only a message, it is text/plain; with
        // neither, it returns without starting anything.
        if (!TextUtils.isEmpty(message) && uri != null) {
            // Read permission lets the receiving app open the content URI, which it otherwise
            // could not access.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(uri, context.getContentResolver().getType(uri));
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            intent.setType("*/*");
            intent.putExtra(Intent.EXTRA_TEXT, message);
        } else if (uri != null) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(uri, context.getContentResolver().getType(uri));
            intent.putExtra(Intent.EXTRA_STREAM, uri);
        } else if (!TextUtils.isEmpty(message)) {
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_TEXT, message);
        } else {
            return;
        }

        // The suffix is appended here, so callers pass the id without it.
        if (!TextUtils.isEmpty(jid))
            intent.putExtra("jid", jid + "@s.whatsapp.net");

        // NEW_TASK is skipped for the product-sharing web view and for the fragment route, since
        // both launch for a result, and a for-result launch with NEW_TASK returns a cancel result
        // at once.
        if(context != null && (!(context instanceof OneAppWebViewActivity) || !((OneAppWebViewActivity) context).isOpenedForProductSharing)) {
            if(fragment == null || blockedUserHandler == null)  {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
        }

        // An explicit packageName narrows the target; shareOnWhatsapp below overrides it when set.
        if (!TextUtils.isEmpty(packageName)) {
            intent.setPackage(packageName);
        }

        // Picks the first of the two package names that is installed. With neither installed, it
        // shows a toast, reports the failure to the handler's task and stops.
        if (shareOnWhatsapp) {
            if (AppUtils.isPackageInstalled(context, "com.whatsapp"))
                intent.setPackage("com.whatsapp");
            else if (AppUtils.isPackageInstalled(context, "com.whatsapp.w4b"))
                intent.setPackage("com.whatsapp.w4b");
            else {
                StringResolver.showToast(R.string.whatapp_apps_not_install, context, context, Toast.LENGTH_SHORT);
                if (blockedUserHandler != null) {
                    reportShareFailed(blockedUserHandler);
                }
                return;
            }
        }
        try {
            // Chooser route, taken unless both fragment and handler are present.
            if (blockedUserHandler == null || fragment == null) {
                Intent chooser = Intent.createChooser(intent, ResourceUtils.getString(R.string.share_image_to, context));
                if(context != null) {
                    if (chooser != null) {
                        // Same NEW_TASK rule as for the inner intent, applied to the chooser
                        // because the chooser is what gets launched.
                        if(!(context instanceof OneAppWebViewActivity) || !((OneAppWebViewActivity) context).isOpenedForProductSharing) {
                            if (fragment == null || blockedUserHandler == null)
                                chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        }
                    }
                }
                // Only the product-sharing web view launches the chooser for a result (code 134),
                // so that activity learns when the share ends.
                if(context instanceof OneAppWebViewActivity && ((OneAppWebViewActivity)context).isOpenedForProductSharing) {
                    ((OneAppWebViewActivity) context).startActivityForResult(chooser, 134);
                } else {
                    context.startActivity(chooser);
                }
            } else {
                // Starts the send intent itself, with no chooser, so the result comes back to the
                // fragment's onActivityResult with code 498.
                fragment.startActivityForResult(intent, 498);
            }
        } catch (Exception e) {
            // Covers launch errors such as no installed app handling the intent.
            Toast.makeText(context, ResourceUtils.getString(R.string.unable_to_share, context), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
            // only the fragment route reports the failure back to the handler
            if (blockedUserHandler != null && fragment != null) {
                reportShareFailed(blockedUserHandler);
            }
        }
    }

    /**
     * Shares plain text through a chooser. When shareOnWhatsapp is set, the target is fixed to a
     * single messaging package, overriding packageName. A share-logging API call is also enqueued
     * in that case, and the share proceeds without waiting for its result.
     */
    public static void shareText(final Context context, String text, String packageName, boolean shareOnWhatsapp) {
        Intent intent = com.fasterxml.jackson.databind.node.b_2.a(Intent.ACTION_SEND);

        if (!TextUtils.isEmpty(packageName)) {
            intent.setPackage(packageName);
        }

        if (shareOnWhatsapp) {
            intent.setPackage("com.whatsapp");

            ArrayList jidLists = AppUtils.contactList;
            ServiceFactory.create(PayBoardApi.class).logWhatsAppStatusShared()
                    .enqueue(new io.sentry.hints.h_2(13));
        }

        intent.putExtra(Intent.EXTRA_TEXT, text);
        // NEW_TASK on both the inner intent and the chooser lets a non-activity context start the
        // share.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setType("text/plain");
        Intent chooser = Intent.createChooser(intent, "select app");
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(chooser);
    }



    /**
     * Posts one notification built from notificationType. PAIR_BULK_MESSAGE, VIDEO_UPLOADED,
     * VIDEO_UPLOAD_FAILED and VIDEO_CORRUPTED_UPLOAD_FAILED each set the title, text and tap
     * target. Any other type keeps the default texts and gets no tap target. notificationType must
     * be non-null, and feedLiteModel must be non-null for VIDEO_UPLOADED.
     */
    public static void showPayBoardNotification(PayBoardIndicApplication mDemoSlop, String notificationType, long postId,String postType, FeedLiteModel feedLiteModel) {
        NotificationManager notifyManager = (NotificationManager) mDemoSlop.getSystemService(mDemoSlop.NOTIFICATION_SERVICE);
        String tickerText = ResourceUtils.getString(R.string.new_chat_connection,mDemoSlop);
        String title = ResourceUtils.getString(R.string.new_chat_connection,mDemoSlop);
        StringBuilder sb = new StringBuilder();
        sb.append(ResourceUtils.getString(R.string.display_name,mDemoSlop));
        Intent intent = null;



        if (notificationType.equals("PAIR_BULK_MESSAGE")) {
            title=   ResourceUtils.getString(R.string.display_name,mDemoSlop);
            sb = new StringBuilder();
            sb.append(ResourceUtils.getString(R.string.congrats_connected_with,mDemoSlop));
            // For this type, postId is printed as the number in the message, between the two
            // localized phrases.
            sb.append(" ").append(postId).append(" ").append(ResourceUtils.getString(R.string.people_chat,mDemoSlop));
            intent = AppUtils3.sharedHelper.buildChatIntent(2,mDemoSlop);
            // A per-call unique action makes each PendingIntent distinct; intents differing only
            // in extras would match an existing one, and FLAG_UPDATE_CURRENT would then replace
            // its extras.
            intent.setAction(Long.toString(System.currentTimeMillis()));
            tickerText = "";

        }

        if (notificationType.equals("VIDEO_UPLOADED")) {
            tickerText = "";
            title=   ResourceUtils.getString(R.string.display_name,mDemoSlop);
            sb = new StringBuilder();
            sb.append(ResourceUtils.getString(R.string.video_uploaded_succesfully,mDemoSlop));
            // Application id 128 sends the tap to the news screen with the whole model; any other
            // id opens the detail screen for postId.
            if (feedLiteModel.getApplicationId()== 128L) {
                intent = new Intent(mDemoSlop, NewsActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("feedLiteModel", feedLiteModel);
        }else {
            intent = new Intent(mDemoSlop, DetailFragmentActivity.class);
            intent.putExtra("postId", postId);
            intent.putExtra("FeedCardViewType", postType);
            // The group id is passed only when non-zero, so the detail screen sees it as absent
            // rather than 0.
            if (feedLiteModel.getCommunityGroupId() != 0)
                intent.putExtra("cmGroupId", feedLiteModel.getCommunityGroupId());
        }
        }

        if (notificationType.equals("VIDEO_UPLOAD_FAILED")) {
            tickerText = "";
            title=   ResourceUtils.getString(R.string.display_name,mDemoSlop);
            sb = new StringBuilder();
            sb.append((ResourceUtils.getString(R.string.video_upload_failed,mDemoSlop)));
            intent = new Intent(mDemoSlop, SplashActivity.class);
        }


        if (notificationType.equals("VIDEO_CORRUPTED_UPLOAD_FAILED")) {
            tickerText = "";
            title=   ResourceUtils.getString(R.string.display_name,mDemoSlop);
            sb = new StringBuilder();
            sb.append((ResourceUtils.getString(R.string.not_valid_video_file,mDemoSlop)));
            intent = new Intent(mDemoSlop, SplashActivity.class);
        }

        NotificationCompat.Builder notifyBuilder = new NotificationCompat.Builder(mDemoSlop);
        notifyBuilder.setAutoCancel(true);
        notifyBuilder.setDefaults(Notification.DEFAULT_LIGHTS
                | Notification.DEFAULT_VIBRATE);

        notifyBuilder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));

        notifyBuilder.setColor(mDemoSlop.getResources().getColor(R.color.color_main));
        notifyBuilder.setStyle(new NotificationCompat.BigTextStyle().bigText(sb.toString()));

        notifyBuilder.setContentText(sb);
        notifyBuilder.setTicker(tickerText);
        notifyBuilder.setContentTitle(title);
        notifyBuilder.setSmallIcon(R.drawable.ic_stat_notification);
        // Must match the channel id created below; from API 26 a notification posted to a channel
        // that doesn't exist is not shown.
        notifyBuilder.setChannelId("payboard_channel_01");
        notifyBuilder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));


        // Holds the SDK level, compared below against O to decide whether a channel is created.
        int importance = Build.VERSION.SDK_INT;
        if (intent != null) {
            // Uses a time-based request code; FLAG_IMMUTABLE is required for PendingIntents from
            // API 31.
            PendingIntent pendingIntent = PendingIntent.getActivity(
                    mDemoSlop, (int) System.currentTimeMillis(), intent, PendingIntent.FLAG_UPDATE_CURRENT| PendingIntent.FLAG_IMMUTABLE);
            notifyBuilder.setContentIntent(pendingIntent);
        }



        // Channels exist only from API 26. Creating one that already exists with this id only
        // updates its name, so it can run on every call.
        if (importance >= Build.VERSION_CODES.O) {

            // Create a notification channel
            CharSequence name = mDemoSlop.getResources().getString(R.string.channel_name);
            int importance1 = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel mChannel = new NotificationChannel("payboard_channel_01", name, importance1);
            notifyManager.createNotificationChannel(mChannel);
        }

        // The id comes from the current time truncated to int, so each call posts a separate
        // notification instead of replacing the last.
        notifyManager.notify((int) System.currentTimeMillis(), notifyBuilder.build());
    }


    /** Name the image tasks use for {@link #sendBitmapBackToServer}: the bitmap as a shareable content URI. */
    public static Uri saveBitmapToUri(Context context, Bitmap bitmap) throws IOException {
        // A null bitmap returns null without writing anything.
        return sendBitmapBackToServer(context, bitmap);
    }

    /** A voice note's length as minutes:seconds (65 000 ms gives "1:05"), for the chat list preview. */
    public static String formatDuration(long millis) {
        // Minutes are not capped at 60: 3 725 000 ms is 3725 s, giving "62:05", where getVideoTime
        // gives "1:2:05".
        long seconds = millis / 1000;
        return String.format(java.util.Locale.US, "%d:%02d", seconds / 60, seconds % 60);
    }

    /**
     * Tells the image task behind a fragment share that nothing was shared: its callback's onStart
     * is the task's failure signal (as when there was nothing to share).
     */
    private static void reportShareFailed(BlockedUserHandler blockedUserHandler) {
        // Only ImageDownloadTask targets are notified; a handler holding any other target, or a
        // task with no callback, gets nothing.
        if (blockedUserHandler.target instanceof ImageDownloadTask) {
            app.callback.ActionCallback callback = ((ImageDownloadTask) blockedUserHandler.target).callback;
            if (callback != null) {
                callback.onStart();
            }
        }
    }

    /** The address of a banner opened in the browser: "www.x" becomes "http://www.x". */
    public static Uri handleWebUrlExternalLauncher(String url) {
        String address = url.startsWith("http://") || url.startsWith("https://") ? url : "http://" + url;
        return Uri.parse(address);
    }

    /** Reports a failure the user's action ran into (printed to the log). */
    public static void sendErrorReport(Exception e) {
        e.printStackTrace();
    }
}
