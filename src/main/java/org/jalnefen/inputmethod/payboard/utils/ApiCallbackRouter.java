/*
 * Routes the outcome of a Retrofit call to one of five handlers chosen by selector, so one
 * Callback class serves several unrelated requests. What payload and callback hold depends on
 * selector. Mode 0 checks mini-app availability, mode 1 caches gift-type lists, mode 2 reports a
 * video trim result, mode 3 looks for scratch cards to open, and any other value caches and parses
 * the drawer menu. Each mode has a branch in both onResponse and onFailure, so adding a mode needs
 * both. Several modes store raw response text in the AppDB key-value table, stamped with the
 * current time.
 */
package org.jalnefen.inputmethod.payboard.utils;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.money91.R;
import com.elrevik.common.appdb.database.AppDB;
import com.elrevik.common.appdb.entities.KeyValueLocalStorage;
import com.elrevik.common.models.MiniAppModel;
import com.elrevik.common.models.VideoTrimDTO;
import com.elrevik.common.models.scratch_card.CardStatus;
import com.elrevik.common.models.scratch_card.RewardWrapperDTO;
import com.elrevik.common.models.scratch_card.Status;
import com.elrevik.common.utils.UserPrefs;

import java.io.Serializable;
import java.util.ArrayList;

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;
import org.jalnefen.inputmethod.payboard.ui.ScratchListActivityViaJSBridge;
import org.jalnefen.inputmethod.payboard.ui.dashboard.DashBoardActivity;
import org.jalnefen.inputmethod.payboard.utils.scratchCard.ScratchTransparentActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The casts of payload and callback are unchecked. Objects that don't match the selector's
 * expected types throw ClassCastException when the response arrives, not when the router is built.
 */
public final class ApiCallbackRouter implements Callback {
    /**
     * Values 0, 1, 2 and 3 pick their own branch; every other value falls to the drawer-menu
     * default branch.
     */
    public final int selector;
    /**
     * Holds a Context for mode 0, mode 3 and the default, a String or null for mode 1, and a
     * VideoTrimListener for mode 2.
     */
    public final Object payload;
    /**
     * Holds a MiniAppAvailabilityListener for mode 0 and a ResultCallback2, which may be null, for
     * mode 1. For mode 2 it is a VideoTrimDTO whose hash key is reported, for mode 3 a date
     * String, and for the default a ListLoadCallback.
     */
    public final Object callback;

    public ApiCallbackRouter(int selector, Object payload, Object callback){
        this.selector = selector;
        this.payload = payload;
        this.callback = callback;
    }

