package app.base;

/**
 * The marker type that app.core.ExtendedMarker extends; like it, it declares no members.
 */
public interface Marker {
}
