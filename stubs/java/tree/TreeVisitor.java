// Stand-in for a Firebase database internal (firebase-database is not served): a fold over the
// values of a tree, path by path.
package tree;

import database.Path;

public interface TreeVisitor<T, R> {
    R onNodeValue(Path path, T value, R accum);
}
