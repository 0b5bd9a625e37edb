/*
 * Handles the results of paged referral-list requests and of an active-users request, branching on
 * a mode fixed at construction to one of three fragment types. For the two paged modes it hides
 * the fragment's progress overlay, clears its loading flag, parses the body with Gson into a
 * hierarchy model, appends the users to the fragment's items, then advances its offset or marks
 * the end of paging, and refreshes the adapter. For the other mode it hides two progress views and
 * either hands the parsed users to NetworkLevelUsersFragment or shows a localized error message.
 * Every branch first checks that the fragment still has an activity, so a response that arrives
 * after detachment is dropped.
 */
package org.jalnefen.inputmethod.payboard.ui.referearn;

import okhttp3.ResponseBody;

import kotlin.text.StringsKt;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.ui.binding.ProgressBarBinding;

import com.lsjwzh.widget.materialloadingprogressbar.CircleProgressBar;
import com.money91.R;
import com.elrevik.common.models.referearn.ActiveUsersResponseModel;
import com.elrevik.common.models.referearn.HierarchyUserModel;
import com.elrevik.common.models.referearn.ReferHierarchyResponseModel;
import com.elrevik.common.utils.ScrollStateAware;

import resources.ResourceLookup;

import java.io.IOException;
import java.util.ArrayList;

import app.background.StringResolver;

import app.network.NetworkLevelUsersFragment;


import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;
import org.jalnefen.inputmethod.payboard.utils.AppUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shared callback: mode 0 serves ReferEarnFragment, mode 1 ReferTreeFragment,
 * any other mode NetworkLevelUsersFragment.
 */
public final class ReferCallback implements Callback {
    /**
     * Selects the branch in both callbacks. It must match the fragment's real class, because each
     * branch casts the fragment to one specific type and a mismatch throws ClassCastException.
     */
    public final int mode;
    /**
     * The fragment whose views, paging fields and adapter are updated. It is held for the lifetime
     * of the call.
     */
    public final Fragment fragment;

