package org.jalnefen.inputmethod.payboard.ui.referral_poster;

/** Lets the poster list ask its screen for the storage permissions that saving a poster needs. */
public interface AskPermissionListener {
    void askPermession();
}
