/*
 * Routes the results of several Retrofit requests to one ResultCallback, with the callbackType
 * fixed at construction choosing how each result is read. Type 0 copies settings from a
 * ForceUpdateResponse into UserPrefs before reporting it. Types 2, 3 and 7 turn a ResponseBody
 * into a Long, a formatted date or a JSONObject, while types 1, 4, 5, 6 and 8 pass back the whole
 * Response. Any other type writes contact match data into the phone contacts table. On failure,
 * every type except 0 calls callback.onFailure.
 */
package org.jalnefen.inputmethod.payboard.utils;

import android.telephony.TelephonyManager;

import callbacks.ResultCallback;
import com.google.gson.Gson;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;
import com.elrevik.common.appdb.database.AppDB;
import com.elrevik.common.models.ForceUpdateResponse;
import com.elrevik.common.models.PhoneContact;
import com.elrevik.common.models.ServerTimeDTO;
import com.elrevik.common.models.UserContactResponse;
import com.elrevik.common.utils.UserPrefs;

import java.util.Locale;

import okhttp3.ResponseBody;

import org.json.JSONObject;
import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit callback shared by several requests; callbackType selects how the response is handled.
 * Generic in the body type: type 0 is the app-version check (ForceUpdateResponse), the others read
 * a ResponseBody.
 */
public final class ApiResponseHandler<T> implements Callback<T> {

    /**
     * Types 0 and 4 to 8 check this for null before each use; the other branches call it directly.
     */
    public final ResultCallback callback;
    /**
     * Selects the branch in both onFailure and onResponse; any value outside 0 to 8 falls to the
     * contact-sync default branch.
     */
    public final int callbackType;

    public ApiResponseHandler(ResultCallback callback, int callbackType) {
        this.callbackType = callbackType;
        this.callback = callback;
    }

    @Override
    public final void onFailure(Call<T> call, Throwable tr) {
        // Type 0 drops the failure, so its callback hears nothing; types 4 to 8 null-check before
        // calling onFailure, the rest do not.
        switch (this.callbackType) {
            case 0: {
            }
            break;
            case 1: {
                callback.onFailure();
            }
            break;
            case 2: {
                callback.onFailure();
            }
            break;
            case 3: {
                callback.onFailure();
            }
            break;
            case 4: {
                if (callback != null)
                    callback.onFailure();
            }
            break;
            case 5: {
                if (callback != null)
                    callback.onFailure();
            }
            break;
            case 6: {
                if (callback != null)
                    callback.onFailure();
            }
            break;
            case 7: {
                if (callback != null)
                    callback.onFailure();
            }
            break;
            case 8: {
                if (callback != null)
                    callback.onFailure();
            }
            break;
            default: {
                callback.onFailure();
            }
        }
    }

