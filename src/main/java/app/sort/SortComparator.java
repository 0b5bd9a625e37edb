/*
 * Abstract raw Comparator with no members of its own; subclasses supply compare.
 */
package app.sort;

import java.util.Comparator;

public abstract class SortComparator implements Comparator {
}
