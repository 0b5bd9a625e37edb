/*
 * Static helpers used across the app: rendering and measuring views, rounding a double to two
 * places, writing video and session records through the AppDB singleton, refreshing the stored
 * state and district from the saved pincode over Retrofit, turning a bitmap into a content Uri,
 * and launching a share chooser. The methods do not depend on one another and share no mutable
 * state, only the final duration constants. bitmapToUri and getImageUri can produce a Uri suited
 * to shareImageIntent. createSessionBeanAndInsert and apiDistStateFromPincode put their results
 * into the database or UserPrefs rather than only returning them.
 */
package com.elrevik.common.appdb.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import com.elrevik.common.appdb.database.AppDB;
import com.elrevik.common.appdb.entities.content_post.VideoToUploadDTO;
import com.elrevik.common.appdb.entities.session.SessionBean;
import com.elrevik.common.appdb.entities.session.SessionType;
import com.elrevik.common.models.CityModel;
import com.elrevik.common.models.PincodeResponseModel;
import com.elrevik.common.rest.PayBoardApi;
import com.elrevik.common.utils.UserPrefs;

import network.RetrofitProvider;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.concurrent.TimeUnit;

import listeners.PincodeListener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Utils {

    public static final int THRESHOLD_SESSION_TIME_IN_SECONDS = 60 * 60;// 1 hour in sec
    /**
     * 24 hours is 86,400,000 ms; createSessionBeanAndInsert rejects any session longer than this.
     */
    public static final long HOURS_24_IN_MILLIS = TimeUnit.HOURS.toMillis(24);
    /**
     * 1 hour is 3,600,000 ms; createSessionBeanAndInsert caps a stored duration at this value.
     */
    public static final long HOURS_1_IN_MILLIS = TimeUnit.HOURS.toMillis(1);

    /**
     * Renders the view into a new ARGB_8888 bitmap at its current width and height. It measures
     * with EXACTLY specs and lays out at the origin before drawing, so children are sized to those
     * dimensions. A view with zero width or height makes Bitmap.createBitmap throw
     * IllegalArgumentException.
     */
    public static Bitmap getViewBitmap(View v) {
        int desiredWidth = v.getWidth();
        int desiredHeight = v.getHeight();

        int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(desiredWidth, View.MeasureSpec.EXACTLY);
        int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(desiredHeight, View.MeasureSpec.EXACTLY);

        v.measure(widthMeasureSpec, heightMeasureSpec);
        v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
        Bitmap bitmap = Bitmap.createBitmap(desiredWidth, desiredHeight, Bitmap.Config.ARGB_8888);
        Canvas mapCanvas = new Canvas(bitmap);
        v.draw(mapCanvas);
        return bitmap;
    }

    /**
     * Measures the view with its width capped at the default display's width and its height
     * unconstrained, then returns the measured size. For example, a text view on a 1080-pixel-wide
     * display wraps within 1080 px and reports the height that wrapping needs. The view's measured
     * size changes as a side effect.
     */
    public static Point getViewDimensions(View v) {
        WindowManager wm = (WindowManager) v.getContext().getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        v.measure(View.MeasureSpec.makeMeasureSpec(size.x, View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        return new Point(v.getMeasuredWidth(), v.getMeasuredHeight());
    }

    /**
     * Rounds to two decimal places by formatting with the pattern and parsing the result back.
     * 12.3456 formats as "12.35" and returns 12.35; 0.5 formats as ".50" and returns 0.5.
     */
    public static double roundOffDoubleValue(double value) {
        return (Double.valueOf(new DecimalFormat("##.00").format(value)));
    }

    /**
     * Inserts through the video DAO, passing the application context rather than the caller's, and
     * returns the DAO's long result.
     */
    public static long insertVideoInDB(Context context, VideoToUploadDTO videoToUploadDTO) {
        return AppDB.getInstance(context.getApplicationContext())
                .videoToUploadDao().insert(videoToUploadDTO);
    }

    /**
     * Looks up the state and district for the pincode saved in UserPrefs and stores them back in
     * UserPrefs. Nothing happens when no pincode is saved. The request is asynchronous: the method
     * returns at once and the listener, if given, is told later.
     */
    public static void apiDistStateFromPincode(Context context, PincodeListener listener) {
        try{
            if (UserPrefs.getInstance().getPincode(context) != null) {
                PayBoardApi mBoardManager = RetrofitProvider.getRetrofit(context).create(PayBoardApi.class);

                mBoardManager.getPincodeDetails(UserPrefs.getInstance().getPincode(context)).enqueue(new Callback<PincodeResponseModel>() {

                    @Override
                    public void onResponse(Call<PincodeResponseModel> call,  Response<PincodeResponseModel> response) {
                        // Only a non-null body with httpStatus 200 is applied; any other response
                        // calls neither listener method.
                        if (response.body() != null &&
                                response.body().getHttpStatus() == 200) {

                            PincodeResponseModel pincodeResponse = response.body();

                            // Update State
                            CityModel cityState = new CityModel();
                            // Ids arrive as strings and are parsed to long. This runs in the
                            // callback after the outer try has finished, so a
                            // NumberFormatException from a non-numeric id is not caught by that
                            // try.
                            cityState.setId(Long.parseLong(pincodeResponse.getData().getStateId()));
                            cityState.setName(pincodeResponse.getData().getStateName());
                            UserPrefs.getInstance().setState(context, cityState);

                            // Update District
                            CityModel cityDistrict = new CityModel();
                            cityDistrict.setId(Long.parseLong(pincodeResponse.getData().getDistrictId()));
                            cityDistrict.setName(pincodeResponse.getData().getDistrictName());
                            UserPrefs.getInstance().setDistrict(context, cityDistrict);

                            if (listener != null) {
                                listener.onSuccess();
                            }


                        }
                    }

                    // Retrofit calls this on network errors or when the response cannot be
                    // processed.
                    @Override
                    public void onFailure(Call<PincodeResponseModel> call, Throwable t) {
                        if (listener != null) {
                            listener.onFailure();
                        }
                    }
                });

            }
        }catch (Exception e){
            e.getMessage();
        }
    }

    /**
     * Writes the bitmap as a PNG named image.png in the app's external files directory and returns
     * a FileProvider content Uri for it; a null bitmap returns null. Every call overwrites the
     * same file, so an earlier Uri then points at the newer image.
     */
    public static Uri bitmapToUri(Context context, Bitmap bitmap) throws IOException {
        if (bitmap == null) {
            return null;
        }
        // Get the context wrapper instance
        Context wrapper = context;

        // Directory in which the bitmap file is saved
        File dir = wrapper.getExternalFilesDir(null);
        // mkdirs makes sure the directory exists before the stream opens the file in it.
        dir.mkdirs();

        // Compress the bitmap and save in png format
        FileOutputStream stream = new FileOutputStream(dir + "/image.png");
        // PNG is lossless, so compress ignores the quality value 100.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        stream.close();

        File file = new File(dir, "image" + ".png");

        // The authority is the package name plus ".provider". It must match a FileProvider
        // declared under that authority, and the file must lie in a path that provider exposes;
        // otherwise getUriForFile throws IllegalArgumentException.
        Uri apkURI = FileProvider.getUriForFile(
                context,
                context.getApplicationContext()
                        .getPackageName() + ".provider", file);


        // Return the saved bitmap uri
        return apkURI;
    }

    /**
     * Adds the bitmap to the shared MediaStore images collection under the title "Title" and
     * parses the returned content path into a Uri. Each call creates a new image entry.
     */
    public static Uri getImageUri(Context inContext, Bitmap inImage) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        String path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImage, "Title", null);
        return Uri.parse(path);
    }


    /**
     * Builds a session record, stores it through the session DAO and returns it. In the rejected
     * cases below it returns null and stores nothing.
     */
    public static SessionBean createSessionBeanAndInsert(Context context, Long appId , long startMillis , long endMillis, long timeSpentInMillis, SessionType sessionType){
        SessionBean tmp = null;

        // Durations over 24 hours are rejected outright; for example, 25 h (90,000,000 ms) returns
        // null.
        if(timeSpentInMillis > Utils.HOURS_24_IN_MILLIS){
           return null;
        }
        // Every call that passes the 24-hour check needs a non-null sessionType, because this call
        // throws NullPointerException before any other check.
        sessionType.name();

        // A null context, or a zero or negative start, end or duration, returns null with no
        // insert.
        if(context != null && startMillis > 0 && endMillis >0 && timeSpentInMillis > 0){
            tmp = new SessionBean();
            tmp.setStartMillis(startMillis);
            tmp.setEndMillis(endMillis);
            tmp.setTimeSpentInMillis(timeSpentInMillis);
            tmp.setSessionType(sessionType);
            // A null appId leaves the bean's app id at its default.
            if(appId != null){
                tmp.setAppId(appId);
            }

            //update duration
            if(tmp.getTimeSpentInMillis() >= Utils.HOURS_1_IN_MILLIS){
                tmp.setTimeSpentInMillis(Utils.HOURS_1_IN_MILLIS);
            }

            AppDB.getInstance(context).sessionBeanDao().insert(tmp);
        }
        return tmp;
    }

    /**
     * Starts a chooser for a send intent that carries the Uri, the message, or both. With neither,
     * it returns without doing anything.
     */
    public static void shareImageIntent(Context paramContext, Uri shareUri, String shareMessage, String packageName, boolean sharetoWhatsapp , @Nullable String whatsappNumber) {
        Intent shareIntent = com.fasterxml.jackson.databind.node.b_2.a("android.intent.action.SEND");

        if (!TextUtils.isEmpty(shareMessage) && shareUri != null) {
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            shareIntent.setDataAndType(shareUri, paramContext.getContentResolver().getType(shareUri));
            shareIntent.putExtra(Intent.EXTRA_STREAM, shareUri);
            shareIntent.setType("*/*");
            shareIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
        } else if (shareUri != null) {
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            shareIntent.setDataAndType(shareUri, paramContext.getContentResolver().getType(shareUri));
            shareIntent.putExtra(Intent.EXTRA_STREAM, shareUri);
        } else if (!TextUtils.isEmpty(shareMessage)) {
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
        } else {
            return;
        }

        // A non-empty number is sent in the jid extra with the fixed domain suffix appended.
        if(!TextUtils.isEmpty(whatsappNumber)){
            shareIntent.putExtra("jid", whatsappNumber + "@s.whatsapp.net");

        }
        shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (!TextUtils.isEmpty(packageName)) {
            shareIntent.setPackage(packageName);
        }
        // Any exception from building or starting the chooser is caught, printed and reported with
        // a short toast.
        try {
            // The boolean wins over packageName: it is applied afterwards and replaces any package
            // set above.
            if (sharetoWhatsapp) {
                shareIntent.setPackage("com.whatsapp");
            }

            Intent chooserIntent = Intent.createChooser(shareIntent, "select app");
            // NEW_TASK on the chooser lets a non-activity context, such as the application
            // context, start it.
            chooserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            paramContext.startActivity(chooserIntent);
        } catch (Exception e) {
            Toast.makeText(paramContext, "something went wrong", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }
}
