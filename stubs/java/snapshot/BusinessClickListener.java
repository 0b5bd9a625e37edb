// Stand-in for a Firebase Realtime Database internal (the library is not served): an index, the
// order a query sorts children in.
package snapshot;

import java.util.Comparator;

public interface BusinessClickListener extends Comparator<BusinessViewHolder> {
}
