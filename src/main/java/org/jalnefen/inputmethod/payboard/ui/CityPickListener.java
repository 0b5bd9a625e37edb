/*
 * Handles a tap on a city list row for one of two fragments, chosen by $r8$classId: 0 serves an
 * EditProfileFragment, and any other value serves a CreateCommunityFragment. In each branch the
 * tapped position indexes that fragment's city list, and the picked CityModel is stored on the
 * fragment. The city's name is then written into a text view and the fragment's open dialog is
 * dismissed. A tap whose position lies outside the list leaves the fragment unchanged.
 */
package org.jalnefen.inputmethod.payboard.ui;


import kotlin.jvm.internal.Intrinsics;
import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;

import androidx.fragment.app.Fragment;

import com.elrevik.common.models.CityModel;

import app.ui.binding.PanelLayoutBinding;

import java.util.ArrayList;

import org.jalnefen.inputmethod.payboard.ui.dashboard.CreateCommunityFragment;

public final class CityPickListener implements AdapterView.OnItemClickListener {
    public final int $r8$classId;
    public final Fragment f$0;

    @Override // android.widget.AdapterView.OnItemClickListener
    public final void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        switch (this.$r8$classId) {
            case 0:
                EditProfileFragment this$0 = (EditProfileFragment) this.f$0;
                ArrayList cityList = this$0.cityList;
                // Guards against a stale position. For example, position 5 on a list of 3 cities
                // returns without any change.
                if (cityList.size() > i) {
                    CityModel cityModel = this$0.city = (CityModel) cityList.get(i);
                    this$0.tvCity.setText(cityModel.getName());
                    this$0.currentDialog.dismiss();
                    return;
                }
                return;
            default:
                CreateCommunityFragment this$02 = (CreateCommunityFragment) this.f$0;
                int none = CreateCommunityFragment.NONE;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                ArrayList adapterItems = this$02.adapterItems;
                if (adapterItems.size() > i) {
                    CityModel city = (CityModel) adapterItems.get(i);
                    this$02.city = city;
                    PanelLayoutBinding panelLayoutBinding = this$02.binding;
                    // The binding must be set before a tap arrives. A null binding skips the
                    // update and reaches the uninitialized-property exception below.
                    if (panelLayoutBinding != null) {
                        panelLayoutBinding.labelText.setText(city != null ? city.getName() : null);
                        // A null dialog only skips the dismissal, because the city and the label
                        // have already been updated.
                        Dialog dialog = this$02.dialog;
                        if (dialog != null) {
                            dialog.dismiss();
                            return;
                        }
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                return;
        }
    }

    /**
     * The int picks the branch in onItemClick. The fragment must be an EditProfileFragment when
     * the int is 0 and a CreateCommunityFragment otherwise, or the cast throws ClassCastException.
     */
    public CityPickListener(Fragment fragment, int i) {
        this.$r8$classId = i;
        this.f$0 = fragment;
    }
}
