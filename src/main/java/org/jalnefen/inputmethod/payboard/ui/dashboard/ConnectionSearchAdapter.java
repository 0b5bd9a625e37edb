package org.jalnefen.inputmethod.payboard.ui.dashboard;

/**
 * The connection search's flags that its lists load again: set once a new community exists
 * (CreateCommunityFlowCollector).
 */
public final class ConnectionSearchAdapter {
    public static boolean needsRefresh;
    public static boolean needsReload;
}