    @Override
    public void onResponse(Call call, Response response) {
        switch (selector){
            case 0: {
                Context context = (Context) payload;
                MiniAppAvailabilityListener listener = (MiniAppAvailabilityListener) callback;
                // Mode 0: the listener must be non-null, and every path ends in exactly one
                // listener call. A null context, a null body or a body marked coming soon all give
                // onUnavailable with the same message. Only a non-null model that is not coming
                // soon gives onAvailable.
                if (context != null) {
                    MiniAppModel miniAppModel = (MiniAppModel) response.body();
                    if (miniAppModel != null) {
                        if (miniAppModel.isComingSoon()) {
                            listener.onUnavailable(resources.ResourceUtils.getString(R.string.something_went_wrong, context));
                        } else {
                            listener.onAvailable("go ahead");
                        }
                    } else if (response.errorBody() != null) {
                        listener.onUnavailable(resources.ResourceUtils.getString(R.string.something_went_wrong, context));
                    } else {
                        listener.onUnavailable(resources.ResourceUtils.getString(R.string.something_went_wrong, context));
                    }
                } else {
                    listener.onUnavailable(resources.ResourceUtils.getString(R.string.something_went_wrong, context));
                }
            }
            break;

            case 1: {
                try {
                    if (response != null && response.body() != null) {
                        // Mode 1: a null payload stores the body under GIFT_TYPE_LIST, and
                        // "LOCKED_MESSAGE" in any letter case stores it under MSG_LOCK_GIFT_LIST.
                        // Any other string stores nothing but still reports onSuccess.
                        if ((String) payload == null) {
                            UserPrefs.getInstance();
                            PayBoardIndicApplication application = PayBoardIndicApplication.getInstance();
                            // string() consumes the OkHttp body stream, so each response body can
                            // be read only once.
                            String giftTypes = ((okhttp3.ResponseBody) response.body()).string();
                            KeyValueLocalStorage storage = new KeyValueLocalStorage();
                            storage.setKeyName("GIFT_TYPE_LIST");
                            storage.setStringValue(giftTypes);
                            storage.setLastUpdatedMillis(System.currentTimeMillis());
                            AppDB.getInstance(application.getApplicationContext())
                                    .keyValueLocalStorageDao()
                                    .putValue(storage);
                        } else if (((String) payload).equalsIgnoreCase("LOCKED_MESSAGE")) {
                            UserPrefs.getInstance();
                            PayBoardIndicApplication application = PayBoardIndicApplication.getInstance();
                            String giftTypes = ((okhttp3.ResponseBody) response.body()).string();
                            KeyValueLocalStorage storage = new KeyValueLocalStorage();
                            storage.setKeyName("MSG_LOCK_GIFT_LIST");
                            storage.setStringValue(giftTypes);
                            storage.setLastUpdatedMillis(System.currentTimeMillis());
                            AppDB.getInstance(application.getApplicationContext())
                                    .keyValueLocalStorageDao()
                                    .putValue(storage);
                        }
                        // Success is reported only after the database write returns. An exception
                        // while reading or storing the body skips this and lands in the catch,
                        // which reports onFailure instead.
                        if ((app.receiver.ResultCallback2) callback != null) {
                            ((app.receiver.ResultCallback2) callback).onSuccess();
                        }
                    } else {
                        if ((app.receiver.ResultCallback2) callback != null) {
                            ((app.receiver.ResultCallback2) callback).onFailure();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    app.receiver.ResultCallback2 resultCallback = (app.receiver.ResultCallback2) callback;
                    if (resultCallback != null) {
                        resultCallback.onFailure();
                    }
                }
                break;
            }

            case 2: {
                try {
                    // Mode 2: success needs both a non-null body and an HTTP status of exactly
                    // 200. Anything else, including a thrown exception, reports onTrimFailure with
                    // the same hash key.
                    if (response.body() != null && response.raw().code() == 200) {
                        video.VideoTrimListener listener = (video.VideoTrimListener) payload;
                        if (listener != null) {
                            listener.onTrimSuccess(((VideoTrimDTO) callback).getHashKey());
                        }
                    } else {
                        video.VideoTrimListener listener = (video.VideoTrimListener) payload;
                        if (listener != null) {
                            listener.onTrimFailure(((VideoTrimDTO) callback).getHashKey());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    video.VideoTrimListener listener = (video.VideoTrimListener) payload;
                    if (listener != null) {
                        listener.onTrimFailure(((VideoTrimDTO) callback).getHashKey());
                    }
                }
            }
            break;

            case 3: {
                // Mode 3 does nothing here, not even saving the date, unless a Context was given
                // and DashBoardActivity.autoOpenEnabled is true.
                if ((Context) payload != null && DashBoardActivity.autoOpenEnabled) {
                    UserPrefs.getInstance();
                    Context appContext = PayBoardIndicApplication.getInstance();
                    // The date passed as callback is saved under scratch_card_date before the body
                    // is examined, so it is kept even when the body is empty or fails to parse.
                    SharedPreferences.Editor editor = appContext.getSharedPreferences("pay_board_user_data", 0).edit();
                    editor.putString("scratch_card_date", (String) callback);
                    editor.apply();
                    if (response.body() != null) {
                        try {
                            RewardWrapperDTO scratchResposeDTO = new com.google.gson.Gson()
                                    .fromJson(((okhttp3.ResponseBody) response.body()).string(), RewardWrapperDTO.class);
                            if (scratchResposeDTO != null && scratchResposeDTO.getRewardDTOs() != null) {
                                // Every reward that is ACTIVE with an INVISIBLE card launches its
                                // own ScratchTransparentActivity, and AppUtils3.scratchCard is
                                // overwritten each time. Example: with three rewards where the
                                // first and third match, two activities start and scratchCard ends
                                // as the third reward's card.
                                for (int i = 0; i < scratchResposeDTO.getRewardDTOs().size(); i++) {
                                    if (scratchResposeDTO.getRewardDTOs().get(i).getStatus() == Status.ACTIVE
                                            && scratchResposeDTO.getRewardDTOs().get(i).getScratchcardDTO().getCardStatus() == CardStatus.INVISIBLE) {
                                        AppUtils3.scratchCard = scratchResposeDTO.getRewardDTOs().get(i).getScratchcardDTO();
                                        Intent intent = new Intent((Context) payload, ScratchTransparentActivity.class);
                                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        intent.putExtra("scratchCardDTO", scratchResposeDTO.getRewardDTOs().get(i).getScratchcardDTO());
                                        intent.putExtra("id", scratchResposeDTO.getRewardDTOs().get(i).getId());
                                        intent.putExtra("rewardDTO", (Serializable) scratchResposeDTO.getRewardDTOs().get(i));
                                        // When the caller is ScratchListActivityViaJSBridge, the
                                        // screen is started for a result with request code 888 so
                                        // that activity receives the outcome; any other Context
                                        // starts it plainly.
                                        if ((Context) payload instanceof ScratchListActivityViaJSBridge) {
                                            ((ScratchListActivityViaJSBridge) (Context) payload).startActivityForResult(intent, 888);
                                        } else {
                                            ((Context) payload).startActivity(intent);
                                        }
                                    }
                                }
                            }
                        } catch (Exception e) {
                            // Parse and launch errors are only logged, because mode 3 has no
                            // callback to notify.
                            e.printStackTrace();
                        }
                    }
                }
            }
            break;

            default : {
                try {
                    // Default mode caches the raw body under DRAWER_MENU_LIST before parsing. The
                    // cache is therefore replaced even when the parsed list is empty and onFailure
                    // is reported.
                    if (response.body() != null) {
                        String itemListResponse = ((okhttp3.ResponseBody) response.body()).string();
                        UserPrefs.getInstance();
                        KeyValueLocalStorage storage = new KeyValueLocalStorage();
                        storage.setKeyName("DRAWER_MENU_LIST");
                        storage.setStringValue(itemListResponse);
                        storage.setLastUpdatedMillis(System.currentTimeMillis());
                        AppDB.getInstance(((Context) payload).getApplicationContext()).keyValueLocalStorageDao()
                                .putValue(storage);
                        ArrayList drawerModelsList = DrawerDataLoader.parseDrawerModels(itemListResponse);
                        if (!drawerModelsList.isEmpty()) {
                            ((ListLoadCallback) callback).onResult(drawerModelsList);
                        } else {
                            ((ListLoadCallback) callback).onFailure();
                        }
                    } else {
                        ((ListLoadCallback) callback).onFailure();
                    }
                } catch (Exception e) {
                    // Any exception while reading, storing or parsing ends in onFailure, so the
                    // ListLoadCallback always gets exactly one call.
                    e.printStackTrace();
                    ((ListLoadCallback) callback).onFailure();
                }

            }
            break;
        }
    }

    @Override
    public void onFailure(Call call, Throwable error) {
        switch (selector){
            // Mode 0 treats a network failure as available and passes "Open for now". In
            // onResponse, by contrast, a missing body means unavailable.
            case 0: {
                ((MiniAppAvailabilityListener) callback).onAvailable("Open for now");
            }
            break;

            case 1: {
                // Mode 1 reports onFailure only when a callback was given; nothing is cached.
                app.receiver.ResultCallback2 resultCallback = (app.receiver.ResultCallback2) callback;
                if (resultCallback != null) {
                    resultCallback.onFailure();
                }
            }
            break;

            case 2: {
                // Mode 2 reports the failure with the DTO's hash key, just as a non-200 response
                // does.
                video.VideoTrimListener listener = (video.VideoTrimListener) payload;
                if (listener != null) {
                    listener.onTrimFailure(((VideoTrimDTO) callback).getHashKey());
                }
            }
            break;

            case 3: {
                // Mode 3 saves the date here even without a Context and whatever the auto-open
                // switch says, unlike onResponse.
                UserPrefs.getInstance();
                Context appContext = PayBoardIndicApplication.getInstance();
                SharedPreferences.Editor editor = appContext.getSharedPreferences("pay_board_user_data", 0).edit();
                editor.putString("scratch_card_date", (String) callback);
                editor.apply();
            }
            break;

            default : {
                Context context = (Context) payload;
                UserPrefs.getInstance();
                // Default mode falls back to the cached DRAWER_MENU_LIST text. A null or empty
                // cache gives onFailure; otherwise the parsed list goes to onResult even if it
                // parses to an empty list.
                if (!TextUtils.isEmpty(AppDB.getInstance(context.getApplicationContext()).keyValueLocalStorageDao()
                        .getStringValueFor("DRAWER_MENU_LIST"))) {
                    UserPrefs.getInstance();
                    String itemListResponse = AppDB.getInstance(context.getApplicationContext())
                            .keyValueLocalStorageDao().getStringValueFor("DRAWER_MENU_LIST");
                    ArrayList drawerModelsList = DrawerDataLoader.parseDrawerModels(itemListResponse);
                    ((ListLoadCallback) callback).onResult(drawerModelsList);
                } else {
                    ((ListLoadCallback) callback).onFailure();
                }
            }
            break;
        }
    }
}