    public ReferCallback(final Fragment fragment, final int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public void onResponse(final Call call, final Response response) {
        // Modes 0 and 1 run the same paging logic, against ReferEarnFragment and
        // ReferTreeFragment. Only the adapter field name differs between them.
        switch (mode) {
            case 0:
                // A null activity means the fragment is no longer attached, so its views and
                // resources are not touched and the response is ignored.
                if (fragment.getActivity() != null) {
                    ((ReferEarnFragment) fragment).rlProgressBar.setVisibility(View.GONE);
                    ((ReferEarnFragment) fragment).loading = false;
                    if (response != null && response.body() != null) {
                        try {
                            // Reads the whole body as a string. ResponseBody.string() can be
                            // consumed only once and may throw IOException while reading.
                            final ReferHierarchyResponseModel responseModel = new com.google.gson.Gson().fromJson(((ResponseBody) response.body()).string(), ReferHierarchyResponseModel.class);
                            // Gson returns null for an empty body. Nothing is then appended and
                            // the paging state stays as it was, although the overlay and loading
                            // flag were already reset above.
                            if (responseModel == null) {
                                return;
                            }
                            final ArrayList<HierarchyUserModel> list = responseModel.getData();
                            ((ReferEarnFragment) fragment).items.addAll(list);
                            // A full page means more may follow. With pageSize 20, a 20-item page
                            // moves offset from 0 to 20, while a 7-item page or an empty page sets
                            // hasMore to false. The non-empty check also stops an empty page from
                            // advancing by zero forever when pageSize is 0.
                            if (list.size() != 0 && list.size() >= ((ReferEarnFragment) fragment).pageSize) {
                                ((ReferEarnFragment) fragment).offset += ((ReferEarnFragment) fragment).pageSize;
                            } else {
                                ((ReferEarnFragment) fragment).hasMore = false;
                            }
                            ((ReferEarnFragment) fragment).referralAdapter.notifyDataSetChanged();
                        } catch (IOException e) {
                            e.printStackTrace();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if (response.errorBody() != null) {
                        ((ReferEarnFragment) fragment).showError(((ReferEarnFragment) fragment).getResources().getString(R.string.something_went_wrong), true);
                        // Shows a generic message on the fragment, then passes the error response
                        // to the shared handler.
                        AppUtils.handleErrorResponse(((ReferEarnFragment) fragment).getActivity(), response);
                    }
                }
                break;
            // Same flow as mode 0, applied to ReferTreeFragment's fields and its adapter.
            case 1:
                if (fragment.getActivity() != null) {
                    ((ReferTreeFragment) fragment).rlProgressBar.setVisibility(View.GONE);
                    ((ReferTreeFragment) fragment).loading = false;
                    if (response != null && response.body() != null) {
                        try {
                            final ReferHierarchyResponseModel responseModel = new com.google.gson.Gson().fromJson(((ResponseBody) response.body()).string(), ReferHierarchyResponseModel.class);
                            if (responseModel == null) {
                                return;
                            }
                            final ArrayList<HierarchyUserModel> list = responseModel.getData();
                            ((ReferTreeFragment) fragment).items.addAll(list);
                            if (list.size() != 0 && list.size() >= ((ReferTreeFragment) fragment).pageSize) {
                                ((ReferTreeFragment) fragment).offset += ((ReferTreeFragment) fragment).pageSize;
                            } else {
                                ((ReferTreeFragment) fragment).hasMore = false;
                            }
                            ((ReferTreeFragment) fragment).adapter.notifyDataSetChanged();
                        } catch (IOException e) {
                            e.printStackTrace();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if (response.errorBody() != null) {
                        ((ReferTreeFragment) fragment).showError(((ReferTreeFragment) fragment).getResources().getString(R.string.something_went_wrong), true);
                        AppUtils.handleErrorResponse(((ReferTreeFragment) fragment).getActivity(), response);
                    }
                }
                break;
            default:

                // Both progress views are hidden before any parsing, so they disappear whatever
                // the outcome.
                if (fragment.getActivity() != null) {
                    ((CircleProgressBar) ((NetworkLevelUsersFragment) fragment).binding.thirdView).setVisibility(View.GONE);
                    ((RelativeLayout) ((ProgressBarBinding) ((NetworkLevelUsersFragment) fragment).binding.secondaryView).container).setVisibility(View.GONE);
                    if (response.body() != null) {
                        try {
                            ActiveUsersResponseModel model = new com.google.gson.Gson().fromJson(((ResponseBody) response.body()).string(), ActiveUsersResponseModel.class);
                            // Only a parsed model with non-null data reaches onUsersLoaded.
                            // Otherwise the list is left unchanged and no message is shown.
                            if (model != null && model.getData() != null)
                                NetworkLevelUsersFragment.onUsersLoaded((NetworkLevelUsersFragment) fragment, model.getData());

                        } catch (Exception e) {
                            // Any read or parse failure falls through to the same localized error
                            // message that is used for error responses.
                            e.printStackTrace();
                            // The message resolved below has its literal backslash-n pairs
                            // replaced case-sensitively by real line breaks before showMessage is
                            // called with true.
                            String showMsg;
                            FragmentActivity activity = ((NetworkLevelUsersFragment) fragment).getActivity();
                            Context context = activity.getApplicationContext();
                            // The text comes from the application's languageStrings through
                            // StringResolver, with ResourceLookup as the fallback when that yields
                            // null. If the application context is not ScrollStateAware, an empty
                            // string is shown.
                            if (context != null && context instanceof ScrollStateAware) {
                                ScrollStateAware scrollStateAware = (ScrollStateAware) context;
                                showMsg = StringResolver.getString(context, R.string.something_went_wrong, ((PayBoardIndicApplication) scrollStateAware).languageStrings);
                                if (showMsg == null) {
                                    showMsg = ResourceLookup.getString(activity, R.string.something_went_wrong, "context.resources.getString(resName)");
                                }
                            } else showMsg = "";
                            ((NetworkLevelUsersFragment) fragment).showMessage(StringsKt.replace(showMsg, "\\n", "\n", false), true);
                        }
                    } else if (response.errorBody() != null) {
                        // An error response gets the same resolved message as a parse failure. The
                        // error body itself is not read here.
                        String showMsg;
                        FragmentActivity activity = ((NetworkLevelUsersFragment) fragment).getActivity();
                        Context context = activity.getApplicationContext();
                        if (context != null && context instanceof ScrollStateAware) {
                            ScrollStateAware scrollStateAware2 = (ScrollStateAware) context;
                            showMsg = StringResolver.getString(context, R.string.something_went_wrong, ((PayBoardIndicApplication) scrollStateAware2).languageStrings);
                            if (showMsg == null) {
                                showMsg = ResourceLookup.getString(activity, R.string.something_went_wrong, "context.resources.getString(resName)");
                            }
                        } else showMsg = "";
                        ((NetworkLevelUsersFragment) fragment).showMessage(StringsKt.replace(showMsg, "\\n", "\n", false), true);
                    } else {

                        // A response with neither a body nor an error body still shows the same
                        // generic message.
                        String showMsg;

                        FragmentActivity activity = ((NetworkLevelUsersFragment) fragment).getActivity();
                        Context context = activity.getApplicationContext();
                        if (context != null && context instanceof ScrollStateAware) {
                            ScrollStateAware scrollStateAware = (ScrollStateAware) context;
                            showMsg = StringResolver.getString(context, R.string.something_went_wrong, ((PayBoardIndicApplication) scrollStateAware).languageStrings);
                            if (showMsg == null) {
                                showMsg = ResourceLookup.getString(activity, R.string.something_went_wrong, "context.resources.getString(resName)");
                            }
                        } else showMsg = "";
                        ((NetworkLevelUsersFragment) fragment).showMessage(StringsKt.replace(showMsg, "\\n", "\n", false), true);

                    }
                }
                break;
        }
    }

    @Override
    public void onFailure(final Call call, final Throwable t) {
        // Runs on transport failures such as lost connectivity or timeouts. Each branch clears its
        // progress state and shows the generic error, again only while the fragment is attached.
        switch (mode) {
            case 0:
                if (fragment.getActivity() != null) {
                    ((ReferEarnFragment) fragment).loading = false;
                    ((ReferEarnFragment) fragment).rlProgressBar.setVisibility(View.GONE);
                    ((ReferEarnFragment) fragment).showError(((ReferEarnFragment) fragment).getResources().getString(R.string.something_went_wrong), true);
                }
                break;
            case 1:
                if (fragment.getActivity() != null) {
                    ((ReferTreeFragment) fragment).loading = false;
                    ((ReferTreeFragment) fragment).rlProgressBar.setVisibility(View.GONE);
                    ((ReferTreeFragment) fragment).showError(((ReferTreeFragment) fragment).getResources().getString(R.string.something_went_wrong), true);
                }
                break;
            default:

                // Hides both progress views and shows the same resolved generic message as the
                // response path. This last case needs no break.
                if (fragment.getActivity() != null) {
                    ((RelativeLayout) ((ProgressBarBinding) ((NetworkLevelUsersFragment) fragment).binding.secondaryView).container).setVisibility(View.GONE);
                    ((CircleProgressBar) ((NetworkLevelUsersFragment) fragment).binding.thirdView).setVisibility(View.GONE);
                    String showMsg;
                    FragmentActivity activity = ((NetworkLevelUsersFragment) fragment).getActivity();
                    Context context = activity.getApplicationContext();
                    if (context != null && context instanceof ScrollStateAware) {
                        ScrollStateAware scrollStateAware2 = (ScrollStateAware) context;
                        showMsg = StringResolver.getString(context, R.string.something_went_wrong, ((PayBoardIndicApplication) scrollStateAware2).languageStrings);
                        if (showMsg == null) {
                            showMsg = ResourceLookup.getString(activity, R.string.something_went_wrong, "context.resources.getString(resName)");
                        }
                    } else showMsg = "";
                    ((NetworkLevelUsersFragment) fragment).showMessage(StringsKt.replace(showMsg, "\\n", "\n", false), true);
                }
        }
    }
}
