package app.core;

import app.base.Marker;

/**
 * Marker interface; declares no members of its own.
 */
public interface ExtendedMarker extends Marker {
}
