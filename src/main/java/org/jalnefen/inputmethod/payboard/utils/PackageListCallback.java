/*
 * Handles the reply of the package-list request, parsing the JSON body with Gson and copying each
 * returned setting into UserPrefs. It then recovers the developer key and AES key JSON by
 * Base64-decoding them and removing the server timestamp, and stores them. Next it checks the
 * package name, files path and blacklisted paths, and reports a block through the
 * BlockedUserHandler if any check fails. Errors and missing bodies go to the handler as messages.
 * Only when no earlier step returned does it hand control back to the splash screen, which either
 * fetches config or shows an error, depending on whether encryption data is stored.
 */
package org.jalnefen.inputmethod.payboard.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import com.google.gson.Gson;
import com.elrevik.common.models.AesKeysModel;
import com.elrevik.common.models.PackageListResponseModel;
import com.elrevik.common.utils.UserPrefs;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.ResponseBody;
import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;
import org.jalnefen.inputmethod.payboard.ui.BlockedUserHandler;
import org.jalnefen.inputmethod.payboard.ui.SplashActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit callback for the package-list call; it holds no state other than the two final fields
 * set at construction.
 */
public final class PackageListCallback implements Callback<ResponseBody> {
    /**
     * Context used for the later UserPrefs writes and for reading the app's files directory in the
     * path checks.
     */
    public final Context context;
    /**
     * Receives messages and block dialogs, and its target is cast to SplashActivity once
     * processing finishes; every use checks it for null first.
     */
    public final BlockedUserHandler callback;

    public PackageListCallback(Context context, BlockedUserHandler callback) {
        this.context = context;
        this.callback = callback;
    }

