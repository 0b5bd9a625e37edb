// Stand-in for a Firebase Realtime Database internal (the library is not served): the default
// index, which orders children by key.
package snapshot;

public final class DefaultIndex implements BusinessClickListener {
    public static final DefaultIndex INSTANCE = new DefaultIndex();

    private DefaultIndex() {
    }

    @Override
    public int compare(BusinessViewHolder a, BusinessViewHolder b) {
        return a.name.compareTo(b.name);
    }
}
