/*
 * Responds to Firebase instance ID token refreshes by logging the new token and sending it to the
 * app's backend through a Retrofit ApiService built by ApiClient. The request is enqueued
 * asynchronously, and its outcome is only written to the debug log. A success body or an error
 * body is logged as a string, and a network failure produces no output.
 */
package org.jalnefen.inputmethod.payboard.fcm;

import android.util.Log;

import com.elrevik.common.models.UpdateFCMRequestModel;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

import org.jalnefen.inputmethod.payboard.rest.ApiClient;
import org.jalnefen.inputmethod.payboard.rest.ApiService;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyFirebaseInstanceIDService extends FirebaseInstanceIdService {
    String TAG = "Payboard";
    @Override
    public void onTokenRefresh() {
        super.onTokenRefresh();
        String refreshedToken = FirebaseInstanceId.getInstance().getToken();
        Log.d(TAG,refreshedToken);
        apiUpdateFCMToken();
    }

    private void apiUpdateFCMToken() {
        ApiService service = ApiClient.getClient(getApplicationContext()).create(ApiService.class);
        UpdateFCMRequestModel updateFCMRequestModel = new UpdateFCMRequestModel();
        // The token is read again from FirebaseInstanceId rather than passed in from
        // onTokenRefresh.
        updateFCMRequestModel.setNotificationId(FirebaseInstanceId.getInstance().getToken());

        Call<ResponseBody> call = service.updateFcmToken(updateFCMRequestModel);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Calling string() consumes the body, so each body is read only once. An
                // IOException while reading only prints the stack trace.
                if (response.body() != null) {
                    try {
                        Log.d(TAG,response.body().string());

                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else if (response.errorBody() != null) {
                    try {
                        Log.d(TAG,response.errorBody().string());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }
        });

    }
}
