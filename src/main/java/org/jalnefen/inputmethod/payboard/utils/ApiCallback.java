/*
 * Retrofit callback that handles one of two server replies, chosen by an integer mode fixed at
 * construction. Mode 0 parses the body as a JSON array of report-abuse reasons and stores it in
 * user preferences. Any other mode reads a JSON object whose "data" field is AES-decrypted with
 * keys from the same preferences, then stores the user profile it contains and starts a profile
 * sync. Either way the outcome goes to an optional ResultCallback2 through onSuccess or onFailure.
 */
package org.jalnefen.inputmethod.payboard.utils;

import com.google.gson.Gson;
import com.elrevik.common.models.AesKeysModel;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;
import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;

import app.receiver.ResultCallback2;
import app.checks.AesDecryptor;
import com.elrevik.common.utils.UserPrefs;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements the raw Callback type, so body() returns Object and must be cast to ResponseBody
 * before reading.
 */
public final class ApiCallback implements Callback {
    // 0: stores the reporting reasons list, otherwise decrypts and stores the user profile
    public final int mode;

    /**
     * May be null; every notification checks it first, so a caller can fire a request without
     * listening for its outcome.
     */
    public final ResultCallback2 callback;

    public ApiCallback(ResultCallback2 resultCallback2, int i) {
        this.mode = i;
        this.callback = resultCallback2;
    }

    /**
     * Shared failure path for the profile mode; a null callback makes it a no-op.
     */
    private void notifyFailure() {
        if (this.callback != null) {
            this.callback.onFailure();
        }
    }

    @Override
    public final void onFailure(Call call, Throwable th) {
        // Network or conversion failures report onFailure in both modes, and the two branches
        // behave alike.
        switch (this.mode) {
            case 0:
                ResultCallback2 resultCallback2 = this.callback;
                if (resultCallback2 != null) {
                    resultCallback2.onFailure();
                    return;
                }
                return;
            default:
                ResultCallback2 resultCallback22 = this.callback;
                if (resultCallback22 != null) {
                    resultCallback22.onFailure();
                    return;
                }
                return;
        }
    }

    @Override
    public final void onResponse(Call resultApiResponse, Response result) {
        switch (this.mode) {
            case 0:
                // A null response or body skips the parse but still falls through to onSuccess
                // below.
                if (!(result == null || result.body() == null)) {
                    try {
                        // Gson needs the TypeToken subclass to keep the element type
                        // ArrayList<ReportAbuseReasonsDTO> at runtime; string() consumes the body
                        // stream, so it can be read once.
                        ArrayList arrayList = (ArrayList) new Gson().fromJson(((ResponseBody) result.body()).string(), new com.google.gson.reflect.TypeToken<ArrayList<com.elrevik.common.models.ReportAbuseReasonsDTO>>() {}.getType());
                        UserPrefs.getInstance().setReportingReasons(PayBoardIndicApplication.getInstance(), arrayList);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Success is reported whether or not the reasons were parsed and saved.
                ResultCallback2 resultCallback2 = this.callback;
                if (resultCallback2 != null) {
                    resultCallback2.onSuccess();
                    return;
                }
                return;
            default:
                // A body that is null goes to the else branch and reports failure.
                if (result.body() != null) {
                    try {
                        JSONObject jSONObject = new JSONObject(((ResponseBody) result.body()).string());
                        // The callback hears of success only if "data" is present, decrypts, and holds
                        // USER_PROFILE_DATA. Every other path, including parse, IO or decrypt
                        // errors, reports failure to it.
                        if (jSONObject.has("data")) {
                            // The AES key, IV and cipher name come from stored preferences, so
                            // they must be saved before this reply arrives; if the model is null
                            // the dereference throws and the generic catch turns that into
                            // failure.
                            AesKeysModel aesKeysModel = UserPrefs.getInstance().getAesKeysModel(PayBoardIndicApplication.getInstance());
                            // "data" holds ciphertext as a string, and the decrypted text must
                            // itself parse as a JSON object.
                            String decrypted = AesDecryptor.decrypt(aesKeysModel.getAES_KEY(), aesKeysModel.getINIT_VECTOR(), aesKeysModel.getCIPHER(), jSONObject.getString("data"));
                            JSONObject jSONObject2 = new JSONObject(decrypted);
                            if (jSONObject2.has("USER_PROFILE_DATA")) {
                                // The profile is stored as the raw string value and synced before
                                // the callback hears of success.
                                UserPrefs.getInstance().setUserProfileData(PayBoardIndicApplication.getInstance(), jSONObject2.getString("USER_PROFILE_DATA"));
                                AppUtils3.syncUserProfile();
                                ResultCallback2 resultCallback22 = this.callback;
                                if (resultCallback22 != null) {
                                    resultCallback22.onSuccess();
                                    return;
                                }
                                return;
                            }
                            notifyFailure();
                            return;
                        }
                        notifyFailure();
                        return;
                    } catch (JSONException e) {
                        e.printStackTrace();
                        notifyFailure();
                        return;
                    } catch (IOException e) {
                        e.printStackTrace();
                        notifyFailure();
                        return;
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        notifyFailure();
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        notifyFailure();
                        return;
                    }
                } else {
                    notifyFailure();
                    return;
                }
        }
    }
}
