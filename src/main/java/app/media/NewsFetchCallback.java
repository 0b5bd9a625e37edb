/*
 * Handles two kinds of request for NewsPagerFragment, chosen by kind. Kind 0 receives the category
 * list, appends each category id to the fragment's categoryIds and starts the news fetch for them.
 * Any other kind receives one page of news items, appends them to newsList, refreshes the pager
 * and advances pageNumber. Failures, empty or unparsable bodies and error bodies hide the loader
 * and call showEmptyState with the generic message. The news path clears the fragment's isLoading
 * flag and may clear isInitialLoad, and NewsPageListener checks both before asking for more pages.
 */
package app.media;

import kotlin.text.StringsKt;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.PagerAdapter;

import app.background.StringResolver;
import kotlin.jvm.internal.Intrinsics;

import app.ui.binding.AddaBidBinding;
import app.ui.binding.LayoutLoadingBinding;
import com.money91.R;
import com.elrevik.common.models.CategoryModel;
import com.elrevik.common.utils.ScrollStateAware;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

import okhttp3.ResponseBody;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;
import org.jalnefen.inputmethod.payboard.ui.news.NationalNewsResponse;
import org.jalnefen.inputmethod.payboard.utils.AppUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import resources.ResourceLookup;

public final class NewsFetchCallback implements Callback {

    /**
     * Selects the handler: 0 for the category list, any other value for a news page.
     */
    public final int kind;
    public final NewsPagerFragment fragment;

    @Override
    public void onFailure(Call call, Throwable t) {
        // A failed category request (kind 0) ends like a failed news page.
        switch (kind) {
            default:
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(t, "t");
                NewsPagerFragment fragment = this.fragment;
                if (fragment.getActivity() != null) {
                    // Clearing isLoading lets the pager listener ask for the page again on a later
                    // page change.
                    fragment.isLoading = false;
                    AddaBidBinding binding = fragment.binding;
                    // binding.ivSmiley is cast to LayoutLoadingBinding to reach the loader root;
                    // any null link skips the hide.
                    LayoutLoadingBinding layoutLoadingBinding = binding != null ? (LayoutLoadingBinding) binding.ivSmiley : null;
                    View root = layoutLoadingBinding != null ? layoutLoadingBinding.rlRoot : null;
                    if (root != null) {
                        root.setVisibility(View.GONE);
                    }
                    FragmentActivity activity = fragment.getActivity();
                    // Stays empty when there is no activity or the app context isn't
                    // ScrollStateAware; showEmptyState is given true on every error path in this
                    // class.
                    String text = "";
                    if (activity != null) {
                        Context appContext = activity.getApplicationContext();
                        if (appContext != null && (appContext instanceof ScrollStateAware)) {
                            text = StringResolver.resolve(appContext, R.string.something_went_wrong, ((PayBoardIndicApplication) ((ScrollStateAware) appContext)).languageStrings);
                            if (text == null) {
                                text = ResourceLookup.getString(activity, R.string.something_went_wrong, "context.resources.getString(resName)");
                            }
                        }
                        text = StringsKt.replace(text, "\\n", "\n", false);
                    }
                    fragment.showEmptyState(text, true);
                }
                return;
        }
    }

