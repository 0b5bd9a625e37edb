/*
 * Full-screen dialog that lists countries and filters them as the user types, building its adapter
 * from the fragment arguments. onCreate sets the full-screen style, and onCreateView inflates the
 * layout and binds its four required child views. onViewCreated reads the selected code, country
 * list and language flag from the arguments, then wires the search box, fonts, adapter and back
 * control. The adapter and countryList fields are shared with the search watcher, which replaces
 * the adapter's data on every edit. None of this wiring happens unless the arguments carry a
 * selected code of 0 or more and a list.
 */
package app.registration;

import app.home.CountryListAdapter;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import kotlin.jvm.internal.Intrinsics;
import com.money91.R;
import com.money91.R;
import com.elrevik.common.custom_views.EditTextLocalized;
import com.elrevik.common.custom_views.TextViewLocalized;

import app.ui.binding.MultiStateBinding;

import fonts.FontManager;

import java.util.ArrayList;

import org.jalnefen.inputmethod.payboard.ui.dashboard.ClickHandler;

@StabilityInferred(parameters = 0)
public final class CountryPickerDialog extends DialogFragment {
    /**
     * Static, so the value outlives a single dialog: a later bundle without LIST_FOR_LANGUAGE
     * reuses whatever an earlier dialog set.
     */
    public static boolean listForLanguage;
    public MultiStateBinding binding;
    public CountryListAdapter adapter;
    /**
     * The full, unfiltered list from the arguments; the search watcher copies matches out of it
     * into new lists and leaves it as it is.
     */
    public ArrayList countryList;
    /**
     * -1 means no selection, and onViewCreated only wires the list when this is 0 or more.
     */
    public int selectedCode = -1;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Style 0 is the normal DialogFragment style, paired with the full-screen theme.
        setStyle(0, R.style.FullScreenDialogStyle);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Window window;
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        Dialog dialog = getDialog();
        // The dialog or its window may be absent at this point, so each window access is guarded.
        if (!(dialog == null || (window = dialog.getWindow()) == null)) {
            window.addFlags(Integer.MIN_VALUE);
        }
        FragmentActivity activity = getActivity();
        if (activity != null) {
            Dialog dialog2 = getDialog();
            Window window2 = null;
            if (dialog2 != null) {
                window2 = dialog2.getWindow();
            }
            if (window2 != null) {
                window2.setStatusBarColor(ContextCompat.getColor(activity, R.color.black));
            }
        }
        View inflate = layoutInflater.inflate(R.layout.fragment_country_list, (ViewGroup) null, false);
        // i holds the ID being looked up at each step, so the exception below can name the first
        // view that was missing.
        int i = R.id.etSearch;
        EditTextLocalized findChildViewById = (EditTextLocalized) ViewBindings.findChildViewById(inflate, R.id.etSearch);
        if (findChildViewById != null) {
            i = R.id.ivBack;
            TextViewLocalized findChildViewById2 = (TextViewLocalized) ViewBindings.findChildViewById(inflate, R.id.ivBack);
            if (findChildViewById2 != null) {
                i = R.id.llSearch;
                LinearLayout findChildViewById3 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.llSearch);
                if (findChildViewById3 != null) {
                    i = R.id.recycler_view;
                    RecyclerView findChildViewById4 = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.recycler_view);
                    if (findChildViewById4 != null) {
                        // The binding is built only when all four views were found. Later code
                        // reads the search box as firstView, the back control as thirdView and the
                        // list as fourthView.
                        this.binding = new MultiStateBinding((RelativeLayout) inflate, findChildViewById, findChildViewById2, findChildViewById3, findChildViewById4);
                        return this.binding.getRoot();
                    }
                }
            }
        }
        // Reached when any lookup returns null. For example, if the search box is found but ivBack
        // is not, i still holds ivBack and the message names it.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        MultiStateBinding multiStateBinding = this.binding;
        // binding is set in onCreateView, so a null here throws the uninitialized-property
        // exception before any view is touched.
        if (multiStateBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((RecyclerView) multiStateBinding.fourthView).setLayoutManager(new LinearLayoutManager(requireActivity()));
        Bundle arguments = getArguments();
        if (arguments != null) {
            // If SELECTED_COUNTRY_CODE is missing, the value falls back to -1, which skips all the
            // wiring below.
            this.selectedCode = arguments.getInt("SELECTED_COUNTRY_CODE", -1);
            // A missing COUNTRY_LIST leaves countryList null, which also skips the wiring.
            this.countryList = (ArrayList) arguments.getSerializable("COUNTRY_LIST");
            // containsKey is checked first so an absent flag keeps the shared static value instead
            // of resetting it to false.
            if (arguments.containsKey("LIST_FOR_LANGUAGE")) {
                listForLanguage = arguments.getBoolean("LIST_FOR_LANGUAGE", false);
            }
        }
        // Example: code 0 with a list passes this check. Code -1, or a null list, leaves the list
        // without an adapter and the back control without a click listener.
        if (this.selectedCode >= 0 && this.countryList != null) {
            MultiStateBinding multiStateBinding2 = this.binding;
            if (multiStateBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            View anyView = (EditTextLocalized) multiStateBinding2.firstView;
            if (anyView != null) {
                // Focus goes to the search box so typing starts filtering at once.
                anyView.requestFocus();
            }
            MultiStateBinding multiStateBinding3 = this.binding;
            if (multiStateBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            TextView textView = (EditTextLocalized) multiStateBinding3.firstView;
            if (textView != null) {
                // The search box and the back control both get the typeface returned by the font
                // manager for this context.
                FontManager instance = FontManager.getInstance();
                Context context = getContext();
                instance.getClass();
                textView.setTypeface(FontManager.getTypeface(context));
            }
            MultiStateBinding multiStateBinding4 = this.binding;
            if (multiStateBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            TextView textView2 = (TextViewLocalized) multiStateBinding4.thirdView;
            if (textView2 != null) {
                FontManager instance2 = FontManager.getInstance();
                Context context2 = getContext();
                instance2.getClass();
                textView2.setTypeface(FontManager.getTypeface(context2));
            }
            MultiStateBinding multiStateBinding5 = this.binding;
            if (multiStateBinding5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            TextView searchView = (EditTextLocalized) multiStateBinding5.firstView;
            if (searchView != null) {
                // The watcher reads this.adapter, which is only assigned a few steps below; any
                // text change before then finds a null adapter and is ignored.
                searchView.addTextChangedListener(new CountrySearchWatcher(this, 0));
            }
            int i = this.selectedCode;
            FragmentActivity requireActivity = requireActivity();
            Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
            ArrayList arrayList = this.countryList;
            Intrinsics.checkNotNull(arrayList);
            boolean z = listForLanguage;
            // Hands the adapter a holder of this dialog so the adapter can reach back to it.
            CountryPickerRef countryPickerRef = new CountryPickerRef(this);
            // Assigned to the field in the same statement so the search watcher can find it.
            CountryListAdapter countryListAdapter = this.adapter = new CountryListAdapter(i, requireActivity, arrayList, z, countryPickerRef);
            MultiStateBinding multiStateBinding6 = this.binding;
            if (multiStateBinding6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((RecyclerView) multiStateBinding6.fourthView).setAdapter(countryListAdapter);
            MultiStateBinding multiStateBinding7 = this.binding;
            if (multiStateBinding7 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((TextViewLocalized) multiStateBinding7.thirdView).setOnClickListener(new ClickHandler(this, 27));
        }
    }
}
