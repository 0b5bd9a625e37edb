package org.jalnefen.inputmethod.payboard.ui.one_app;

import org.jalnefen.inputmethod.payboard.ui.dashboard.DashBoardActivity;

/**
 * The app's own home page (the favourite tile of "https://www.homepage.example/" in the keyboard's
 * settings panel opens it): it is the app's dashboard.
 */
public class OneAppDashBoardActivity extends DashBoardActivity {
}
