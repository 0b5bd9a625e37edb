/*
 * Handles the reply to a category-list request for NewsPagerFragment. On success it parses the
 * JSON "data" array into CategoryModel items and installs a new CategoryAdapter on the fragment's
 * RecyclerView. A failed call, an unparsable body, an error body or an empty body shows the
 * fragment's retry error with the generic something_went_wrong text. Both callbacks do nothing
 * once the fragment has lost its activity. Otherwise they hide the loading layout before anything
 * else, so the loader never stays up over the result.
 */
package app.media;

import kotlin.text.StringsKt;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.background.StringResolver;
import kotlin.jvm.internal.Intrinsics;

import app.ui.binding.AddaBidBinding;
import app.ui.binding.LayoutLoadingBinding;
import com.money91.R;
import com.elrevik.common.models.CategoryModel;
import com.elrevik.common.utils.ScrollStateAware;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.ResponseBody;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;
import org.jalnefen.inputmethod.payboard.utils.AppUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import resources.ResourceLookup;

public final class CategoryFetchCallback implements Callback {

    /**
     * Target fragment: every view change, the error message and the new adapter go through it.
     */
    public final NewsPagerFragment fragment;

    public CategoryFetchCallback(NewsPagerFragment newsPagerFragment) {
        this.fragment = newsPagerFragment;
    }

