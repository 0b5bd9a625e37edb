/*
 * Routes the outcome of one Retrofit request to one of three screens, picked by the mode fixed at
 * construction. Mode 0 pages groups into GroupConnectionListFragment. Mode 1 turns a home response
 * into PayCard objects for a ResultCallback. Every other mode handles a gift unlock for
 * PhoneContactFragment. Both onResponse and onFailure switch on the same mode and cast the same
 * target, so a mismatched pair fails with ClassCastException at the first cast. The group path
 * shares paging state (items, pageIndex, hasMore, isLoading) with that fragment and with
 * InfiniteScrollListener.
 */
package org.jalnefen.inputmethod.payboard.chat.ui.fragments;

import kotlin.text.StringsKt;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.lsjwzh.widget.materialloadingprogressbar.CircleProgressBar;
import com.money91.R;
import com.elrevik.common.appdb.dao.PhoneContactsDao;
import com.elrevik.common.appdb.database.AppDB;
import com.elrevik.common.models.PhoneContact;
import com.elrevik.common.models.chat.model.GroupSocialInfoResponseDTO;
import com.elrevik.common.models.chat.model.UnlockGiftRewardsToContactResponseParentDTO;
import com.elrevik.common.utils.AppConstants;
import com.elrevik.common.utils.ScrollStateAware;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.List;

import app.ui.binding.ScreenRootBinding;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.ResponseBody;
import org.json.JSONObject;
import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;
import org.jalnefen.inputmethod.payboard.adda91.AddaCallback;
import org.jalnefen.inputmethod.payboard.ui.dashboard.ViewUtils;
import org.jalnefen.inputmethod.payboard.utils.AppUtils;
import org.jalnefen.inputmethod.payboard.utils.DialogUtils;

import callbacks.ResultCallback;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import resources.ResourceUtils;

/**
 * The mode decides how the target is cast: 0 GroupConnectionListFragment, 1 ResultCallback, any
 * other PhoneContactFragment.
 */
public final class ApiResponseCallback implements Callback<ResponseBody> {
    /**
     * Selects the branch in both callbacks; only 0 and 1 are distinct, and any other value takes
     * the default branch.
     */
    public final int mode;
    /**
     * Receiver of the result, held as Object and cast according to mode on every use; its type is
     * not checked when it is stored.
     */
    public final Object target;

