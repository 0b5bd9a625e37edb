// Stand-in for a Firebase database internal (firebase-database is not served): a reference to a
// place in the data tree, named by the last key of its path.
package reference;

public class DataReference {
    private final String path;

    public DataReference(String path) {
        this.path = path;
    }

    public String getKey() {
        int slash = path.lastIndexOf('/');
        return path.isEmpty() || path.equals("/") ? null : path.substring(slash + 1);
    }
}
