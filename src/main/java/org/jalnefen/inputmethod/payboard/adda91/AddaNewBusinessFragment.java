/*
 * Shows the new-business form. onCreateView inflates the layout and checks that each required
 * child view exists before returning the root as a ConstraintLayout. The checks run in a fixed
 * order and stop at the first missing id, whose resource name goes into a NullPointerException.
 * onViewCreated only defers to the superclass, so no listeners or data are attached to the form
 * here.
 */
package org.jalnefen.inputmethod.payboard.adda91;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBindings;

import com.money91.R;

@StabilityInferred(parameters = 0)
public final class AddaNewBusinessFragment extends Fragment {

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Inflated with no parent and attachToRoot false; the fragment system adds the returned
        // view to its container itself.
        View view = layoutInflater.inflate(R.layout.fragment_adda_new_business, null, false);
        // The layout must contain every one of these views, otherwise inflation fails.
        int missingId;
        // Ids are checked in alphabetical order of their names, so when several are absent the
        // first alphabetically is reported. For example, if both etCity and txtName are missing,
        // the message names etCity.
        if (ViewBindings.findChildViewById(view, R.id.cardTopBar) == null) {
            missingId = R.id.cardTopBar;
        } else if (ViewBindings.findChildViewById(view, R.id.etCategory) == null) {
            missingId = R.id.etCategory;
        } else if (ViewBindings.findChildViewById(view, R.id.etCity) == null) {
            missingId = R.id.etCity;
        } else if (ViewBindings.findChildViewById(view, R.id.etLocation) == null) {
            missingId = R.id.etLocation;
        } else if (ViewBindings.findChildViewById(view, R.id.etMobileNumber) == null) {
            missingId = R.id.etMobileNumber;
        } else if (ViewBindings.findChildViewById(view, R.id.etName) == null) {
            missingId = R.id.etName;
        } else if (ViewBindings.findChildViewById(view, R.id.etPincode) == null) {
            missingId = R.id.etPincode;
        } else if (ViewBindings.findChildViewById(view, R.id.etState) == null) {
            missingId = R.id.etState;
        } else if (ViewBindings.findChildViewById(view, R.id.ivBack) == null) {
            missingId = R.id.ivBack;
        } else if (ViewBindings.findChildViewById(view, R.id.ivCategory) == null) {
            missingId = R.id.ivCategory;
        } else if (ViewBindings.findChildViewById(view, R.id.ivCity) == null) {
            missingId = R.id.ivCity;
        } else if (ViewBindings.findChildViewById(view, R.id.ivCreateBusiness) == null) {
            missingId = R.id.ivCreateBusiness;
        } else if (ViewBindings.findChildViewById(view, R.id.ivLocation) == null) {
            missingId = R.id.ivLocation;
        } else if (ViewBindings.findChildViewById(view, R.id.ivMobileNumber) == null) {
            missingId = R.id.ivMobileNumber;
        } else if (ViewBindings.findChildViewById(view, R.id.ivName) == null) {
            missingId = R.id.ivName;
        } else if (ViewBindings.findChildViewById(view, R.id.ivState) == null) {
            missingId = R.id.ivState;
        } else if (ViewBindings.findChildViewById(view, R.id.lnrCityPincode) == null) {
            missingId = R.id.lnrCityPincode;
        } else if (ViewBindings.findChildViewById(view, R.id.rlCategory) == null) {
            missingId = R.id.rlCategory;
        } else if (ViewBindings.findChildViewById(view, R.id.rlCity) == null) {
            missingId = R.id.rlCity;
        } else if (ViewBindings.findChildViewById(view, R.id.rlLocation) == null) {
            missingId = R.id.rlLocation;
        } else if (ViewBindings.findChildViewById(view, R.id.rlMobileNumber) == null) {
            missingId = R.id.rlMobileNumber;
        } else if (ViewBindings.findChildViewById(view, R.id.rlName) == null) {
            missingId = R.id.rlName;
        } else if (ViewBindings.findChildViewById(view, R.id.rlPincode) == null) {
            missingId = R.id.rlPincode;
        } else if (ViewBindings.findChildViewById(view, R.id.rlState) == null) {
            missingId = R.id.rlState;
        } else if (ViewBindings.findChildViewById(view, R.id.txtCategory) == null) {
            missingId = R.id.txtCategory;
        } else if (ViewBindings.findChildViewById(view, R.id.txtCity) == null) {
            missingId = R.id.txtCity;
        } else if (ViewBindings.findChildViewById(view, R.id.txtInfo) == null) {
            missingId = R.id.txtInfo;
        } else if (ViewBindings.findChildViewById(view, R.id.txtLocation) == null) {
            missingId = R.id.txtLocation;
        } else if (ViewBindings.findChildViewById(view, R.id.txtMobileNumber) == null) {
            missingId = R.id.txtMobileNumber;
        } else if (ViewBindings.findChildViewById(view, R.id.txtName) == null) {
            missingId = R.id.txtName;
        } else if (ViewBindings.findChildViewById(view, R.id.txtPincode) == null) {
            missingId = R.id.txtPincode;
        } else if (ViewBindings.findChildViewById(view, R.id.txtState) == null) {
            missingId = R.id.txtState;
        } else {
            // The cast requires the layout's root element to be a ConstraintLayout; any other root
            // throws ClassCastException here.
            return (ConstraintLayout) view;
        }
        // getResourceName returns the package:type/entry form, which makes the message point at
        // the exact id.
        String resourceName = view.getResources().getResourceName(missingId);
        // Thrown out of onCreateView, so the fragment gets no view at all when any checked child
        // is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onViewCreated(View view, Bundle bundle) {
        // Only the superclass runs; the form's views get no handlers or values at this point.
        super.onViewCreated(view, bundle);
    }
}