    @Override
    public void onResponse(Call call, Response response) {
        // Loop counter in the kind 0 branch. In the news branch it is reused as a flag set to 1
        // when newsList held exactly one item before this page.
        int categoryCount = 0;
        NewsPagerFragment fragment = this.fragment;
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(response, "response");
                if (fragment.getActivity() != null && response.body() != null) {
                    try {
                        // string() consumes the body, so it is read only once.
                        JSONObject jsonObject = new JSONObject(((ResponseBody) response.body()).string());
                        boolean categoryAvailable = jsonObject.has("data");
                        // Only a present, non-null "data" array leads on to the news fetch;
                        // anything else falls to the error path below.
                        if (categoryAvailable && !jsonObject.isNull("data")) {
                            JSONArray jsonArray = jsonObject.getJSONArray("data");
                            ArrayList<CategoryModel> categoryList = new ArrayList<>();
                            int length = jsonArray.length();
                            for (int i = 0; i < length; i++) {
                                JSONObject jsonObj = jsonArray.getJSONObject(i);
                                CategoryModel categoryModel = new CategoryModel();
                                categoryModel.setName(jsonObj.getString("name"));
                                categoryModel.setId(Long.valueOf(jsonObj.getLong("id")));
                                categoryList.add(categoryModel);
                            }
                            int categoryCnt = categoryList.size();
                            // Ids are appended to the fragment's existing categoryIds; for
                            // example, categories with ids 4 and 9 add the strings "4" and "9".
                            while (categoryCount < categoryCnt) {
                                ArrayList<String> arrayList = fragment.categoryIds;
                                CategoryModel category = categoryList.get(categoryCount);
                                String categoryId = String.valueOf(category.getId());
                                arrayList.add(categoryId);
                                categoryCount++;
                            }
                            fragment.fetchNewsByCategories(fragment.categoryIds);
                            // This return is the only way the kind 0 branch avoids the error path
                            // below.
                            return;
                        }
                    } catch (IOException e) {
                        // Parse failures are only logged here and then fall through to the error
                        // path.
                        e.printStackTrace();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // No categories to ask news for: the loader gives way to the error with retry.
                if (fragment.getActivity() != null) {
                    // An error body goes to AppUtils.handleErrorResponse before the message shows;
                    // a reply with neither body skips that step.
                    if (response.errorBody() != null) {
                        AppUtils.handleErrorResponse(fragment.getActivity(), response);
                    }
                    LayoutLoadingBinding loading = fragment.binding != null ? (LayoutLoadingBinding) fragment.binding.ivSmiley : null;
                    if (loading != null && loading.rlRoot != null) {
                        loading.rlRoot.setVisibility(View.GONE);
                    }
                    // This path takes its message from AppUtils.getRes instead of the
                    // languageStrings lookup used elsewhere.
                    fragment.showEmptyState(AppUtils.getRes(fragment.getActivity(), R.string.something_went_wrong), true);
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(response, "response");
                if (fragment.getActivity() != null) {
                    // Cleared before parsing, so a page that fails to parse still allows a later
                    // request from the pager listener.
                    fragment.isLoading = false;
                    AddaBidBinding binding = fragment.binding;
                    LayoutLoadingBinding layoutLoadingBinding = binding != null ? (LayoutLoadingBinding) binding.ivSmiley : null;
                    View root = layoutLoadingBinding != null ? layoutLoadingBinding.rlRoot : null;
                    if (root != null) {
                        root.setVisibility(View.GONE);
                    }
                    String text = "";
                    if (response.body() != null) {
                        try {
                            // Gson reads the body as a top-level JSON array of
                            // NationalNewsResponse; an object or malformed text throws and reaches
                            // the catch below.
                            NationalNewsResponse[] newsResponse = new com.google.gson.GsonBuilder().create().fromJson(((ResponseBody) response.body()).string(), NationalNewsResponse[].class);
                            ArrayList<NationalNewsResponse> newsDataArray = new ArrayList<>(Arrays.asList(Arrays.copyOf(newsResponse, newsResponse.length)));
                            // An empty page ends paging: isInitialLoad false stops
                            // NewsPageListener's prefetch, and the empty message appears only when
                            // it is the first page (pageNumber 0).
                            if (newsDataArray.size() == 0) {
                                fragment.isInitialLoad = false;
                                int pageNumber = fragment.pageNumber;
                                if (pageNumber == 0) {
                                    Context ctx = fragment.getActivity();
                                    String emptyText;
                                    if (ctx == null) {
                                        emptyText = "";
                                    } else {
                                        Context appContext = ctx.getApplicationContext();
                                        String message;
                                        if (appContext != null && (appContext instanceof ScrollStateAware)) {
                                            // The translated text is found in languageStrings by
                                            // the resource's entry name, with the bundled string
                                            // as fallback when the map has no entry; a context
                                            // that isn't ScrollStateAware gives an empty message.
                                            message = ((PayBoardIndicApplication) ((ScrollStateAware) appContext)).languageStrings
                                                    .get(appContext.getResources().getResourceEntryName(R.string.something_went_wrong));
                                            if (message == null) {
                                                message = ctx.getResources().getString(R.string.something_went_wrong);
                                                Intrinsics.checkNotNullExpressionValue(message, "context.resources.getString(resName)");
                                            }
                                        } else {
                                            message = "";
                                        }
                                        emptyText = StringsKt.replace(message, "\\n", "\n", false);
                                    }
                                    fragment.showEmptyState(emptyText, true);
                                }
                            }

                            // Checked before this page is appended, so with exactly one item
                            // already shown, each new item goes through the call below; with 0 or
                            // 2 or more items, none does.
                            if (fragment.newsList != null && fragment.newsList.size() == 1) {
                                categoryCount = 1;
                            }
                            if (categoryCount != 0) {
                                for (NationalNewsResponse newsItem : newsDataArray) {
                                    com.fasterxml.jackson.databind.node.b_2.v(newsItem);
                                }
                            }
                            // With newsList null the items are not stored, yet the pager is still
                            // notified and pageNumber still advances.
                            if (fragment.newsList != null) {
                                fragment.newsList.addAll(newsDataArray);
                            }
                            PagerAdapter pagerAdapter = fragment.feedPagerAdapter;
                            if (pagerAdapter != null) {
                                pagerAdapter.notifyDataSetChanged();
                            }
                            // pageNumber counts handled pages, empty ones included; after the
                            // first page it is 1, so a later empty page shows no message.
                            fragment.pageNumber++;
                        } catch (Exception e) {
                            e.printStackTrace();
                            // Any parse or cast failure on a news page ends in the generic
                            // empty-state message.
                            FragmentActivity activity = fragment.getActivity();
                            if (activity != null) {
                                Context appContext = activity.getApplicationContext();
                                if (appContext != null && (appContext instanceof ScrollStateAware)) {
                                    text = StringResolver.resolve(appContext, R.string.something_went_wrong, ((PayBoardIndicApplication) ((ScrollStateAware) appContext)).languageStrings);
                                    if (text == null) {
                                        text = ResourceLookup.getString(activity, R.string.something_went_wrong, "context.resources.getString(resName)");
                                    }
                                }
                                text = StringsKt.replace(text, "\\n", "\n", false);
                            }
                            fragment.showEmptyState(text, true);
                        }
                    } else if (response.errorBody() != null) {
                        // The whole response goes to AppUtils.handleErrorResponse, then the
                        // generic message is shown.
                        AppUtils.handleErrorResponse(fragment.getActivity(), response);
                        FragmentActivity activity = fragment.getActivity();
                        if (activity != null) {
                            Context appContext = activity.getApplicationContext();
                            if (appContext != null && (appContext instanceof ScrollStateAware)) {
                                text = StringResolver.resolve(appContext, R.string.something_went_wrong, ((PayBoardIndicApplication) ((ScrollStateAware) appContext)).languageStrings);
                                if (text == null) {
                                    text = ResourceLookup.getString(activity, R.string.something_went_wrong, "context.resources.getString(resName)");
                                }
                            }
                            text = StringsKt.replace(text, "\\n", "\n", false);
                        }
                        fragment.showEmptyState(text, true);
                    } else {
                        // A success code with no body also shows the generic message.
                        FragmentActivity activity = fragment.getActivity();
                        if (activity != null) {
                            Context appContext = activity.getApplicationContext();
                            if (appContext != null && (appContext instanceof ScrollStateAware)) {

                                text = StringResolver.resolve(appContext, R.string.something_went_wrong, ((PayBoardIndicApplication) ((ScrollStateAware) appContext)).languageStrings);
                                if (text == null) {
                                    text = ResourceLookup.getString(activity, R.string.something_went_wrong, "context.resources.getString(resName)");
                                }

                            }
                            text = StringsKt.replace(text, "\\n", "\n", false);
                        }
                        fragment.showEmptyState(text, true);
                    }
                }
                return;
        }
    }

    public NewsFetchCallback(NewsPagerFragment newsPagerFragment, int i) {
        this.kind = i;
        this.fragment = newsPagerFragment;
    }
}
