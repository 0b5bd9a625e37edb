/*
 * Shows the districts of the state stored in user preferences as a vertical list, with a search
 * box, a back button, a loading view and a retry panel. onCreateView finds the layout's child
 * views, wraps them in a PanelLayoutBinding and stores it in binding. onViewCreated then installs
 * the layout manager and a CityListAdapter over cityList, writes the state label, calls
 * fetchCities and attaches the search watcher and back listener. fetchCities either shows the
 * loading view and enqueues the district request with a CallbackDispatcher, or shows the
 * no-internet dialog. Every method that reads binding throws if onCreateView has not run first.
 */
package app.media;

import kotlin.text.StringsKt;


import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.background.StringResolver;
import app.callbacks.CallbackDispatcher;
import network.RetrofitProvider;
import app.support.SearchTextWatcher;
import app.ui.binding.LayoutLoadingBinding;
import app.ui.binding.LayoutRetryBinding;
import app.ui.binding.PanelLayoutBinding;

import com.money91.R;
import com.elrevik.common.custom_views.EditTextLocalized;
import com.elrevik.common.custom_views.TextViewLocalized;
import com.elrevik.common.rest.PayBoardApi;
import com.elrevik.common.utils.ScrollStateAware;
import com.elrevik.common.utils.UserPrefs;

import java.util.ArrayList;
import com.elrevik.common.models.CityModel;

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;
import org.jalnefen.inputmethod.payboard.ui.ScreenTrackingFragment;
import org.jalnefen.inputmethod.payboard.utils.AppUtils;
import org.jalnefen.inputmethod.payboard.utils.DialogUtils;