    @Override
    public void onFailure(Call apiCall, Throwable t) {
        Intrinsics.checkNotNullParameter(apiCall, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        NewsPagerFragment newsPagerFragment = this.fragment;
        // The activity check skips all work when the reply arrives after the fragment has been
        // detached, since the message and the adapter both need the activity.
        if (newsPagerFragment.getActivity() != null) {
            AddaBidBinding addaBidBinding = newsPagerFragment.binding;
            LayoutLoadingBinding loadingLayout;
            // The loader is reached through binding.ivSmiley cast to LayoutLoadingBinding; a null
            // binding or layout leaves rlRoot null and the hide step is skipped.
            View rlRoot = addaBidBinding == null || (loadingLayout = (LayoutLoadingBinding) addaBidBinding.ivSmiley) == null ? null : loadingLayout.rlRoot;
            if (rlRoot != null) {
                // The spinner is hidden before the error is shown so the two never
                // appear together.
                rlRoot.setVisibility(View.GONE);
            }
            FragmentActivity activity = newsPagerFragment.getActivity();
            // The message stays empty when the application context isn't ScrollStateAware.
            // Otherwise StringResolver looks up something_went_wrong against the app's
            // languageStrings, and a null result falls back to the bundled resource string.
            String string = "";
            if (activity != null) {
                Context applicationContext = activity.getApplicationContext();
                if (applicationContext != null && (applicationContext instanceof ScrollStateAware)) {
                    string = StringResolver.resolve(applicationContext, R.string.something_went_wrong, ((PayBoardIndicApplication) ((ScrollStateAware) applicationContext)).languageStrings);
                    if (string == null) {
                        string = ResourceLookup.getString(activity, R.string.something_went_wrong, "context.resources.getString(resName)");
                    }
                }
                // Translated text may hold a literal backslash-n pair; replacing it splits a text
                // like "Try" + backslash-n + "again" into two real lines.
                string = StringsKt.replace(string, "\\n", "\n", false);
            }
            // Called even if the activity vanished in between, in which case the message is empty.
            newsPagerFragment.showRetryError(string);
        }
    }

    @Override
    public void onResponse(Call apiCall, Response apiResponse) {
        Intrinsics.checkNotNullParameter(apiCall, "call");
        Intrinsics.checkNotNullParameter(apiResponse, "response");
        NewsPagerFragment newsPagerFragment = this.fragment;
        if (newsPagerFragment.getActivity() != null) {
            AddaBidBinding addaBidBinding = newsPagerFragment.binding;
            LayoutLoadingBinding loadingLayout;
            View rlRoot = addaBidBinding == null || (loadingLayout = (LayoutLoadingBinding) addaBidBinding.ivSmiley) == null ? null : loadingLayout.rlRoot;
            if (rlRoot != null) {
                rlRoot.setVisibility(View.GONE);
            }
            // Retrofit leaves body() null for non-success replies, which sends control to the
            // errorBody branch or to the generic error.
            Object obj = apiResponse.body();
            String string = "";
            if (obj != null) {
                try {

                    try {
                        // OkHttp's string() consumes the body, so it is read exactly once here.
                        JSONObject jsonObject = new JSONObject(((ResponseBody) obj).string());
                        // A missing or null "data" key leaves the list unchanged, with the loader
                        // already hidden and no error shown.
                        if (jsonObject.has("data") && !jsonObject.isNull("data")) {
                            JSONArray jsonArray = jsonObject.getJSONArray("data");
                            ArrayList<CategoryModel> arrayList = new ArrayList<>();
                            int i = 0;
                            // Items are copied in order; for example [{"id":3,"name":"Sports"}]
                            // yields one CategoryModel with id 3 and name Sports.
                            for (int length = jsonArray.length(); i < length; length = length) {
                                JSONObject item = jsonArray.getJSONObject(i);
                                CategoryModel categoryModel = new CategoryModel();
                                // getString and getLong throw JSONException when an item lacks
                                // "name" or "id"; that aborts the whole list and shows the
                                // retry error.
                                categoryModel.setName(item.getString("name"));
                                categoryModel.setId(Long.valueOf(item.getLong("id")));
                                arrayList.add(categoryModel);
                                i++;
                            }
                            FragmentActivity activity = newsPagerFragment.getActivity();
                            // The activity is read again after parsing; checkNotNull throws if it
                            // is gone, and the outer catch turns that into the retry error.
                            Intrinsics.checkNotNull(activity);
                            CategoryAdapter adapter = new CategoryAdapter(activity, arrayList);
                            // Each successful reply replaces any earlier adapter with a fresh one
                            // built from this list.
                            newsPagerFragment.categoryAdapter = adapter;
                            RecyclerView recyclerView = newsPagerFragment.recyclerView;
                            if (recyclerView != null) {
                                recyclerView.setAdapter(adapter);
                            }
                        }
                    } catch (IOException e) {
                        // The inner catches rethrow, so IOException and JSONException reach the
                        // same outer handler as any other exception.
                        throw e;
                    } catch (JSONException e) {
                        throw e;
                    }

                } catch (Exception e) {
                    // Every parse failure, including a lost activity at adapter creation, ends in
                    // the generic retry message.
                    e.printStackTrace();
                    FragmentActivity activity = newsPagerFragment.getActivity();
                    if (activity != null) {
                        Context applicationContext = activity.getApplicationContext();
                        if (applicationContext != null && (applicationContext instanceof ScrollStateAware)) {
                            string = StringResolver.resolve(applicationContext, R.string.something_went_wrong, ((PayBoardIndicApplication) ((ScrollStateAware) applicationContext)).languageStrings);
                            if (string == null) {
                                string = ResourceLookup.getString(activity, R.string.something_went_wrong, "context.resources.getString(resName)");
                            }
                        }
                        string = StringsKt.replace(string, "\\n", "\n", false);
                    }
                    newsPagerFragment.showRetryError(string);
                }
            } else if (apiResponse.errorBody() != null) {
                // The whole response goes to AppUtils.handleErrorResponse first; the generic retry
                // error is then shown in every case.
                AppUtils.handleErrorResponse(newsPagerFragment.getActivity(), apiResponse);
                FragmentActivity activity = newsPagerFragment.getActivity();
                if (activity != null) {
                    Context applicationContext = activity.getApplicationContext();
                    if (applicationContext != null && (applicationContext instanceof ScrollStateAware)) {
                        string = StringResolver.resolve(applicationContext, R.string.something_went_wrong, ((PayBoardIndicApplication) ((ScrollStateAware) applicationContext)).languageStrings);
                        if (string == null) {
                            string = ResourceLookup.getString(activity, R.string.something_went_wrong, "context.resources.getString(resName)");
                        }
                    }
                    string = StringsKt.replace(string, "\\n", "\n", false);
                }
                newsPagerFragment.showRetryError(string);
            } else {
                // A success code with no body also ends in the generic retry error.
                FragmentActivity activity = newsPagerFragment.getActivity();
                if (activity != null) {
                    Context applicationContext = activity.getApplicationContext();
                    if (applicationContext != null && (applicationContext instanceof ScrollStateAware)) {
                        string = StringResolver.resolve(applicationContext, R.string.something_went_wrong, ((PayBoardIndicApplication) ((ScrollStateAware) applicationContext)).languageStrings);
                        if (string == null) {
                            string = ResourceLookup.getString(activity, R.string.something_went_wrong, "context.resources.getString(resName)");
                        }
                    }
                    string = StringsKt.replace(string, "\\n", "\n", false);
                }
                newsPagerFragment.showRetryError(string);
            }
        }
    }
}
