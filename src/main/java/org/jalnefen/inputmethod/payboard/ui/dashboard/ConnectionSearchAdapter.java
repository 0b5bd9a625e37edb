package org.jalnefen.inputmethod.payboard.ui.dashboard;

/**
 * The connection search's flags that its lists load again: set once a new community exists
 * (CreateCommunityFlowCollector). No file of the first commit holds this class; written from that
 * caller, with only the members it uses.
 */
public final class ConnectionSearchAdapter {
    public static boolean needsRefresh;
    public static boolean needsReload;
}
