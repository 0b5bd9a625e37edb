/*
 * Handles Retrofit responses for several endpoints in one callback class, choosing the handling by
 * the integer type given at construction. Types 0 to 5 have their own branches, and any other
 * value falls to a default. Branches 0, 1, 2 and 4 read the body as a raw ResponseBody and parse
 * it with Gson. Branches 3 and 5 cast the body straight to MiniAppModel, and the default hands
 * over the whole Response, so each Call must produce the body type its type number expects.
 * Results reach the ResultCallback3 through onSuccess, through onFailure, or not at all. Some
 * branches first write to shared preferences or the app database.
 */
package org.jalnefen.inputmethod.payboard.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteConstraintException;
import android.text.TextUtils;
import android.widget.Toast;

import callbacks.ResultCallback3;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.money91.R;
import com.elrevik.common.appdb.database.AppDB;
import com.elrevik.common.models.MiniAppModel;
import com.elrevik.common.models.VideoCommentParentPOJO;
import com.elrevik.common.models.app_home.HomeTabData;
import com.elrevik.common.models.app_home.CollectSelfPayoutResponseDTO;
import com.elrevik.common.models.app_home.GetPayoutResponseDTO;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;
import org.json.JSONObject;
import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import resources.ResourceUtils;

public final class ApiResponseCallback implements Callback {
    public final ResultCallback3 callback;
    public final Context context;
    public final int type;

    /**
     * Both constructors set the same three fields; they differ only in argument order.
     */
    public ApiResponseCallback(Context context, ResultCallback3 callback, int type) {
        this.type = type;
        this.context = context;
        this.callback = callback;
    }

    public ApiResponseCallback(ResultCallback3 callback, Context context, int type) {
        this.type = type;
        this.callback = callback;
        this.context = context;
    }