    @Override
    public final void onResponse(Call<T> call, Response<T> response) {
        // Retrofit calls this for any HTTP status, and body() is null for a non-2xx reply; only
        // type 7 looks at the status code itself.
        switch (this.callbackType) {
            case 0: {
                // Force update response: cache the configuration values it carries
                Object body = response.body();
                // With a null body nothing is cached and the callback is not called at all.
                if (body != null) {
                    ForceUpdateResponse forceUpdateResponse = (ForceUpdateResponse) body;
                    // Each setting has its own try, so a null getData() or a failing field skips
                    // only that setting and not the ones after it.
                    try {
                        Double earningsPerAd = forceUpdateResponse.getData().getEarningsPer1000Ads();
                        if (earningsPerAd != null) {
                            UserPrefs.getInstance().setApproxEarningPerAd(PayBoardIndicApplication.getInstance(), (float) earningsPerAd.doubleValue());
                        }
                    } catch (Exception e) {

                    }
                    try {
                        String url = forceUpdateResponse.getData().getInvestTabUrl();
                        UserPrefs.getInstance().setInvestTabUrl(PayBoardIndicApplication.getInstance(), url);
                    } catch (Exception e) {

                    }
                    try {
                        String url = forceUpdateResponse.getData().getTradeTabUrl();
                        UserPrefs.getInstance().setTradeTabUrl(PayBoardIndicApplication.getInstance(), url);
                        // Shares a try with the trade URL, so if getTradeTabUrl or its setter
                        // throws, this value is not stored either.
                        UserPrefs.getInstance().setMarketRoviTradeTabUrl(PayBoardIndicApplication.getInstance(), forceUpdateResponse.getData().getCurrentMarketRoviUrl());
                    } catch (Exception e) {

                    }
                    try {
                        Double maxEarningCap = forceUpdateResponse.getData().getMaxEarningCap();
                        // A cap of zero or less is ignored, so whatever cap was stored earlier
                        // stays in place.
                        if (maxEarningCap != null && maxEarningCap > 0.0) {
                            UserPrefs.getInstance().setMaxEarningCap(PayBoardIndicApplication.getInstance(), (float) maxEarningCap.doubleValue());
                        }
                    } catch (Exception e) {
                    }
                    // Called only after the caching steps, so a listener that reads UserPrefs sees
                    // the new values.
                    if (callback != null)
                        callback.onSuccess(forceUpdateResponse);
                }
            }
            break;
            case 1: {
                Object profileVisitResponse = response.body();
                // A null body with no error body calls neither onSuccess nor onFailure.
                if (profileVisitResponse != null) {
                    if (callback != null)
                        callback.onSuccess(response);
                } else if (response.errorBody() != null) {
                    callback.onFailure();
                }
            }
            break;
            case 2: {
                try {
                    // Expects the body to be a bare decimal number such as "12345"; a null body or
                    // non-numeric text throws, and the catch turns either case into onFailure.
                    String resp = ((ResponseBody) response.body()).string();
                    Long timeinMillis = Long.parseLong(resp);
                    callback.onSuccess(timeinMillis);
                } catch (Exception e) {
                    e.printStackTrace();
                    callback.onFailure();
                }
            }
            break;
            case 3: {
                try {
                    ResponseBody responseBody = (ResponseBody) response.body();
                    if (responseBody != null && callback != null) {
                        try {
                            // Parse errors here are absorbed by this inner try, so neither method
                            // runs; only errors outside it, such as a failed cast, reach
                            // onFailure.
                            ServerTimeDTO timeDTO = new Gson().fromJson(responseBody.string(), ServerTimeDTO.class);
                            callback.onSuccess(timeDTO.getFormattedDate());
                        } catch (Exception e) {
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    callback.onFailure();
                }
            }
            break;
            case 4: {
                if (callback != null)
                    callback.onSuccess(response);
            }
            break;
            case 5: {
                if (callback != null)
                    callback.onSuccess(response);
            }
            break;
            case 6: {
                if (callback != null)
                    callback.onSuccess(response);
            }
            break;
            case 7: {
                // Only status 200 counts; other codes such as 204, a null body, or text that is
                // not a JSON object all lead to onFailure.
                if (response.code() == 200) {
                    Object body = response.body();
                    try {
                        if (body != null) {
                            JSONObject jsonObject = new JSONObject(((ResponseBody) body).string());
                            if (callback != null)
                                callback.onSuccess(jsonObject);
                        } else if (callback != null) {
                            callback.onFailure();
                        }
                    } catch (Exception e) {
                        if (callback != null) {
                            callback.onFailure();
                        }
                    }
                } else if (callback != null) {
                    callback.onFailure();
                }
            }
            break;
            case 8: {
                if (callback != null)
                    callback.onSuccess(response);
            }
            break;
            default: {
                // Contact sync: store the auth id and profile image for each matched phone contact
                if (response.body() != null) {
                    try {
                        // One try covers the parse and the whole loop, so a contact number that
                        // fails to parse stops the remaining contacts from being written.
                        UserContactResponse contactResponse = new Gson().fromJson(((ResponseBody) response.body()).string(), UserContactResponse.class);
                        if (contactResponse.getData() != null && contactResponse.getData().size() > 0) {
                            for (PhoneContact contact : contactResponse.getData()) {
                                PhoneNumberUtil phoneNumberUtil = PhoneNumberUtil.getInstance();
                                // The upper-cased network country is the default region, used to
                                // read numbers written without a leading plus.
                                String networkCountryIso = ((TelephonyManager) PayBoardIndicApplication.getInstance().getSystemService("phone")).getNetworkCountryIso();
                                Phonenumber.PhoneNumber number = phoneNumberUtil.parse(contact.getContactNo(), networkCountryIso.toUpperCase(Locale.ROOT));
                                String nationalNumber = String.valueOf(number.getNationalNumber());
                                // Each contact is written twice, under the bare national number
                                // and under the plus-prefixed form, so rows stored either way
                                // match; "+44 20 7946 0000" gives "2079460000" and
                                // "+442079460000".
                                AppDB.getInstance(PayBoardIndicApplication.getInstance()).phoneContactsDao().updateXAuthId(contact.xAuthId, contact.profile_image, nationalNumber);
                                AppDB.getInstance(PayBoardIndicApplication.getInstance()).phoneContactsDao().updateXAuthId(contact.xAuthId, contact.profile_image, "+" + number.getCountryCode() + nationalNumber);
                            }
                        }
                    } catch (Exception e) {
                    }
                }
                // Reached whether or not parsing worked, so this branch reports success with an
                // empty string in every case.
                callback.onSuccess("");
            }
        }
    }
}
