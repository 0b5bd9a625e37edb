/*
 * Acts as a Retrofit callback and a ResultCallback3 for DashBoardActivity, with kind picking which
 * branch of each method runs. With kind 0, onResponse decrypts the "data" payload of a response
 * and acts on its keys: it stores a deep link, shows a welcome or intro video dialog, fills the
 * activity's strip list, and may show a welcome gift dialog. With kind 0, onSuccess routes a
 * CryptoWalletAction and onFailure opens the wallet creation screen. With any other kind,
 * onSuccess stores a server time, onCheckWallet requests the wallet action and onGoogleSignIn
 * launches sign-in. State is shared through fields of the activity such as adsVisible, itemList,
 * updateChecked and walletType, and through UserPrefs and the "pay_board_user_data" preferences.
 */
package org.jalnefen.inputmethod.payboard.ui.dashboard;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;

import callbacks.ResultCallback3;

import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.elrevik.common.enums.CryptoWalletAction;
import com.elrevik.common.models.AesKeysModel;
import com.elrevik.common.models.IntroVideoDto;
import com.elrevik.common.models.app_home.AlarmCalendarStripsDto;
import com.elrevik.common.rest.PayBoardApi;
import com.elrevik.common.utils.RequestCodes;
import com.elrevik.common.utils.UserPrefs;

