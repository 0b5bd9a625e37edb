/*
 * Turns a paged JSON answer into list rows for one of two fragments, chosen by id: 0 means
 * PostSandookFragment and any other value means ProductSandookFragment. On success the body is
 * parsed as an array of SandookPostDTO and appended to the fragment's items, its adapter is
 * refreshed and its page counter advanced. An empty answer clears firstLoad, and on the first page
 * it shows an empty-state message. Error bodies and transport failures show a retry prompt. Each
 * branch changes the UI only while the fragment is still attached to an activity, and it works
 * through the fragment's shared fields loading, page, items and firstLoad.
 */
package org.jalnefen.inputmethod.payboard.ui.sandook;

import com.google.gson.GsonBuilder;

import android.view.View;

import com.money91.R;
import com.elrevik.common.models.sandookModels.SandookPostDTO;

import resources.ResourceUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.ResponseBody;

import org.jalnefen.inputmethod.payboard.ui.BaseLayoutFragment;
import org.jalnefen.inputmethod.payboard.utils.AppUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ResponseCallback implements Callback {
    public final BaseLayoutFragment target;
    /**
     * Also decides which fragment class target is cast to, so an id of 0 with any target other
     * than a PostSandookFragment throws ClassCastException at the first cast.
     */
    public final int id;

    public ResponseCallback(BaseLayoutFragment target, int id) {
        this.id = id;
        this.target = target;
    }

    @Override
    public void onResponse(Call apiCall, Response response) {
        // Both branches are the same steps and differ only in fragment type and empty-state text.
        switch (id) {
            case 0:
                // A null activity means the fragment has been detached, so the whole result is
                // dropped rather than touching views or looking up strings without a context.
                if (((PostSandookFragment) target).getActivity() != null) {
                    ((PostSandookFragment) target).rlProgressBar.setVisibility(View.GONE);
                    if (response != null && response.body() != null) {
                        try {
                            // The body is read as a string and Gson maps it as a JSON array; any
                            // read or parse error goes to the catch below, and loading and the
                            // refresh spinner are still reset after it.
                            List<SandookPostDTO> items = new ArrayList<>(Arrays.asList(new GsonBuilder().create().fromJson(((ResponseBody) response.body()).string(), SandookPostDTO[].class)));
                            // The page only moves on when rows arrive, so the next request asks
                            // for the following page; for example, the first non-empty batch moves
                            // page from 0 to 1.
                            if (items.size() > 0) {
                                ((PostSandookFragment) target).items.addAll(items);
                                ((PostSandookFragment) target).adapter.notifyDataSetChanged();
                                ((PostSandookFragment) target).page++;
                            }
                            // An empty batch marks the end of the data and clears firstLoad.
                            if (items.size() == 0) {
                                ((PostSandookFragment) target).firstLoad = false;
                            }
                            // This runs after the possible increment, so page still at 0 here
                            // means the very first page came back empty; the false flag is passed
                            // with the no-posts text, while an empty later page just stops paging.
                            if (items.size() == 0 && ((PostSandookFragment) target).page == 0) {
                                ((PostSandookFragment) target).showRetry(ResourceUtils.getString(R.string.no_post_sandook, ((PostSandookFragment) target).getActivity()), false);
                            }

                        } catch (Exception e) {
                            // The error is logged and swallowed, so the list keeps its old rows.
                            e.printStackTrace();
                        }
                        ((PostSandookFragment) target).loading = false;
                        ((PostSandookFragment) target).swipeRefreshLayout.setRefreshing(false);
                    } else if (response.errorBody() != null) {
                        {
                            // AppUtils handles the error response first, then a retry prompt is
                            // shown with the true flag.
                            AppUtils.handleErrorResponse(((PostSandookFragment) target).getActivity(), response);
                            ((PostSandookFragment) target).showRetry(ResourceUtils.getString(R.string.oops_something_went_wrong, ((PostSandookFragment) target).getActivity()), true);
                        }
                    } else {
                        ((PostSandookFragment) target).showRetry(ResourceUtils.getString(R.string.oops_something_went_wrong, ((PostSandookFragment) target).getActivity()), true);
                    }
                }
                break;
            // Covers every id other than 0, using the product fragment and its own empty-state
            // text.
            default:
                if (((ProductSandookFragment) target).getActivity() != null) {
                    ((ProductSandookFragment) target).rlProgressBar.setVisibility(View.GONE);
                    if (response != null && response.body() != null) {
                        try {
                            List<SandookPostDTO> items = new ArrayList<>(Arrays.asList(new GsonBuilder().create().fromJson(((ResponseBody) response.body()).string(), SandookPostDTO[].class)));
                            if (items.size() > 0) {
                                ((ProductSandookFragment) target).items.addAll(items);
                                ((ProductSandookFragment) target).adapter.notifyDataSetChanged();
                                ((ProductSandookFragment) target).page++;
                            }
                            if (items.size() == 0) {
                                ((ProductSandookFragment) target).firstLoad = false;
                            }
                            if (items.size() == 0 && ((ProductSandookFragment) target).page == 0) {
                                ((ProductSandookFragment) target).showRetry(ResourceUtils.getString(R.string.no_product_sandook, ((ProductSandookFragment) target).getActivity()), false);
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        ((ProductSandookFragment) target).loading = false;
                        ((ProductSandookFragment) target).swipeRefreshLayout.setRefreshing(false);
                    } else if (response.errorBody() != null) {
                        {
                            AppUtils.handleErrorResponse(((ProductSandookFragment) target).getActivity(), response);
                            ((ProductSandookFragment) target).showRetry(ResourceUtils.getString(R.string.oops_something_went_wrong, ((ProductSandookFragment) target).getActivity()), true);
                        }
                    } else {
                        ((ProductSandookFragment) target).showRetry(ResourceUtils.getString(R.string.oops_something_went_wrong, ((ProductSandookFragment) target).getActivity()), true);
                    }
                }
                break;
        }

    }

    @Override
    public void onFailure(Call apiCall, Throwable throwable) {
        // Transport failures, such as no network, reach here instead of onResponse and use the
        // same id dispatch.
        switch (id) {
            case 0:
                if (((PostSandookFragment) target).getActivity() != null) {
                    ((PostSandookFragment) target).loading = false;
                    ((PostSandookFragment) target).rlProgressBar.setVisibility(View.GONE);
                    // AppUtils shows a generic error notice on the activity, and the retry prompt
                    // is shown after it.
                    AppUtils.showSomethingWentWrong(((PostSandookFragment) target).getActivity());
                    ((PostSandookFragment) target).showRetry(ResourceUtils.getString(R.string.oops_something_went_wrong, ((PostSandookFragment) target).getActivity()), true);
                }
                break;
            default:
                if (((ProductSandookFragment) target).getActivity() != null) {
                    ((ProductSandookFragment) target).loading = false;
                    ((ProductSandookFragment) target).rlProgressBar.setVisibility(View.GONE);
                    AppUtils.showSomethingWentWrong(((ProductSandookFragment) target).getActivity());
                    ((ProductSandookFragment) target).showRetry(ResourceUtils.getString(R.string.oops_something_went_wrong, ((ProductSandookFragment) target).getActivity()), true);
                }
                break;
        }
    }
}
