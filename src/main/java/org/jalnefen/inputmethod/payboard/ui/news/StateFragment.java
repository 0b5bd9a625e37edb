/*
 * Lists the country's states for selection. onCreateView inflates the layout and gathers its views
 * into a MultiLayoutBinding2. onViewCreated gives the list a vertical layout manager and a
 * CityListAdapter over the cities list, starts loading, and attaches a search watcher and a
 * back-icon listener. loadCities either shows the loading view and enqueues the getCountryStates
 * request with a CallbackDispatcher, or shows the no-internet dialog when offline. showErrorState
 * shows the retry view with a message, and handleClick hides it and loads again.
 */
package org.jalnefen.inputmethod.payboard.ui.news;

import app.support.SearchTextWatcher;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import kotlin.jvm.internal.Intrinsics;
import app.callbacks.CallbackDispatcher;
import app.media.CityListAdapter;
import app.media.FragmentClickListener;

import com.google.android.gms.common.annotation.KeepName;
import com.money91.R;
import com.elrevik.common.custom_views.EditTextLocalized;
import com.elrevik.common.custom_views.TextViewLocalized;
import com.elrevik.common.rest.PayBoardApi;

import network.RetrofitProvider;

import app.ui.binding.LayoutLoadingBinding;
import app.ui.binding.LayoutRetryBinding;
import app.ui.binding.MultiLayoutBinding2;

import java.util.ArrayList;

import org.jalnefen.inputmethod.payboard.ui.ScreenTrackingFragment;
import org.jalnefen.inputmethod.payboard.utils.AppUtils;
import org.jalnefen.inputmethod.payboard.utils.DialogUtils;

@KeepName
@StabilityInferred(parameters = 0)
public final class StateFragment extends ScreenTrackingFragment {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Set only in onCreateView; each method below that needs it throws an uninitialized-property
     * exception when it is still null, instead of failing later with a plain NullPointerException.
     */
    public MultiLayoutBinding2 binding;

    public CityListAdapter cityAdapter;

    /**
     * Declared final, so the same list object is kept for the fragment's lifetime; that object is
     * the one handed to CityListAdapter in onViewCreated.
     */
    public final ArrayList cities = new ArrayList();

