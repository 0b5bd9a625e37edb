// Stand-in for a Firebase Realtime Database internal (the library is not served): a sorted set of
// named nodes, whose map tells the entry before a given one.
package collection;

import java.util.Comparator;
import java.util.TreeSet;

import snapshot.BusinessViewHolder;

public class SortedNodeSet {
    public final Entries map;

    public SortedNodeSet(Comparator<BusinessViewHolder> order) {
        this.map = new Entries(order);
    }

    public static final class Entries extends TreeSet<BusinessViewHolder> {
        Entries(Comparator<BusinessViewHolder> order) {
            super(order);
        }

        /** The entry just before the given one, or null. */
        public BusinessViewHolder getPredecessorEntry(BusinessViewHolder entry) {
            return lower(entry);
        }
    }
}
