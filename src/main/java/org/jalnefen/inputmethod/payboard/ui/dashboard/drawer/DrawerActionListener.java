package org.jalnefen.inputmethod.payboard.ui.dashboard.drawer;

import com.elrevik.common.models.app_home.HomeDataActionType;

/**
 * Receives drawer actions forwarded by the adapter; the adapter holds it in a field that may be
 * null, so callers check it first.
 */
public interface DrawerActionListener {
    void onAction(HomeDataActionType homeDataActionType);
}