    /**
     * Static and given the fragment explicitly; it re-reads binding before every step and throws
     * if it is null, so it may run only while the fragment's view exists.
     */
    public static final void showErrorState(StateFragment stateFragment, String str) {
        MultiLayoutBinding2 multiLayoutBinding = stateFragment.binding;
        if (multiLayoutBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((LayoutRetryBinding) multiLayoutBinding.fourthView).retryButton.setVisibility(View.VISIBLE);
        MultiLayoutBinding2 multiLayoutBinding2 = stateFragment.binding;
        if (multiLayoutBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((LayoutRetryBinding) multiLayoutBinding2.fourthView).retryLayout.setVisibility(View.VISIBLE);
        MultiLayoutBinding2 multiLayoutBinding3 = stateFragment.binding;
        if (multiLayoutBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((LayoutRetryBinding) multiLayoutBinding3.fourthView).messageText.setText(str);
        MultiLayoutBinding2 multiLayoutBinding4 = stateFragment.binding;
        if (multiLayoutBinding4 != null) {
            ((LayoutRetryBinding) multiLayoutBinding4.fourthView).retryButton.setOnClickListener(new FragmentClickListener(stateFragment, 1));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    /** Retry of the error view: hides it and loads the states again. */
    public final void handleClick() {
        // Unlike the other methods, a missing binding is skipped here, but loadCities still throws
        // in that case when the network is available.
        if (binding != null) {
            ((LayoutRetryBinding) binding.fourthView).retryLayout.setVisibility(View.GONE);
        }
        loadCities();
    }

    public final void loadCities() {
        // Offline, no request is sent and the loading view stays as it was; only the no-internet
        // dialog appears.
        if (AppUtils.isNetworkAvailable(getActivity())) {
            MultiLayoutBinding2 multiLayoutBinding = this.binding;
            if (multiLayoutBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((LayoutLoadingBinding) multiLayoutBinding.thirdView).rlRoot.setVisibility(View.VISIBLE);
            // enqueue runs the Retrofit call asynchronously and reports through the
            // CallbackDispatcher; the return keeps the offline dialog from showing once a request
            // has started.
            RetrofitProvider.getRetrofit(getActivity()).create(PayBoardApi.class).getCountryStates().enqueue(new CallbackDispatcher(this, 13));
            return;
        }
        DialogUtils dialogUtils = DialogUtils.getInstance();
        FragmentActivity activity = getActivity();
        dialogUtils.getClass();
        DialogUtils.showNoInternetDialog(activity);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.fragment_state, container, false);
        // i always holds the id of the lookup in progress, so when any lookup returns null the
        // exception after the nested checks can name that view.
        int i = R.id.etSearchLocation;
        EditTextLocalized editTextLocalized = (EditTextLocalized) ViewBindings.findChildViewById(view, R.id.etSearchLocation);

        if (editTextLocalized != null) {
            i = R.id.ivBack;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.ivBack);

            if (imageView != null) {
                i = R.id.loading;
                View findChildViewById = ViewBindings.findChildViewById(view, R.id.loading);
                if (findChildViewById != null) {
                    LayoutLoadingBinding bind = LayoutLoadingBinding.bind(findChildViewById);
                    i = R.id.recyclerViewCity;
                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recyclerViewCity);
                    if (recyclerView != null) {
                        i = R.id.retry;
                        View findChildViewById2 = ViewBindings.findChildViewById(view, R.id.retry);
                        if (findChildViewById2 != null) {
                            LayoutRetryBinding bind2 = LayoutRetryBinding.bind(findChildViewById2);

                            i = R.id.rlSearch;
                            RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.rlSearch);
                            if (relativeLayout != null) {
                                i = R.id.txtChooseCity;
                                TextViewLocalized textViewLocalized = (TextViewLocalized) ViewBindings.findChildViewById(view, R.id.txtChooseCity);
                                if (textViewLocalized != null) {
                                    i = R.id.txtLocation;
                                    TextViewLocalized textViewLocalized2 = (TextViewLocalized) ViewBindings.findChildViewById(view, R.id.txtLocation);
                                    if (textViewLocalized2 != null) {
                                        i = R.id.view1;
                                        View findChildViewById3 = ViewBindings.findChildViewById(view, R.id.view1);
                                        if (findChildViewById3 != null) {
                                            // Reached only when all nine lookups succeed; the
                                            // binding is stored before the root is returned, so
                                            // onViewCreated can use it.
                                            MultiLayoutBinding2 multiLayoutBinding = new MultiLayoutBinding2((RelativeLayout) view, editTextLocalized, imageView, bind, recyclerView, bind2, relativeLayout, textViewLocalized, textViewLocalized2, findChildViewById3);
                                            this.binding = multiLayoutBinding;
                                            RelativeLayout rootView = multiLayoutBinding.asRelativeLayout();
                                            Intrinsics.checkNotNullExpressionValue(rootView, "binding.root");
                                            return rootView;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if rlSearch is missing, i still holds R.id.rlSearch and the message names
        // that resource.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        MultiLayoutBinding2 multiLayoutBinding = this.binding;
        if (multiLayoutBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((RecyclerView) multiLayoutBinding.seventhView).setLayoutManager(linearLayoutManager);

        FragmentActivity activity = getActivity();
        // Without an activity the adapter is null and the list gets no adapter, yet loading still
        // starts below.
        this.cityAdapter = activity != null ? new CityListAdapter(activity, "state", this.cities) : null;
        MultiLayoutBinding2 multiLayoutBinding2 = this.binding;
        if (multiLayoutBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((RecyclerView) multiLayoutBinding2.seventhView).setAdapter(this.cityAdapter);
        // Runs only after the layout manager and adapter are set on the list.
        loadCities();
        MultiLayoutBinding2 multiLayoutBinding3 = this.binding;
        if (multiLayoutBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((EditTextLocalized) multiLayoutBinding3.firstView).addTextChangedListener(new SearchTextWatcher(this, 8));
        MultiLayoutBinding2 multiLayoutBinding4 = this.binding;
        if (multiLayoutBinding4 != null) {
            ((ImageView) multiLayoutBinding4.secondView).setOnClickListener(new FragmentClickListener(this, 0));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
