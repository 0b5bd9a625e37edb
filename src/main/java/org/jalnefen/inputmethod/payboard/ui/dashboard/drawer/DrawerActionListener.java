package org.jalnefen.inputmethod.payboard.ui.dashboard.drawer;

import com.elrevik.common.models.app_home.HomeDataActionType;

/**
 * Receives drawer actions forwarded by the adapter; the adapter holds it in a field that may be
 * null, so callers check it first.
 */
public interface DrawerActionListener {
    void onAction(HomeDataActionType homeDataActionType);

    /** The scan button of the drawer header (row position). */
    void onActionScanQrCode(int position);

    /** The avatar of the drawer header. */
    void onActionEditProfile(int position);

    /** The terms link of the version row. */
    void onActionTerms(int position);

    /** The privacy-policy link of the version row. */
    void onActionPrivacyPolicy(int position);
}
