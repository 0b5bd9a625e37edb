// Stand-in for a Firebase database internal (firebase-database is not served): a node of the data
// tree with its value.
package snapshot;

public class IndexedNode {
    public final Node node;

    public IndexedNode(Object value) {
        node = new Node(value);
    }

    public static final class Node {
        private final Object value;

        Node(Object value) {
            this.value = value;
        }

        public Object getValue() {
            return value;
        }

        public Object exportValue(boolean withPriority) {
            return value;
        }
    }
}
