/*
 * Shows a paged, searchable list of network users of one type at one level, fetched over Retrofit
 * 40 rows per request. newInstance stores the type, level and order flag in the arguments, and
 * onViewCreated reads them back. onViewCreated also wires the RecyclerView, the adapter, scroll
 * paging and the search controls, then requests page 1. loadUsers enqueues either a list call or a
 * search call. onUsersLoaded takes a loaded page, appends it to the shared users list and advances
 * page. search resets users, page and hasMore before loading again, and showMessage shows the
 * retry layout for empty or offline states.
 */
package app.network;

import okhttp3.ResponseBody;

import kotlin.text.StringsKt;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import network.RetrofitProvider;
import app.ui.binding.LayoutRetryBinding;
import app.ui.binding.LayoutVariantsBinding;
import app.ui.binding.ProgressBarBinding;
import kotlin.jvm.internal.Intrinsics;

import com.lsjwzh.widget.materialloadingprogressbar.CircleProgressBar;
import com.money91.R;
import com.elrevik.common.custom_views.EditTextLocalized;
import com.elrevik.common.rest.PayBoardApi;
import com.elrevik.common.utils.ScrollStateAware;

import java.util.ArrayList;
import java.util.List;

import resources.ResourceLookup;


import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;
import org.jalnefen.inputmethod.payboard.ui.ScreenTrackingFragment;
import org.jalnefen.inputmethod.payboard.ui.referearn.ReferCallback;
import org.jalnefen.inputmethod.payboard.utils.AppUtils;

import retrofit2.Call;

import app.background.StringResolver;

@StabilityInferred(parameters = 0)
public final class NetworkLevelUsersFragment extends ScreenTrackingFragment {
    public static final int $stable = 0;

    /**
     * Created in onViewCreated and null before that, which is why onUsersLoaded and search check
     * it before notifying.
     */
    public UsersAdapter adapter;

    /**
     * Set in onCreateView; each use checks it and throws UninitializedPropertyAccessException
     * while it is unset.
     */
    public LayoutVariantsBinding binding;
    public boolean forOrder;
    /**
     * Becomes false on an empty page, which stops scroll paging; search sets it back to true.
     */
    public boolean hasMore;

    /**
     * Rows asked for per request, sent with both list and search calls.
     */
    public final long pageSize;
    public long userLevel;

    /**
     * Starts as "activeUser", is replaced from the arguments, and is passed to every request and
     * to the adapter.
     */
    public String usersType;

    /**
     * The scroll listener uses a non-empty value to choose the search call over the plain list
     * call.
     */
    public String searchText;

    /**
     * The same list object is passed to UsersAdapter, and each change here is followed by
     * notifyDataSetChanged.
     */
    public final ArrayList users;
    /**
     * One-based number of the next page to request, read when the request is built; it advances
     * only when a page comes back with rows.
     */
    public long page;

    public NetworkLevelUsersFragment() {
        this.usersType = "activeUser";
        this.pageSize = 40L;
        this.page = 1L;
        this.hasMore = true;
        this.searchText = "";
        this.userLevel = 1L;
        this.users = new ArrayList();
    }

