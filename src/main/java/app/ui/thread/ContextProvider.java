/*
 * Empty interface declaring no methods; implementing types are only marked by it.
 */
package app.ui.thread;

public interface ContextProvider {}