@StabilityInferred(parameters=0)
public final class CityFragment
extends ScreenTrackingFragment {
    /**
     * Stays null when getActivity() returned null during onViewCreated, because no adapter is
     * built in that case.
     */
    public CityListAdapter cityAdapter;
    /**
     * Assigned only in onCreateView; every reader checks it and throws an uninitialized-property
     * exception while it is still null.
     */
    public PanelLayoutBinding binding;
    /**
     * Final, so onViewCreated hands this same list object to the CityListAdapter constructor each
     * time the view is created.
     */
    public final ArrayList<CityModel> cityList = new ArrayList<>();
    /** Orders the districts by name, ignoring case, before they are shown. */
    public final java.util.Comparator<CityModel> nodeCache;
    public static final int INITIAL_STATE = 0;

    public CityFragment() {
        // String.valueOf turns a null name into "null", so a nameless model sorts as if named
        // "null" instead of throwing; for example "agra" against "Bhopal" compares as negative and
        // stays first.
        this.nodeCache = (first, second) -> String.valueOf(first.getName()).compareToIgnoreCase(String.valueOf(second.getName()));
    }

    /**
     * Static, so the fragment is passed in explicitly; it shows the retry button and its layout,
     * sets the message text and then attaches the click handler, re-reading binding before each
     * step.
     */
    public static final void showRetryMessage(CityFragment cityFragment, String message) {
        PanelLayoutBinding panelLayoutBinding = cityFragment.binding;
        if (panelLayoutBinding == null) {
            // throwUninitializedPropertyAccessException always throws, so the throw null after it
            // is never reached and only ends the branch for Java's flow analysis.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((LayoutRetryBinding)panelLayoutBinding.textView).retryButton.setVisibility(View.VISIBLE);
        panelLayoutBinding = cityFragment.binding;
        if (panelLayoutBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((LayoutRetryBinding)panelLayoutBinding.textView).retryLayout.setVisibility(View.VISIBLE);
        panelLayoutBinding = cityFragment.binding;
        if (panelLayoutBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((LayoutRetryBinding)panelLayoutBinding.textView).messageText.setText(message);
        panelLayoutBinding = cityFragment.binding;
        if (panelLayoutBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((LayoutRetryBinding)panelLayoutBinding.textView).retryButton.setOnClickListener(new ClickDispatcher(cityFragment, 1));
    }

    /**
     * Requires binding to be set, and requires a stored state whose id can be read; if getState
     * returns null, getId throws a NullPointerException.
     */
    public final void fetchCities() {
        if (AppUtils.isNetworkAvailable(this.getActivity())) {
            PanelLayoutBinding panelLayoutBinding = this.binding;
            if (panelLayoutBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // The binding's primaryContainer is read as a LayoutLoadingBinding, whose rlRoot is
            // the loading view shown while the request is in flight.
            View loadingView = ((LayoutLoadingBinding)panelLayoutBinding.primaryContainer).rlRoot;
            if (loadingView != null) {
                loadingView.setVisibility(View.VISIBLE);
            }
            UserPrefs.getInstance().getState(this.getContext());
            // A new PayBoardApi proxy is created from the Retrofit instance on every call.
            PayBoardApi payBoardApi = RetrofitProvider.getRetrofit(this.getActivity()).create(PayBoardApi.class);
            // The numeric state id is sent as a string, for example id 7 becomes "7"; enqueue
            // returns at once and the response reaches the CallbackDispatcher built with code 11.
            payBoardApi.getDistrictsByState(String.valueOf(UserPrefs.getInstance().getState(this.getActivity()).getId())).enqueue(new CallbackDispatcher(this, 11));
        } else {
            // With no network no loading view is shown and no request is made.
            DialogUtils.getInstance().showNoInternetDialog(this.getActivity());
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View view = layoutInflater.inflate(R.layout.fragment_city, viewGroup, false);
        // n always holds the id currently being looked up, so when a lookup returns null the
        // nested ifs fall through with n naming the missing view.
        int n = R.id.etSearchLocation;
        EditTextLocalized editTextLocalized = (EditTextLocalized)ViewBindings.findChildViewById(view, R.id.etSearchLocation);
        if (editTextLocalized != null) {
            n = R.id.ivBack;
            ImageView imageView = (ImageView)ViewBindings.findChildViewById(view, R.id.ivBack);
            if (imageView != null) {
                n = R.id.loading;
                View loadingView = ViewBindings.findChildViewById(view, R.id.loading);
                if (loadingView != null) {
                    // Included layouts are wrapped in their own bindings rather than kept as plain
                    // views.
                    LayoutLoadingBinding loadingBinding = LayoutLoadingBinding.bind(loadingView);
                    n = R.id.recyclerViewCity;
                    RecyclerView recyclerView = (RecyclerView)ViewBindings.findChildViewById(view, R.id.recyclerViewCity);
                    if (recyclerView != null) {
                        n = R.id.retry;
                        View retryView = ViewBindings.findChildViewById(view, R.id.retry);
                        if (retryView != null) {
                            LayoutRetryBinding retryBinding = LayoutRetryBinding.bind(retryView);
                            n = R.id.rlSearch;
                            RelativeLayout relativeLayout = (RelativeLayout)ViewBindings.findChildViewById(view, R.id.rlSearch);
                            if (relativeLayout != null) {
                                n = R.id.txtChooseCity;
                                TextViewLocalized chooseCityText = (TextViewLocalized)ViewBindings.findChildViewById(view, R.id.txtChooseCity);
                                if (chooseCityText != null) {
                                    n = R.id.txtCurrentLocation;
                                    TextViewLocalized currentLocationText = (TextViewLocalized)ViewBindings.findChildViewById(view, R.id.txtCurrentLocation);
                                    if (currentLocationText != null) {
                                        n = R.id.txtLocation;
                                        TextViewLocalized locationText = (TextViewLocalized)ViewBindings.findChildViewById(view, R.id.txtLocation);
                                        if (locationText != null) {
                                            n = R.id.view1;
                                            View view1 = ViewBindings.findChildViewById(view, R.id.view1);
                                            if (view1 != null) {
                                                n = R.id.view2;
                                                View view2 = ViewBindings.findChildViewById(view, R.id.view2);
                                                if (view2 != null) {
                                                    // The inflated root must be a RelativeLayout,
                                                    // otherwise this cast throws ClassCastException.
                                                    RelativeLayout root = (RelativeLayout)view;
                                                    // binding is stored before returning so that
                                                    // onViewCreated and fetchCities can read it.
                                                    this.binding = new PanelLayoutBinding(root, editTextLocalized, imageView, loadingBinding, recyclerView, retryBinding, relativeLayout, chooseCityText, currentLocationText, locationText, view1, view2);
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
                }
            }
        }
        // For example, if the layout lacks R.id.rlSearch, n still holds that id and the exception
        // message ends with its full resource name.
        String resourceName = view.getResources().getResourceName(n);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // Vertical and not reversed, so the first district is drawn at the top.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this.getContext(), LinearLayoutManager.VERTICAL, false);
        PanelLayoutBinding panelLayoutBinding = this.binding;
        if (panelLayoutBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        RecyclerView recyclerView = (RecyclerView)panelLayoutBinding.buttonView;
        if (recyclerView != null) {
            recyclerView.setLayoutManager(layoutManager);
        }
        FragmentActivity activity = this.getActivity();
        // The adapter is built only while an activity is attached; it receives the tag "city" and
        // cityList.
        CityListAdapter adapter = activity == null ? null : new CityListAdapter(activity, "city", this.cityList);
        this.cityAdapter = adapter;
        panelLayoutBinding = this.binding;
        if (panelLayoutBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        recyclerView = (RecyclerView)panelLayoutBinding.buttonView;
        if (recyclerView != null) {
            recyclerView.setAdapter(adapter);
        }
        // The state label is written only when the stored state has a name; getState itself must
        // not return null here.
        if (UserPrefs.getInstance().getState(this.getActivity()).getName() != null) {
            panelLayoutBinding = this.binding;
            if (panelLayoutBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            TextView stateText = panelLayoutBinding.subtitleText;
            if (stateText != null) {
                StringBuilder builder = new StringBuilder();
                Context context = this.getContext();
                // The label stays empty when there is no context or when the application does not
                // implement ScrollStateAware, giving text such as " : Punjab".
                String label = "";
                if (context != null) {
                    Context applicationContext = context.getApplicationContext();
                    // The lookup reads languageStrings from the application as a
                    // PayBoardIndicApplication; when StringResolver returns null, the call below
                    // supplies the label from the context instead.
                    if (applicationContext != null && applicationContext instanceof ScrollStateAware) {
                        label = StringResolver.resolve(applicationContext, R.string.state, ((PayBoardIndicApplication)applicationContext).languageStrings);
                        if (label == null) {
                            label = com.fasterxml.jackson.databind.node.b_2.i(context, R.string.state, "context.resources.getString(resName)");
                        }
                    }
                    // Turns each two-character backslash-n sequence into a real line break; it
                    // also runs on an empty label.
                    label = StringsKt.replace(label, "\\n", "\n", false);
                }
                // For example, the label "State" and the stored name "Punjab" give "State :
                // Punjab".
                StringBuilder prefix = builder.append(label).append(" : ");
                stateText.setText(prefix.append(UserPrefs.getInstance().getState(this.getActivity()).getName()).toString());
            }
        }
        // The request starts only after the list has its layout manager and adapter.
        this.fetchCities();
        panelLayoutBinding = this.binding;
        if (panelLayoutBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        TextView searchField = panelLayoutBinding.inputEdit;
        if (searchField != null) {
            // The same SearchTextWatcher class is built with code 7 by FilterClickListener for its
            // category search; here this fragment gets code 5.
            searchField.addTextChangedListener(new SearchTextWatcher(this, 5));
        }
        panelLayoutBinding = this.binding;
        if (panelLayoutBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        View backButton = panelLayoutBinding.logoImage;
        if (backButton != null) {
            // Code 0 for the back button, against 1 for the retry button in showRetryMessage.
            backButton.setOnClickListener(new ClickDispatcher(this, 0));
        }
    }
}
