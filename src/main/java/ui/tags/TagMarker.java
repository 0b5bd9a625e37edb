/*
 * Marker interface with no members; implementing it adds no behaviour.
 */
package ui.tags;

public interface TagMarker {
}
