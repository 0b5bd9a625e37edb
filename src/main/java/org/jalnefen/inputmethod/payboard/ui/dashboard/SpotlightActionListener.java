/*
 * Links DaldeNixFragmentNew's spotlight card and layout switch to background work and saved
 * preferences. Selecting an id starts a main-scope coroutine that adds that spotlight to home.
 * Deselecting one starts a coroutine that marks it as not for me. The boolean result logs which
 * layout was picked, stores it in two paired preference flags and redraws the list.
 */
package org.jalnefen.inputmethod.payboard.ui.dashboard;

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;
import org.jalnefen.inputmethod.payboard.ui.BooleanCallback;
import org.jalnefen.inputmethod.payboard.ui.IdSelectionListener;
import org.jalnefen.inputmethod.payboard.utils.MediaUtils;
import com.elrevik.common.utils.UserPrefs;

/**
 * Handles spotlight card actions and the list or grid view toggle for DaldeNixFragmentNew.
 */
public final class SpotlightActionListener implements IdSelectionListener, BooleanCallback {
    public final DaldeNixFragmentNew fragment;

    public SpotlightActionListener(DaldeNixFragmentNew fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onIdSelected(Long id) {
        // Ignored when the id is null or the fragment has no activity. The id and fragment are
        // captured by the coroutine lambda.
        if (this.fragment.getActivity() != null && id != null) {
            MediaUtils.launchMain((scope, continuation) -> DaldeNixFragmentNewAddSpotlightToHomeKt.addSpotlightToHome(this.fragment, id, continuation));
        }
    }

    @Override
    public void onIdDeselected(Long id) {
        if (this.fragment.getActivity() != null && id != null) {
            MediaUtils.launchMain((scope, continuation) -> DaldeNixFragmentNewNotForMeSpotlightKt.notForMeSpotlight(this.fragment, id, continuation));
        }
    }

    @Override
    public void onResult(boolean result) {
        // True stores a listing default of true and a grid server default of false; false stores
        // the reverse. The two flags always end up opposite, and both paths redraw with
        // showDaldeNixList(true).
        if (result) {
            PayBoardIndicApplication.logFirebaseEvent("grid_view_selected");
            UserPrefs userPrefs = UserPrefs.getInstance();
            PayBoardIndicApplication instance = PayBoardIndicApplication.getInstance();
            userPrefs.getClass();
            UserPrefs.setListingDefaultView(instance, true);
            UserPrefs userPrefs2 = UserPrefs.getInstance();
            PayBoardIndicApplication instance2 = PayBoardIndicApplication.getInstance();
            userPrefs2.getClass();
            UserPrefs.setGridServerDefault(instance2, false);
            this.fragment.showDaldeNixList(true);
            return;
        }
        PayBoardIndicApplication.logFirebaseEvent("list_view_selected");
        UserPrefs userPrefs3 = UserPrefs.getInstance();
        PayBoardIndicApplication instance3 = PayBoardIndicApplication.getInstance();
        userPrefs3.getClass();
        UserPrefs.setListingDefaultView(instance3, false);
        UserPrefs userPrefs4 = UserPrefs.getInstance();
        PayBoardIndicApplication instance4 = PayBoardIndicApplication.getInstance();
        userPrefs4.getClass();
        UserPrefs.setGridServerDefault(instance4, true);
        this.fragment.showDaldeNixList(true);
    }
}