    @Override
    public void onResponse(Call call, Response response) {
        switch (this.type) {
            case 0: {
                // Without a callback the body is never read, so nothing is cached either.
                if (callback == null) {
                    return;
                }

                try {
                    if (response.body() != null) {
                        // The anonymous TypeToken subclass keeps the generic element type, which
                        // Gson needs to build HomeTabData items rather than untyped maps.
                        Type type = new TypeToken<ArrayList<HomeTabData>>() {
                        }.getType();

                        // string() reads the whole body into memory and consumes it, so it is read
                        // once and the text is reused below.
                        String res = ((ResponseBody) response.body()).string();
                        JSONObject jsonObject = new JSONObject(res);
                        // Only the "data" array is kept. A missing key or a non-array value throws
                        // JSONException, which the catch turns into the generic failure message.
                        String data = jsonObject.getJSONArray("data").toString();

                        Gson gson = new Gson();
                        List<HomeTabData> listResponse = gson.fromJson(data, type);
                        // Example: a body of {"data":[]} stores nothing and leaves any ordering
                        // cached by an earlier call in place, yet the callback still receives the
                        // empty list.
                        if (listResponse.size() > 0) {
                            SharedPreferences.Editor editor = context.getSharedPreferences("pay_board_user_data", 0).edit();
                            editor.putString("HOME_TAB_ORDERING", data);
                            editor.apply();
                        }

                        callback.onSuccess(listResponse);
                    } else if (response.errorBody() != null) {
                        AppUtils.handleErrorResponse(context, response);
                        callback.onFailure(ResourceUtils.getString(R.string.something_went_wrong, PayBoardIndicApplication.getInstance()));
                    } else {
                        callback.onFailure(ResourceUtils.getString(R.string.something_went_wrong, PayBoardIndicApplication.getInstance()));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    callback.onFailure(ResourceUtils.getString(R.string.something_went_wrong, PayBoardIndicApplication.getInstance()));
                }

                break;
            }

            case 1: {
                if (response.body() != null) {
                    try {
                        GetPayoutResponseDTO responseModel = new Gson().fromJson(((ResponseBody) response.body()).string(), GetPayoutResponseDTO.class);
                        // The callback hears nothing when the model or its data is null or when
                        // parsing throws; only the stack trace is printed.
                        if (responseModel != null && responseModel.getData() != null && callback != null)
                            callback.onSuccess(responseModel);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (response.errorBody() != null) {
                    try {
                        String errorString = response.errorBody().string();
                        // For an invalid JWT error the callback is not told here; instead this
                        // same object is handed to a StoreSettingsTask run on a new thread.
                        if (AppUtils.isInvalidJwtError(errorString)) {
                            new Thread(new StoreSettingsTask(this)).start();
                        } else {
                            // The message comes from the error text already read above, before
                            // handleErrorResponse is given the response.
                            String message = AppUtils.extractErrorMessage(PayBoardIndicApplication.getInstance(), errorString);
                            AppUtils.handleErrorResponse(context, response);
                            if (callback != null) {
                                callback.onFailure(message);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                break;
            }

            case 2: {
                if (response.body() != null) {
                    try {
                        CollectSelfPayoutResponseDTO responseModel = new Gson().fromJson(((ResponseBody) response.body()).string(), CollectSelfPayoutResponseDTO.class);

                        // Success is judged by the httpStatus field inside the body, not by the
                        // HTTP code. A body reporting 400 under HTTP 200 reaches neither onSuccess
                        // nor onFailure.
                        if (responseModel != null && responseModel.getHttpStatus() == 200) {
                            if (callback != null) {
                                callback.onSuccess(responseModel);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (response.errorBody() != null) {
                    // Here the error text comes from extractErrorFromResponse rather than from
                    // reading the error body directly, as type 1 does.
                    String errorMessage = AppUtils.extractErrorFromResponse(context, response);
                    AppUtils.handleErrorResponse(context, response);
                    if (callback != null) {
                        callback.onFailure(errorMessage);
                    }
                }

                break;
            }

            case 3: {
                if (this.callback == null) {
                    return;
                }

                // A 200 with a null body reaches neither callback method; any other code shows a
                // toast and calls onFailure().
                if (response.code() == 200) {
                    MiniAppModel model = (MiniAppModel) response.body();
                    if (model != null) {
                        try {
                            // Defaults keep the stored row usable: an empty display name falls
                            // back to the name, an empty description becomes "", and the click
                            // frequency starts at zero.
                            if (TextUtils.isEmpty(model.getDisplayName())) {
                                model.setDisplayName(model.getName());
                            }

                            if (TextUtils.isEmpty(model.getDescription())) {
                                model.setDescription("");
                            }

                            model.setClickFrequency(0);
                            // Only a constraint violation is caught below, so onSuccess follows
                            // only a completed insert.
                            AppDB.getInstance(context).miniAppModelDao().insertData(model);
                            callback.onSuccess(model);
                        } catch (SQLiteConstraintException e) {
                            e.printStackTrace();
                            Toast.makeText(context, ResourceUtils.getString(R.string.something_went_wrong, context), Toast.LENGTH_SHORT).show();
                            callback.onFailure();
                        }
                    }
                } else {
                    Toast.makeText(context, ResourceUtils.getString(R.string.something_went_wrong, context), Toast.LENGTH_SHORT).show();
                    callback.onFailure();
                }

                break;
            }

            case 4: {
                // With no context the response is dropped and the callback is not called.
                if (context == null) {
                    return;
                }

                // When the callback is null the body is left unread.
                if (response.body() != null) {
                    if(callback != null) {
                        try {
                            VideoCommentParentPOJO contents = new Gson().fromJson(((ResponseBody) response.body()).string(), VideoCommentParentPOJO.class);
                            // A null parse result, which Gson returns for an empty body, calls
                            // nothing.
                            if (contents != null) {
                                callback.onSuccess(contents);
                            }
                        } catch (IOException | RuntimeException e) {
                            e.printStackTrace();
                            callback.onFailure();
                        }
                    }
                } else if (response.errorBody() != null) {
                    // Error responses only go to handleErrorResponse; the callback is not
                    // informed.
                    AppUtils.handleErrorResponse(context, response);
                } else {
                    AppUtils.showNoResponseToast(context);
                }

                break;
            }

            case 5: {
                if (callback == null) {
                    return;
                }
                // Unlike type 3, this checks the raw OkHttp code and replaces only a null display
                // name, so an empty one is stored as it is. Every exception, not only constraint
                // errors, maps to onFailure().
                if (response.raw().code() == 200) {
                    try {
                        MiniAppModel model = (MiniAppModel) response.body();
                        if (model != null) {
                            if (model.getDisplayName() == null) {
                                model.setDisplayName(model.getName());
                            }
                            AppDB.getInstance(context).miniAppModelDao().insertData(model);
                            callback.onSuccess(model);
                        } else {
                            callback.onFailure();
                        }
                    } catch (Exception e) {
                        callback.onFailure();
                    }
                } else {
                    callback.onFailure();
                }
                break;
            }

            default: {
                // The whole Response is passed as the success value, so the receiver decodes it.
                // Nothing is delivered when isActivityAlive reports the context gone.
                if (AppUtils.isActivityAlive(context) && callback != null) {
                    callback.onSuccess(response);
                }

                break;
            }
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        switch (this.type) {
            // Each failure branch mirrors its onResponse branch, but reports a network or
            // conversion failure instead of an HTTP result.
            case 0: {
                if (callback != null) {
                    callback.onFailure(ResourceUtils.getString(R.string.something_went_wrong, PayBoardIndicApplication.getInstance()));
                }

                break;
            }

            case 1: {
                if (callback != null) {
                    // The throwable's message is appended to a fixed prefix. For example, a
                    // message of "timeout" gives "payout to collect: timeout", and a null message
                    // appears as "null".
                    callback.onFailure("payout to collect: " + t.getMessage());
                }

                break;
            }

            case 2: {
                if (callback != null) {
                    callback.onFailure("Collect Self Payout: " + t.getMessage());
                }

                break;
            }

            case 3: {
                if (callback != null) {
                    // This is the same toast and no-argument onFailure that a non-200 response
                    // gets in onResponse.
                    Toast.makeText(context, ResourceUtils.getString(R.string.something_went_wrong, context), Toast.LENGTH_SHORT).show();
                    callback.onFailure();
                }

                break;
            }

            case 4: {
                // Type 4 shows its message only when a context exists, and only then tells the
                // callback.
                if (context != null) {
                    AppUtils.showSomethingWentWrong(context);
                    if (callback != null) {
                        callback.onFailure();
                    }
                }

                break;
            }

            case 5: {
                if (callback != null) {
                    callback.onFailure();
                }
                break;
            }

            default: {
                if (AppUtils.isActivityAlive(context) && callback != null) {
                    callback.onFailure();
                }

                break;
            }
        }
    }
}