    /**
     * Handles one page of results. A non-empty page is appended and moves page on to the next
     * one, and an empty page ends paging.
     * The empty-list message appears only when page 1 itself is empty, so a short last page keeps
     * the rows already shown.
     */
    public static final void onUsersLoaded(NetworkLevelUsersFragment networkLevelUsersFragment, List list) {
        // getClass() makes a null fragment fail here with a NullPointerException before any field
        // is touched.
        networkLevelUsersFragment.getClass();
        if (!list.isEmpty()) {
            networkLevelUsersFragment.hasMore = true;
            networkLevelUsersFragment.page++;
            networkLevelUsersFragment.users.addAll(list);
            UsersAdapter usersAdapter = networkLevelUsersFragment.adapter;
            if (usersAdapter != null) {
                usersAdapter.notifyDataSetChanged();
            }
        } else {
            networkLevelUsersFragment.hasMore = false;
            // Example: if the first response is empty, page is still 1 and the message shows;
            // after a first page of 40 rows page is 2, so an empty second response only clears
            // hasMore.
            if (networkLevelUsersFragment.page == 1L) {
                String string = "";
                FragmentActivity activity = networkLevelUsersFragment.getActivity();
                if (activity != null) {
                    Context applicationContext = activity.getApplicationContext();
                    // Uses the app's language strings when the application context is
                    // ScrollStateAware, falling back to resources on null; otherwise the message
                    // stays empty.
                    if (applicationContext != null && applicationContext instanceof ScrollStateAware) {
                        string = StringResolver.resolve(applicationContext, R.string.empty_list_message,
                                ((PayBoardIndicApplication) applicationContext).languageStrings);
                        if (string == null) {
                            string = ResourceLookup.getString(activity, R.string.empty_list_message, "context.resources.getString(resName)");
                        }
                    }
                    string = StringsKt.replace(string, "\\n", "\n", false);
                }
                // Passing false hides the retry button, because an empty list has nothing to
                // retry.
                networkLevelUsersFragment.showMessage(string, false);
            }
        }
    }

    /**
     * The keys this method stores must match the ones read in onViewCreated. forOrder is read only when
     * USER_LEVEL is present.
     */
    public static NetworkLevelUsersFragment newInstance(String str, long j, boolean forOrder) {
        NetworkLevelUsersFragment networkLevelUsersFragment = new NetworkLevelUsersFragment();
        Bundle bundle = new Bundle();
        bundle.putString("usersType", str);
        bundle.putLong("USER_LEVEL", j);
        bundle.putBoolean("FOR_ORDER", forOrder);
        networkLevelUsersFragment.setArguments(bundle);
        return networkLevelUsersFragment;
    }