import app.checks.AesDecryptor;
import org.jalnefen.inputmethod.payboard.chat.ui.dialogs.IntroVideoDialog;
import org.jalnefen.inputmethod.payboard.rest.ApiClient;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashSet;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;
import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;
import org.jalnefen.inputmethod.payboard.ui.GenericActivityForFragment;
import org.jalnefen.inputmethod.payboard.utils.ApiResponseCallback;
import org.jalnefen.inputmethod.payboard.utils.AppUtils;
import org.jalnefen.inputmethod.payboard.utils.AppUtils3;
import org.jalnefen.inputmethod.payboard.utils.DialogHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class DashBoardCallback implements Callback, ResultCallback3 {
    // selects which of the shared callback behaviours this instance provides
    public final int kind;
    public final DashBoardActivity activity;

    /**
     * Only non-zero kinds send the request, and only while the network is reachable. The answer
     * goes to the activity's responseListener through ApiResponseCallback tagged 1. Kind 0 does
     * nothing.
     */
    public void onCheckWallet() {
        switch (kind) {
        default: {
            DashBoardActivity activity = this.activity;
            if (AppUtils.isNetworkAvailable(activity)) {
                ApiClient.getClient(activity).create(PayBoardApi.class).getUserWalletOrTransferAction()
                        .enqueue(new ApiResponseCallback(activity, activity.responseListener, 1));
            }
            return;
        }
        case 0: {
        }
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {

    }

    /**
     * Both branches start the Google sign-in intent with request code 1010, so the activity's
     * result handler must match that code. Kind 0 first signs the client out, so the account
     * chooser is offered again instead of reusing the last account. A null client goes to
     * googleSignOut(true) instead.
     */
    public void onGoogleSignIn() {
        switch (kind) {
        default: {
            DashBoardActivity activity = this.activity;
            GoogleSignInClient mGoogleSignInClient = activity.googleSignInClient;

            if (mGoogleSignInClient == null) {
                activity.googleSignOut(true);
                return;
            }
            Intent signInIntent = mGoogleSignInClient.getSignInIntent();
            activity.startActivityForResult(signInIntent, 1010);
            return;
        }
        case 0: {
            DashBoardActivity activity = this.activity;
            GoogleSignInClient mGoogleSignInClient = activity.googleSignInClient;

            if (mGoogleSignInClient == null) {
                activity.googleSignOut(true);
                return;
            }
            mGoogleSignInClient.signOut();

            Intent signInIntent = mGoogleSignInClient.getSignInIntent();
            activity.startActivityForResult(signInIntent, 1010);

        }
        }
    }

    @Override
    public void onFailure() {
        // Only kind 0 acts here. It logs the event and opens GenericActivityForFragment with the
        // fragment name in FRAGMENT_TO_OPEN.
        switch (kind) {
        case 0: {
            PayBoardIndicApplication.logFirebaseEvent("CREATE_ROVI_WALLET");
            final DashBoardActivity activity = this.activity;
            final Intent intent = new Intent(activity, GenericActivityForFragment.class);
            // updateChecked takes precedence over walletType. A null walletType is checked before
            // unboxing and falls to the last branch.
            if (activity.updateChecked) {
                intent.putExtra("FRAGMENT_TO_OPEN", "CreateRoviCryptoWalletPasswordFragmentFromForceDialog");
            } else {
                Long walletType = activity.walletType;
                if (walletType != null && walletType == RequestCodes.requestCodeSecond) {
                    intent.putExtra("FRAGMENT_TO_OPEN", "CreateRoviWalletFragment");
                } else {
                    intent.putExtra("FRAGMENT_TO_OPEN", "CreateRoviCryptoWalletPasswordFragmentFromOtherMiniapp");
                }
            }
            activity.startActivity(intent);
            return;
        }
        default:
            return;
        }
    }

    @Override
    public void onResponse(Call apiCall, Response apiResponse) {
        switch (kind) {
        // Only kind 0 handles the response. A null body, or a body without "data", leaves
        // everything unchanged.
        case 0: {
            if (apiResponse.body() != null) {
                try {
                    // string() reads the whole OkHttp body, which can be consumed only once.
                    JSONObject responseJson = new JSONObject(((ResponseBody) apiResponse.body()).string());
                    if (responseJson.has("data")) {
                        String strData = responseJson.getString("data");
                        AesKeysModel mAesKeysModel = UserPrefs.getInstance().getAesKeysModel(PayBoardIndicApplication.getInstance());
                        // The payload is encrypted with the AES key, IV and cipher stored in
                        // UserPrefs, and the decrypted text must itself be JSON.
                        strData = AesDecryptor.decrypt(mAesKeysModel.getAES_KEY(), mAesKeysModel.getINIT_VECTOR(), mAesKeysModel.getCIPHER(), strData);
                        JSONObject jsonObject = new JSONObject(strData);
                        jsonObject.toString();
                        // This block has its own catch, so a bad deep link value does not stop the
                        // video, strip, gift and profile handling below.
                        try {
                            if (jsonObject.has("USER_DEEP_LINK_COMPLETE")) {
                                String newDeepLink = jsonObject.getString("USER_DEEP_LINK_COMPLETE");
                                String oldDeepLink = UserPrefs.getInstance().getUserDeepLink(PayBoardIndicApplication.getInstance());
                                // Stores the link only when none is stored yet or it differs
                                // ignoring case.
                                if (TextUtils.isEmpty(oldDeepLink) || (!oldDeepLink.equalsIgnoreCase(newDeepLink))) {
                                    UserPrefs.getInstance().setUserDeepLink(PayBoardIndicApplication.getInstance(), jsonObject.getString("USER_DEEP_LINK_COMPLETE"));
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // The dialog shows when no URL is stored or the stored one differs
                        // ignoring case. The new URL is stored in both cases, so the same video is
                        // not offered twice.
                        if (jsonObject.has("WELCOME_VIDEO_URL")) {
                            String videoUrl = jsonObject.getString("WELCOME_VIDEO_URL");
                            String oldUrl = UserPrefs.getInstance().getWelcomeUrl(PayBoardIndicApplication.getInstance());
                            if (oldUrl == null) {
                                WelcomeVideoDialogFragment newFragment = new WelcomeVideoDialogFragment();
                                Bundle bundle = new Bundle();
                                bundle.putString("videoUrl", videoUrl);
                                newFragment.setArguments(bundle);
                                newFragment.show(activity.getSupportFragmentManager(), "welcomeVideoFragment");
                                // adsVisible records that a dialog is already up. The gift dialog
                                // and the auto-open check below read it.
                                activity.adsVisible = true;
                            } else if (!oldUrl.equalsIgnoreCase(videoUrl)) {
                                WelcomeVideoDialogFragment newFragment = new WelcomeVideoDialogFragment();
                                Bundle bundle = new Bundle();
                                bundle.putString("videoUrl", videoUrl);
                                newFragment.setArguments(bundle);
                                newFragment.show(activity.getSupportFragmentManager(), "welcomeVideoFragment");
                                activity.adsVisible = true;
                            }
                            UserPrefs.getInstance().setWelcomeUrl(PayBoardIndicApplication.getInstance(), videoUrl);
                        } else if (jsonObject.has("INTRO_VIDEO_LIST")) {
                            Type listType = new TypeToken<ArrayList<IntroVideoDto>>() {
                            }.getType();
                            ArrayList<IntroVideoDto> introVideoArrayList = new Gson().fromJson(jsonObject.getString("INTRO_VIDEO_LIST"), listType);
                            if (introVideoArrayList != null && introVideoArrayList.size() > 0) {
                                // If the first video's id is not in the seen set, the whole list
                                // is shown in its order.
                                if (!activity.getSharedPreferences("pay_board_user_data", Context.MODE_PRIVATE)
                                        .getStringSet("INTRO_VIDEO_ID_LIST", new HashSet<>())
                                        .contains(introVideoArrayList.get(0).getVideoId())) {
                                    IntroVideoDialog.newInstance(introVideoArrayList).show(activity.getSupportFragmentManager(), "IntroVideoDto");
                                    activity.adsVisible = true;
                                } else {
                                    // Otherwise it looks for the first later video (index greater
                                    // than 0) whose version code equals 168 and whose id is
                                    // unseen. That video is moved to the front before the list is
                                    // shown. For example, with ids [a, b, c], a seen and c
                                    // matching, the list becomes [c, a, b]. break stops after one
                                    // dialog.
                                    for (int index = 0; index < introVideoArrayList.size(); index++) {
                                        IntroVideoDto introVideoDto = introVideoArrayList.get(index);
                                        if (introVideoDto.getVersionCode() == 168
                                                && index > 0 && !activity.getSharedPreferences("pay_board_user_data", Context.MODE_PRIVATE)
                                                        .getStringSet("INTRO_VIDEO_ID_LIST", new HashSet<>())
                                                        .contains(introVideoDto.getVideoId())) {
                                            introVideoArrayList.remove(introVideoDto);
                                            introVideoArrayList.add(0, introVideoDto);
                                            IntroVideoDialog.newInstance(introVideoArrayList).show(activity.getSupportFragmentManager(), "IntroVideoDto");
                                            activity.adsVisible = true;
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                        if (jsonObject.has("HOME_HEADER_STRIP")) {
                            Type type = new TypeToken<ArrayList<AlarmCalendarStripsDto>>() {
                            }.getType();
                            // Convert Json to Object
                            ArrayList<AlarmCalendarStripsDto> alarmCalendarHomeScreenStrips = new Gson().fromJson(jsonObject.getString("HOME_HEADER_STRIP"), type);
                            if (alarmCalendarHomeScreenStrips != null && alarmCalendarHomeScreenStrips.size() > 0) {
                                // Walks backwards so that remove(index) shifts only entries
                                // already visited. Strips with no type, or hidden by
                                // ViewUtils.isStripHidden, are dropped. The rest are appended to
                                // the activity's list, not replacing what it holds.
                                for (int index = alarmCalendarHomeScreenStrips.size() - 1; index >= 0; index--) {
                                    if (alarmCalendarHomeScreenStrips.get(index).getType() == null ||
                                            ViewUtils.isStripHidden(activity, alarmCalendarHomeScreenStrips.get(index).getUuID())) {
                                        alarmCalendarHomeScreenStrips.remove(index);
                                    }
                                }
                                activity.itemList.addAll(alarmCalendarHomeScreenStrips);
                            }
                        }
                        boolean willOpenDialogAfterThis = false;
                        if (jsonObject.has("WELCOME_GIFT")) {
                            String welcomeGift = jsonObject.getString("WELCOME_GIFT");
                            // The gift response is stored even when its dialog is not shown.
                            UserPrefs.getInstance().setWelcomeGiftResponse(activity, welcomeGift);
                            boolean hasSeenWelcomeGift = activity.getSharedPreferences("pay_board_user_data", Context.MODE_PRIVATE)
                                    .getBoolean("HAS_SEEN_WELCOME_GIFT", false);
                            // The gift dialog opens only when it has never been seen and no video
                            // dialog was opened before it.
                            if (!hasSeenWelcomeGift && !activity.adsVisible) {
                                DialogHelper.showWelcomeGiftDialog(activity);
                                willOpenDialogAfterThis = true;
                            }
                        }
                        if (jsonObject.has("USER_PROFILE_DATA")) {
                            String userProfileData = jsonObject.getString("USER_PROFILE_DATA");
                            UserPrefs.getInstance().setUserProfileData(activity, userProfileData);
                            AppUtils3.syncUserProfile();
                        }
                        // When any dialog was opened, the static autoOpenEnabled flag is cleared
                        // so the activity does not open something else over it.
                        if (activity.adsVisible || willOpenDialogAfterThis) {
                            DashBoardActivity.autoOpenEnabled = false;
                            return;
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return;
        }
        default: {
            return;
        }
        }
    }

    @Override
    public void onSuccess(Object result) {
        switch (kind) {
        // The non-zero kinds treat result as a server time in milliseconds. A null result stores
        // nothing. A value whose text is not a whole number makes Long.parseLong throw
        // NumberFormatException, which is not caught here.
        default: {

            if (result != null) {
                long timeMillis = Long.parseLong(result.toString());
                Context context = PayBoardIndicApplication.getInstance();
                SharedPreferences.Editor editor = context.getSharedPreferences("pay_board_user_data", Context.MODE_PRIVATE).edit();
                editor.putLong("CURRENT_TIME_SYNCED_FROM_SERVER", timeMillis);
                // apply() writes the preference asynchronously, without blocking the caller.
                editor.apply();
            }
            return;
        }
        // result must be a CryptoWalletAction, or the cast throws. Actions other than the three
        // below do nothing.
        case 0: {
            CryptoWalletAction response = (CryptoWalletAction) result;
            final DashBoardActivity activity = this.activity;
            if (response == CryptoWalletAction.SHOW_GOOGLE_LOGIN) {
                activity.checkConnectionAndSync();
            } else if (response == CryptoWalletAction.OPEN_RECOVER_WALLET) {
                activity.showRecoverWalletSheet();
            } else if (response == CryptoWalletAction.OPEN_CREATE_WALLET) {
                PayBoardIndicApplication.logFirebaseEvent("CREATE_ROVI_WALLET");
                final Intent intent = new Intent(activity, GenericActivityForFragment.class);
                // Unlike onFailure, requestCodeThird also leads to CreateRoviWalletFragment here.
                if (activity.updateChecked) {
                    intent.putExtra("FRAGMENT_TO_OPEN", "CreateRoviCryptoWalletPasswordFragmentFromForceDialog");
                } else if (activity.walletType == RequestCodes.requestCodeSecond || activity.walletType == RequestCodes.requestCodeThird) {
                    intent.putExtra("FRAGMENT_TO_OPEN", "CreateRoviWalletFragment");
                } else {
                    intent.putExtra("FRAGMENT_TO_OPEN", "CreateRoviCryptoWalletPasswordFragmentFromOtherMiniapp");
                }
                activity.startActivity(intent);
            }
            return;
        }
        }
    }

    /**
     * kind 0 selects the wallet and response branches. Any other value selects the default
     * branches.
     */
    public DashBoardCallback(DashBoardActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }
}