    /**
     * Handles responses for the paged group list, the pay cards and the gift unlock,
     * selected by {@code mode}.
     *
     * @param call in-flight request handle
     * @param response transport envelope with optional JSON body and HTTP status
     */
    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        switch (this.mode) {
            case 0:
                GroupConnectionListFragment anyObject = (GroupConnectionListFragment) this.target;
                // Once the fragment is detached from its activity, nothing is done at all, not
                // even hiding the progress bar or clearing isLoading.
                if (anyObject.getActivity() != null) {
                    anyObject.rlProgressBar.setVisibility(View.GONE);
                    if (response != null) {
                        Object responseValue = response.body();
                        if (responseValue != null) {
                            Response genericHttpResponse = response;
                            // Only an HTTP 200 with a body is parsed into a page, and isLoading is
                            // cleared inside this branch only.
                            if (genericHttpResponse.raw().code() == 200) {
                                try {
                                    // ResponseBody.string() consumes the body stream, so the body
                                    // is read exactly once here.
                                    String str = ((ResponseBody) responseValue).string();
                                    GroupSocialInfoResponseDTO parentDTO = new Gson().fromJson(str, GroupSocialInfoResponseDTO.class);

                                    // A null list in the DTO leaves items, pageIndex and hasMore
                                    // as they were.
                                    if (parentDTO.getGroupSocialInfoDTO() != null) {
                                        // A non-empty page is appended and advances pageIndex by
                                        // one; for example, a first page of 10 groups grows items
                                        // from 0 to 10 and moves pageIndex from 0 to 1.
                                        if (parentDTO.getGroupSocialInfoDTO().size() > 0) {
                                            ((GroupConnectionListFragment) target).items.addAll(parentDTO.getGroupSocialInfoDTO());
                                            ((GroupConnectionListFragment) target).groupAdapter.notifyDataSetChanged();
                                            ((GroupConnectionListFragment) target).pageIndex = ((GroupConnectionListFragment) target).pageIndex + 1;
                                        }
                                        // An empty page sets hasMore to false, and the scroll
                                        // listener checks hasMore before it calls fetchGroups
                                        // again.
                                        if (parentDTO.getGroupSocialInfoDTO().size() == 0) {
                                            ((GroupConnectionListFragment) target).hasMore = false;
                                        }

                                        // An empty reply while pageIndex is still 0 shows the
                                        // no_group text with the retry flag false; an empty later
                                        // page only ends paging, with no message.
                                        if (parentDTO.getGroupSocialInfoDTO().size() == 0 && ((GroupConnectionListFragment) target).pageIndex == 0) {
                                            String noGroupMsg = ResourceUtils.getString(R.string.no_group, ((GroupConnectionListFragment) target).getActivity());
                                            ((GroupConnectionListFragment) target).showRetry(noGroupMsg, false);
                                        }

                                    }
                                } catch (IOException e) {
                                    // A read failure is only logged, and isLoading is still
                                    // cleared just after, so a later scroll can request again.
                                    e.printStackTrace();
                                }
                                anyObject.isLoading = false;
                            }
                            // Any response with a body stops here whatever its status; only a null
                            // body falls through to the error handling below.
                            break;
                        }
                    }
                    // With an error body, handleErrorResponse runs first and the generic retry
                    // message follows with retry enabled; without one, only the message is shown.
                    if (response.errorBody() != null) {
                        AppUtils.handleErrorResponse(anyObject.getActivity(), response);
                        anyObject.showRetry(ResourceUtils.getString(R.string.oops_something_went_wrong, anyObject.getActivity()), true);
                    } else {
                        anyObject.showRetry(ResourceUtils.getString(R.string.oops_something_went_wrong, anyObject.getActivity()), true);
                    }
                }
                break;
            case 1:
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(response, "response");
                Object responseValue2 = response.body();
                if (responseValue2 != null) {
                    try {
                        // A failure in reading the body, in JSON parsing or from a missing
                        // appHomeDto key lands in the catch below and is reported through
                        // onFailure.
                        JSONObject fullObject = new JSONObject(((ResponseBody) responseValue2).string());

                        String jsonString = fullObject.toString();
                        // The TypeToken captures the generic ArrayList of PayCard so that Gson
                        // builds PayCard elements instead of maps.
                        Type arrayList = new com.google.gson.reflect.TypeToken<java.util.ArrayList<com.elrevik.common.models.app_home.PayCard>>() {}.getType();
                        List appHome = (List) new Gson().fromJson(fullObject.getJSONArray("appHomeDto").toString(), arrayList);
                        ((ResultCallback) target).onSuccess(appHome);
                    } catch (Exception e) {
                        ((ResultCallback) target).onFailure();
                    }
                } else {
                    ((ResultCallback) target).onFailure();
                }
                break;
            default:
                // Default branch, for the unlock-gift reply to PhoneContactFragment; the progress
                // bar is hidden before anything else, so it clears whatever the outcome.
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(response, "response");
                ScreenRootBinding binding = ((PhoneContactFragment) target).binding;
                // An unset binding raises the Kotlin uninitialized-property exception; the
                // following throw null is never reached.
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                CircleProgressBar circleProgressBar = binding.progressBar;
                Intrinsics.checkNotNullExpressionValue(circleProgressBar, "binding.circleProgressBar");
                ViewUtils.hide(circleProgressBar);
                Object responseValue3 = response.body();
                try {
                    // A null body or any status other than 200 takes the error path, which calls
                    // handleErrorResponse only when an error body exists and otherwise shows
                    // nothing.
                    if (responseValue3 == null || response.raw().code() != 200) {
                        if (response.errorBody() != null) {
                            AppUtils.handleErrorResponse(((PhoneContactFragment) target).getContext(), response);
                        }
                    } else {
                        String responseText = ((ResponseBody) responseValue3).string();
                        UnlockGiftRewardsToContactResponseParentDTO parentDTO2 = new Gson().fromJson(responseText, UnlockGiftRewardsToContactResponseParentDTO.class);
                        if ((parentDTO2 != null ? parentDTO2.getData() : null) != null) {
                            AppDB database = AppDB.getInstance(PayBoardIndicApplication.getInstance());
                            PhoneContactsDao phoneContactsDao = database.phoneContactsDao();
                            PhoneContact contact = ((PhoneContactFragment) target).getViewModel().contact;
                            // Stamps the contact's last message time with the current epoch
                            // milliseconds; a missing contact passes a null number to the DAO.
                            phoneContactsDao.updateLastMessageTime(contact != null ? contact.getContactNo() : null, System.currentTimeMillis());
                            FragmentActivity activity = ((PhoneContactFragment) target).getActivity();
                            Context context = ((PhoneContactFragment) target).getActivity();
                            // Stays empty when the activity is gone or its application context is
                            // not ScrollStateAware, and formatting an empty pattern gives an empty
                            // dialog message.
                            String messageText = "";
                            if (context != null) {
                                Context applicationContext = context.getApplicationContext();
                                // Override text comes from the application's languageStrings map,
                                // keyed by the resource entry name of congrats_msg; when the key
                                // is absent, the packaged resource string is used.
                                if (applicationContext != null && applicationContext instanceof ScrollStateAware) {
                                    PayBoardIndicApplication app = (PayBoardIndicApplication) ((ScrollStateAware) applicationContext);
                                    messageText = app.languageStrings.get(applicationContext.getResources().getResourceEntryName(R.string.congrats_msg));
                                    if (messageText == null) {
                                        messageText = context.getResources().getString(R.string.congrats_msg);
                                        Intrinsics.checkNotNullExpressionValue(messageText, "context.resources.getString(resName)");
                                    }
                                }
                                messageText = StringsKt.replace(messageText, "\\n", "\n", false);
                            }

                            // The pattern receives three arguments in order: the unlocked gift
                            // amount and the cashback amount as Double, then the contact's
                            // username. A placeholder that cannot take a Double throws inside the
                            // try, and the dialog is then skipped with no message.
                            String finalMsg = String.format(messageText, Arrays.copyOf(new Object[]{
                                    Double.valueOf(parentDTO2.getData().getUnlockedGiftAmount()),
                                    Double.valueOf(parentDTO2.getData().getUnlockedCashBackAmount()),
                                    PhoneContactFragment.getUsername((PhoneContactFragment) target)
                            }, 3));
                            Intrinsics.checkNotNullExpressionValue(finalMsg, "format(format, *args)");

                            // The dialog's callback is an AddaCallback in mode 3 that carries the
                            // fragment and the parsed DTO.
                            DialogUtils.showGiftingSuccessDialog(activity, finalMsg, AppConstants.ResultType.SUCCESS, new AddaCallback(3, (PhoneContactFragment) target, parentDTO2));
                        }
                    }
                } catch (Exception e) {
                }
                break;
        }


    }

    /**
     * Reports request failures to the fragment or callback selected by {@code mode}.
     *
     * @param call failed request handle
     * @param t transport or conversion exception
     */
    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        switch (this.mode) {
            case 0:
                GroupConnectionListFragment groupFragment = (GroupConnectionListFragment) this.target;
                if (groupFragment.getActivity() != null) {
                    // isLoading is cleared so a later scroll or retry can fetch again; hasMore and
                    // pageIndex are left unchanged.
                    groupFragment.isLoading = false;
                    groupFragment.rlProgressBar.setVisibility(View.GONE);
                    String oopsError = ResourceUtils.getString(R.string.oops_something_went_wrong, groupFragment.getActivity());
                    groupFragment.showRetry(oopsError, true);
                }
                break;
            case 1:
                // Transport failures reach the callback as a plain onFailure; the Throwable is not
                // passed on.
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(t, "t");
                ((ResultCallback) target).onFailure();
                break;
            default:
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(t, "t");
                // Same binding guard as in onResponse; the progress bar is hidden before the
                // generic error is shown.
                ScreenRootBinding binding = ((PhoneContactFragment) target).binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                CircleProgressBar circleProgressBar = binding.progressBar;
                Intrinsics.checkNotNullExpressionValue(circleProgressBar, "binding.circleProgressBar");
                ViewUtils.hide(circleProgressBar);
                AppUtils.showSomethingWentWrong(((PhoneContactFragment) target).getActivity());

                break;
        }

    }

    /**
     * The argument order is target, then mode.
     */
    public ApiResponseCallback(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }
}
