/*
 * Orders Comparable values by their natural order through one shared instance. Its reversed()
 * hands back the shared descending counterpart instead of building a wrapper.
 */
package app.util.order;


import kotlin.jvm.internal.Intrinsics;
import java.util.Comparator;

public final class AscendingComparator implements Comparator {
    public static final AscendingComparator ASCENDING;

    static {
        ASCENDING = new AscendingComparator();
    }

    @Override
    public final int compare(final Object first, final Object second) {
        Comparable left = (Comparable)first;
        Comparable right = (Comparable)second;
        // Null arguments are rejected by the Kotlin intrinsic before compareTo runs. Arguments
        // that are not Comparable fail earlier, at the casts.
        Intrinsics.checkNotNullParameter(left, "a");
        Intrinsics.checkNotNullParameter(right, "b");
        return left.compareTo(right);
    }

    @Override
    public final Comparator reversed() {
        return DescendingComparator.DESCENDING;
    }
}