    /**
     * Any exception in the success branch is caught and reported as "package api: " plus its
     * message, so a bad field stops the processing partway, with earlier prefs already written.
     */
    @Override
    public final void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        Context context = this.context;
        BlockedUserHandler callback = this.callback;
        if (response != null) {
            // A non-null body goes through parsing; a null body means an unsuccessful reply, whose
            // error body is reported instead.
            if (response.body() != null) {
                try {
                    Gson gson = new Gson();
                    // The body is read once as a string; responseModel.getData() is assumed
                    // non-null for all the reads below.
                    PackageListResponseModel responseModel = gson.fromJson(response.body().string(), PackageListResponseModel.class);
                    // This first group of settings is written through the application instance,
                    // not through the stored context.
                    UserPrefs.getInstance().saveShareMsgs(PayBoardIndicApplication.getInstance(), responseModel.getData().getShareMsg());
                    UserPrefs.getInstance().saveIsGuestLoginEnabled(PayBoardIndicApplication.getInstance(), responseModel.getData().isGuestLoginEnabled());
                    UserPrefs.getInstance().saveShowTrueCallerFlag(PayBoardIndicApplication.getInstance(), responseModel.getData().getShowTrueCallerFlag());
                    UserPrefs.getInstance().saveNoticeBoardUrl(PayBoardIndicApplication.getInstance(), responseModel.getData().getNoticeBoardUrl());
                    UserPrefs.getInstance().saveIsPinCodeMandatory(PayBoardIndicApplication.getInstance(), responseModel.getData().isPinCodeMandatory());
                    UserPrefs.getInstance().saveShowUpdateStrips(PayBoardIndicApplication.getInstance(), responseModel.getData().isShowUpdateStrip());
                    UserPrefs.getInstance().saveLocalShop(PayBoardIndicApplication.getInstance(), responseModel.getData().getLocalShop());
                    UserPrefs.getInstance().saveManageLocalShopUrl(PayBoardIndicApplication.getInstance(), responseModel.getData().getManageLocalShopUrl());
                    UserPrefs.getInstance().saveIsBlockGroupChat(PayBoardIndicApplication.getInstance(), responseModel.getData().isBlockGroupChat());
                    UserPrefs.getInstance().saveLocalShopScannerUrl(PayBoardIndicApplication.getInstance(), responseModel.getData().getLocalShopScannerURL());
                    UserPrefs.getInstance().saveLocalShopScannerModel(PayBoardIndicApplication.getInstance(), responseModel.getData().getTicketingMiniAppModel());
                    UserPrefs.getInstance().saveOfferSchemesMiniAppModel(PayBoardIndicApplication.getInstance(), responseModel.getData().getOfferSchemesMiniAppModel());
                    UserPrefs.getInstance().saveLocalShopProductOption(PayBoardIndicApplication.getInstance(), responseModel.getData().isLocalShopOrdersTab());
                    UserPrefs.getInstance().saveShowOtpOverCall(PayBoardIndicApplication.getInstance(), responseModel.getData().isShowOTPOverCall());
                    UserPrefs.getInstance().saveInMobiNativeId(PayBoardIndicApplication.getInstance(), responseModel.getData().getInMobiNativePlacementId());
                    UserPrefs.getInstance().saveVideoDuration(PayBoardIndicApplication.getInstance(), responseModel.getData().getVideoDurationInSeconds());
                    UserPrefs.getInstance().saveLocalShopUiUrl(PayBoardIndicApplication.getInstance(), responseModel.getData().getLocalShopUIUrl());
                    UserPrefs.getInstance().saveIsSingleInfiProduct(PayBoardIndicApplication.getInstance(), responseModel.getData().isSingleInfiProduct());
                    UserPrefs.getInstance().saveIdentifierGroupId(PayBoardIndicApplication.getInstance(), responseModel.getData().getIdentifierGroupIdMap());
                    UserPrefs.getInstance().saveAddToWalletUrl(PayBoardIndicApplication.getInstance(), responseModel.getData().getAddToFiatWalletURL());
                    UserPrefs.getInstance().saveWithdrawFromFiatWalletURL(PayBoardIndicApplication.getInstance(), responseModel.getData().getWithdrawFromFiatWalletURL());
                    UserPrefs.getInstance().saveOldLoginFlow(PayBoardIndicApplication.getInstance(), responseModel.getData().isOldLoginFlow());
                    UserPrefs.getInstance().saveIsShowWalletcreateWalletButton(PayBoardIndicApplication.getInstance(), responseModel.getData().isShowCreateRoviWallet());
                    UserPrefs.getInstance().saveIsShowLoginViaWa(PayBoardIndicApplication.getInstance(), responseModel.getData().isShowLoginViaWa());
                    UserPrefs.getInstance().saveIsShowLoginViaTc(PayBoardIndicApplication.getInstance(), responseModel.getData().isShowLoginViaTC());
                    UserPrefs.getInstance().saveIsShowLoginViaWaOnly(PayBoardIndicApplication.getInstance(), responseModel.getData().isShowLoginViaWaOnly());
                    UserPrefs.getInstance().saveWalkathonMaxSteps(PayBoardIndicApplication.getInstance(), responseModel.getData().getMaxStepsCountForADay());
                    // The dev key, AES key JSON and timestamp are read together because both keys
                    // are decoded with the same timestamp removed.
                    String devKey = responseModel.getData().getDevKey();
                    String localEncryptionKeys = responseModel.getData().getAesKey();
                    String timeStamp = responseModel.getData().getTimeStamp();
                    // the decoded keys carry the timestamp, which is stripped off
                    String key = new String(Base64.decode(devKey.getBytes(), Base64.DEFAULT)).replace(timeStamp, "");
                    // The cleaned key is Base64-encoded again before storing; Android's DEFAULT
                    // flag adds line breaks, so the stored string ends with a newline.
                    String base64Encoded = Base64.encodeToString(key.getBytes(), Base64.DEFAULT);
                    UserPrefs.getInstance().saveDeveloperKey(context, base64Encoded);
                    // Same decoding as the dev key, but the result is kept as plain text, since it
                    // is parsed as AesKeysModel JSON below.
                    String localAESKeyString = new String(Base64.decode(localEncryptionKeys.getBytes(), Base64.DEFAULT)).replace(timeStamp, "");
                    // An empty or null wallet URL stores an empty string, which clears any URL
                    // saved earlier rather than keeping it.
                    if (!TextUtils.isEmpty(responseModel.getData().getWalletLevelWiseWebUrl())) {
                        UserPrefs.getInstance().saveWebViewUrlWallet(context, responseModel.getData().getWalletLevelWiseWebUrl());
                    } else {
                        UserPrefs.getInstance().saveWebViewUrlWallet(context, "");
                    }
                    UserPrefs.getInstance().saveAdInChatListingThresholdGap(context, responseModel.getData().getAdsInChatListingThresholdGap());
                    UserPrefs.getInstance().saveRazorPayKey(context, responseModel.getData().getRazorPayTxId());
                    if (!TextUtils.isEmpty(responseModel.getData().getNetworkLevelWiseWebUrl())) {
                        UserPrefs.getInstance().saveNetworkLevelWebViewUrl(context, responseModel.getData().getNetworkLevelWiseWebUrl());
                    } else {
                        UserPrefs.getInstance().saveNetworkLevelWebViewUrl(context, "");
                    }
                    // If Gson gets an empty string, the model is null, which sends control to the
                    // check below.
                    AesKeysModel aesKeysModel = new Gson().fromJson(localAESKeyString, AesKeysModel.class);
                    // On this branch the handler gets a message and the keys, the remaining
                    // settings and the block checks are all skipped.
                    if (TextUtils.isEmpty(responseModel.getData().getDevKey()) || aesKeysModel == null) {
                        if (callback != null) {
                            callback.showMessage("dev key is null or encryption keys null");
                        }
                        return;
                    }
                    // The AES key JSON is stored only after it has parsed into a model.
                    UserPrefs.getInstance().saveAesKeysModel(context, localAESKeyString);
                    UserPrefs.getInstance().saveMcashString(context, responseModel.getData().getMcashString());
                    UserPrefs.getInstance().saveWalletString(context, responseModel.getData().getWalletString());
                    List<String> blackListedPath = responseModel.getData().getBlackListedPath();
                    boolean isBlockBlackListApps = responseModel.getData().isBlockBlackListedApps();
                    boolean checkValidPath = responseModel.getData().isCheckValidPath();
                    List<String> validPath = responseModel.getData().getValidPaths();
                    List<String> stopWordsList = responseModel.getData().getStopWordsList();
                    // A null list keeps whatever stop words were stored before; a non-null list is
                    // stored as a JSON array string.
                    if (stopWordsList != null) {
                        UserPrefs.getInstance().saveStopWords(context, new Gson().toJson(stopWordsList));
                    }
                    List<String> topTabOrderlist = responseModel.getData().getHomeTopTabOrderList();
                    if (topTabOrderlist != null) {
                        UserPrefs.getInstance().saveHomeTopTabOderList(context, new Gson().toJson(topTabOrderlist));
                    }
                    // Zero is treated as "not sent", so the stored day count is kept; any other
                    // value, negative included, replaces it.
                    if (responseModel.getData().getDeleteMessagesOlderThanDays() != 0) {
                        UserPrefs.getInstance().saveDeleteOldMessageDaysCount(context, responseModel.getData().getDeleteMessagesOlderThanDays());
                    }
                    if (responseModel.getData().getPrivateGroupMembersLimit() != 0) {
                        UserPrefs.getInstance().savePrivateGroupMembersLimit(context, responseModel.getData().getPrivateGroupMembersLimit());
                    }
                    // the user is blocked when the app runs under another package name,
                    // from a files path that matches no allowed pattern, or from a blacklisted path
                    String ctxAbsolutePath = context.getFilesDir().getAbsolutePath();
                    // The comparison ignores case; a mismatch blocks before any path check runs.
                    if (!PayBoardIndicApplication.getInstance().getPackageName().equalsIgnoreCase("com.money91")) {
                        if (callback != null) {
                            callback.showBlockedUserDialog();
                        }
                        return;
                    }
                    // The pattern check runs only when the server enables it and sends at least
                    // one pattern.
                    if (checkValidPath && validPath != null && validPath.size() > 0) {
                        boolean isValidPath = true;
                        for (int i = 0; i < validPath.size(); i++) {
                            Pattern pattern = Pattern.compile(validPath.get(i));
                            Matcher matcher = pattern.matcher(ctxAbsolutePath);
                            if (matcher.matches()) {
                                isValidPath = false;
                                break;
                            }
                        }
                        // The flag is still true here only if no pattern matched, and that case
                        // blocks the user.
                        if (isValidPath) {
                            if (callback != null) {
                                callback.showBlockedUserDialog();
                            }
                            return;
                        }
                    }
                    // The blacklist check runs only when it is enabled and the list is non-empty,
                    // and the first hit blocks.
                    if (isBlockBlackListApps && blackListedPath != null && blackListedPath.size() > 0) {
                        for (int i = 0; i < blackListedPath.size(); i++) {
                            // This is a plain substring test, so an entry "abc" hits any path that
                            // contains "abc" anywhere.
                            if (ctxAbsolutePath.contains(blackListedPath.get(i))) {
                                if (callback != null) {
                                    callback.showBlockedUserDialog();
                                }
                                return;
                            }
                        }
                    }

                    // Saved only when sent; it is reached only if no block or key check returned
                    // earlier.
                    String freshChatAppKey = responseModel.getData().getFreshChatUrl();
                    if (freshChatAppKey != null) {
                        UserPrefs.getInstance().saveFreshChatAppKey(context, freshChatAppKey);
                    }

                } catch (Exception e) {
                    // After reporting, the method returns, so the splash continuation below is not
                    // reached when parsing fails.
                    e.printStackTrace();

                    if (callback != null) {
                        callback.showMessage("package api: " + e.getMessage());
                    }
                    return;
                }
            } else {
                // A null body makes the method return on every path here: with the error body's
                // text, with a fixed message, or with the message of an exception thrown while
                // reading it.
                ResponseBody errorBody = response.errorBody();
                try {
                    if (errorBody != null) {
                        if (callback != null) {
                            callback.showMessage("package api: " + errorBody.string());
                        }
                        return;
                    }
                    // Reached when both bodies are null; the handler is told so.
                    if (callback != null) {
                        callback.showMessage("package api: response body and error body both are null");
                    }
                    return;
                } catch (Exception e) {
                    e.printStackTrace();

                    if (callback != null) {
                        callback.showMessage("package api: " + e.getMessage());
                    }
                    return;
                }
            }
        }
        // Reached after a fully processed reply, or when the response itself is null; in both
        // cases the splash screen takes over.
        if (callback != null) {
            // The choice depends on stored data, so keys saved on an earlier launch can let the
            // splash continue even if this reply held none.
            boolean data = UserPrefs.getInstance().isEncryptionDataThere(PayBoardIndicApplication.getInstance());
            // Expects the handler's target to be the SplashActivity; linkProcessed is set on both
            // branches before continuing or showing the error.
            SplashActivity activity = (SplashActivity) callback.target;
            if (data) {
                activity.linkProcessed = true;
                activity.fetchConfig();
            } else {
                activity.linkProcessed = true;
                activity.showErrorOnce("Encryption keys not okay");
            }
        }
    }

    /**
     * A failed request is only reported as a message; the splash continuation is not run here.
     */
    @Override
    public final void onFailure(Call<ResponseBody> call, final Throwable ex) {
        if (callback != null) {
            callback.showMessage("package api: " + ex.getMessage());
        }

    }
}
