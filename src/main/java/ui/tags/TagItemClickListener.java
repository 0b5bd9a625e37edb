package ui.tags;

/**
 * Marks the tag screen that the tag list adapter and category screens are handed; like TagMarker,
 * it has no members because nothing is called through it.
 */
public interface TagItemClickListener {
}
