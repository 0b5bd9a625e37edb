package org.jalnefen.inputmethod.payboard.ui;

/**
 * The keyboard's settings-panel tile of the screen ads opens this screen (DashboardFavAppGenericAdapter),
 * with the tile's name as TOOLBAR_TITLE and its icon as MINI_APP_ICON_URL; it shows the
 * two as the chat ad board's screen does.
 */
public class EnableScreenAdsActivity extends EnableChatAdBoard {
}