    /**
     * Requests the current page for usersType and userLevel, using the plain list endpoint when
     * query is null and the search endpoint otherwise. It does nothing without an activity. When
     * offline it sends no request and shows the no-internet message with a retry button. The
     * append flag only chooses which progress view to show.
     */
    public final void loadUsers(String query, final boolean append) {
        if (getActivity() == null) {
            return;
        }
        if (AppUtils.isNetworkAvailable(getActivity())) {
            LayoutVariantsBinding binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((LayoutRetryBinding) binding.fourthView).retryLayout.setVisibility(View.GONE);
            // True shows the secondaryView container and false shows the thirdView circle;
            // onViewCreated and search pass true and the scroll listener passes false. The scroll
            // listener skips paging while either is visible.
            if (append) {
                LayoutVariantsBinding binding2 = this.binding;
                if (binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((RelativeLayout) ((ProgressBarBinding) binding2.secondaryView).container).setVisibility(View.VISIBLE);
            } else {
                LayoutVariantsBinding binding2 = this.binding;
                if (binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((CircleProgressBar) binding2.thirdView).setVisibility(View.VISIBLE);
            }

            // A Retrofit instance is obtained and a new API service created for every request.
            PayBoardApi apiService = RetrofitProvider.getRetrofit(this.getActivity()).create(PayBoardApi.class);
            Call<ResponseBody> call;
            if (query == null) {
                call = apiService.getUserNetwork(usersType, userLevel, page, pageSize, forOrder);
                Intrinsics.checkNotNullExpressionValue(call, "apiService.getActiveNetw\u2026orOrder\n                )");
            } else {
                call = apiService.searchUserNetwork(usersType, userLevel, page, pageSize, query, forOrder);
            }
            // The call is enqueued and runs asynchronously, so this method returns before any
            // response.
            call.enqueue(new ReferCallback(this, 2));
        } else {
            FragmentActivity activity2 = getActivity();
            String message = "";
            if (activity2 != null) {
                Context applicationContext2 = activity2.getApplicationContext();
                if (applicationContext2 != null && applicationContext2 instanceof ScrollStateAware) {
                    message = StringResolver.resolve(applicationContext2, R.string.oops_no_internet,
                            ((PayBoardIndicApplication) applicationContext2).languageStrings);
                    if (message == null) {
                        message = ResourceLookup.getString(activity2, R.string.oops_no_internet, "context.resources.getString(resName)");
                    }
                }
                message = StringsKt.replace(message, "\\n", "\n", false);
            }
            // Passing true shows the retry button, whose listener showMessage attaches.
            showMessage(message, true);
        }
    }

    /**
     * Resets paging so that the next response is treated as page 1, and empties the visible list
     * before the request goes out.
     */
    public final void search(String query) {
        this.hasMore = true;
        this.users.clear();
        this.page = 1L;
        UsersAdapter usersAdapter = this.adapter;
        if (usersAdapter != null && usersAdapter != null) {
            usersAdapter.notifyDataSetChanged();
        }
        // Example: "" loads the plain list through a null query, while "ab" calls the search
        // endpoint with "ab".
        if (query.length() > 0) {
            loadUsers(query, true);
        } else {
            loadUsers(null, true);
        }
    }

    /**
     * Shows the retry layout with the given text; z controls whether the retry button shows. Every
     * call attaches a new SearchClickListener(this, 1) to the button, replacing the previous one.
     */
    public final void showMessage(String str, boolean z) {
        if (z) {
            LayoutVariantsBinding layoutVariantsBinding = this.binding;
            if (layoutVariantsBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((LayoutRetryBinding) layoutVariantsBinding.fourthView).retryButton.setVisibility(View.VISIBLE);
        } else {
            LayoutVariantsBinding layoutVariantsBinding2 = this.binding;
            if (layoutVariantsBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((LayoutRetryBinding) layoutVariantsBinding2.fourthView).retryButton.setVisibility(View.GONE);
        }
        LayoutVariantsBinding layoutVariantsBinding3 = this.binding;
        if (layoutVariantsBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((LayoutRetryBinding) layoutVariantsBinding3.fourthView).retryLayout.setVisibility(View.VISIBLE);
        LayoutVariantsBinding layoutVariantsBinding4 = this.binding;
        if (layoutVariantsBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((LayoutRetryBinding) layoutVariantsBinding4.fourthView).messageText.setText(str);
        LayoutVariantsBinding layoutVariantsBinding5 = this.binding;
        if (layoutVariantsBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((LayoutRetryBinding) layoutVariantsBinding5.fourthView).retryButton.setOnClickListener(new SearchClickListener(this, 1));
    }

    /**
     * Looks up each required child in a fixed order and builds the binding only when all of them
     * exist; otherwise it throws with the id of the first view that is missing.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View inflate = inflater.inflate(R.layout.fragment_network_level_active, container, false);
        // id of the child view that is currently being looked up, reported if it is missing
        int missingId = R.id.divider;
        View divider = ViewBindings.findChildViewById(inflate, R.id.divider);
        if (divider != null) {
            missingId = R.id.loading;
            View loadingView = ViewBindings.findChildViewById(inflate, R.id.loading);
            if (loadingView != null) {
                ProgressBarBinding loadingBinding = ProgressBarBinding.bind(loadingView);
                missingId = R.id.progressBar;
                CircleProgressBar progressBar = (CircleProgressBar) ViewBindings.findChildViewById(inflate, R.id.progressBar);
                if (progressBar != null) {
                    missingId = R.id.retry;
                    View retryView = ViewBindings.findChildViewById(inflate, R.id.retry);
                    if (retryView != null) {
                        LayoutRetryBinding retryBinding = LayoutRetryBinding.bind(retryView);
                        missingId = R.id.searchButton;
                        ImageView searchButton = (ImageView) ViewBindings.findChildViewById(inflate, R.id.searchButton);
                        if (searchButton != null) {
                            missingId = R.id.searchEditText;
                            EditTextLocalized searchEditText = (EditTextLocalized) ViewBindings.findChildViewById(inflate,
                                    R.id.searchEditText);
                            if (searchEditText != null) {
                                missingId = R.id.searchLayout;
                                LinearLayout searchLayout = (LinearLayout) ViewBindings.findChildViewById(inflate,
                                        R.id.searchLayout);
                                if (searchLayout != null) {
                                    missingId = R.id.users_list;
                                    RecyclerView usersList = (RecyclerView) ViewBindings.findChildViewById(inflate,
                                            R.id.users_list);
                                    if (usersList != null) {
                                        RelativeLayout root = (RelativeLayout) inflate;
                                        // Later code reads these back through casts: secondaryView
                                        // as the ProgressBarBinding, thirdView as the
                                        // CircleProgressBar, fourthView as the LayoutRetryBinding,
                                        // imageView as the search button, titleText as the edit
                                        // text and footerView as the RecyclerView.
                                        this.binding = new LayoutVariantsBinding(root, divider, loadingBinding, progressBar,
                                                retryBinding, searchButton, searchEditText, searchLayout, usersList);
                                        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                                        return root;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if every lookup before the search button succeeds, missingId is
        // R.id.searchButton and the message names that resource.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        if (getArguments() != null) {
            Boolean contains;
            Bundle arguments = getArguments();
            if (arguments != null) {
                contains = arguments.containsKey("usersType");
            } else {
                contains = null;
            }
            Intrinsics.checkNotNull(contains);
            if (contains) {
                Bundle arguments2 = getArguments();
                // String.valueOf turns a null stored under the key into the text "null" rather
                // than leaving usersType null.
                this.usersType = String.valueOf(arguments2 != null ? arguments2.getString("usersType") : null);
            }
            Bundle arguments3 = getArguments();
            Boolean contains2;
            if (arguments3 != null) {
                contains2 = arguments3.containsKey("USER_LEVEL");
            } else {
                contains2 = null;
            }
            Intrinsics.checkNotNull(contains2);
            if (contains2) {
                this.userLevel = requireArguments().getLong("USER_LEVEL");
                this.forOrder = requireArguments().getBoolean("FOR_ORDER", false);
            }
        }
        LayoutVariantsBinding layoutVariantsBinding = this.binding;
        if (layoutVariantsBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((RecyclerView) layoutVariantsBinding.footerView).setLayoutManager(new LinearLayoutManager(getActivity()));
        FragmentActivity fragmentActivity = getActivity();
        ArrayList arrayList = this.users;
        // The adapter gets the users list itself, the type that picks its row content, and a
        // UserContactActions bound to this fragment.
        UsersAdapter usersAdapter = new UsersAdapter(fragmentActivity, arrayList, this.usersType, new UserContactActions(this));
        this.adapter = usersAdapter;
        LayoutVariantsBinding layoutVariantsBinding2 = this.binding;
        if (layoutVariantsBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((RecyclerView) layoutVariantsBinding2.footerView).setAdapter(usersAdapter);
        // The next page is asked for once the last row shows, while more may come and no page is
        // on its way (a progress view shows until its answer arrives).
        ((RecyclerView) layoutVariantsBinding2.footerView).addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Example: with 40 users the threshold is 38, so this fires once index 39 shows;
                // dy greater than 0 limits it to downward scrolls.
                if (dy > 0 && hasMore && binding.thirdView.getVisibility() != View.VISIBLE
                        && ((ProgressBarBinding) binding.secondaryView).container.getVisibility() != View.VISIBLE
                        && ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition() > users.size() - 2) {
                    loadUsers(searchText.length() > 0 ? searchText : null, false);
                }
            }
        });
        // Requests page 1 using the same progress view that search uses.
        if (getActivity() != null) {
            loadUsers(null, true);
        }
        LayoutVariantsBinding layoutVariantsBinding3 = this.binding;
        if (layoutVariantsBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Search button taps, keyboard editor actions and text changes are each handed to a
        // separate listener bound to this fragment.
        layoutVariantsBinding3.imageView.setOnClickListener(new SearchClickListener(this, 0));
        LayoutVariantsBinding layoutVariantsBinding4 = this.binding;
        if (layoutVariantsBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((EditTextLocalized) layoutVariantsBinding4.titleText).setOnEditorActionListener(new SearchEditorActionListener(this));
        LayoutVariantsBinding layoutVariantsBinding5 = this.binding;
        if (layoutVariantsBinding5 != null) {
            ((EditTextLocalized) layoutVariantsBinding5.titleText).addTextChangedListener(new SearchTextWatcher(this));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
