/*
 * Orders Comparable values from largest to smallest through one shared instance. Its reversed()
 * returns the shared ascending counterpart.
 */
package app.util.order;


import kotlin.jvm.internal.Intrinsics;
import java.util.Comparator;

public final class DescendingComparator implements Comparator {
    public static final DescendingComparator DESCENDING;

    static {
        DESCENDING = new DescendingComparator();
    }

    @Override
    public final int compare(final Object first, final Object second) {
        Comparable left = (Comparable)first;
        Comparable right = (Comparable)second;
        Intrinsics.checkNotNullParameter(left, "a");
        Intrinsics.checkNotNullParameter(right, "b");
        // The arguments are swapped, so for 1 and 2 this computes 2.compareTo(1). That is
        // positive, which places 2 first.
        return right.compareTo(left);
    }

    @Override
    public final Comparator reversed() {
        return AscendingComparator.ASCENDING;
    }
}
