package tree;

import kotlin.jvm.internal.Intrinsics;

/**
 * {@link TreeNode TreeNode} implementation for the root of a tree hierarchy.
 *
 * @see TreeNode
 */
public final class TreeRoot implements TreeNode {

    public final String name;

    public TreeRoot() {
        // The name is fixed, so every TreeRoot is equal to every other and they all share one hash
        // code.
        this.name = "-Root-";
    }

    /*- Implement Object interface -*/

    @Override
    public String toString() {
        return this.name;
    }


    @Override
    public int hashCode() {
        // The null branch keeps hashCode consistent with the null-tolerant comparison in equals.
        return name != null ? name.hashCode() : 0;
    }

    @Override
    public boolean equals(Object o) {
        return this == o ||
                o instanceof TreeRoot &&
                        Intrinsics.areEqual(name, ((TreeRoot) o).name);
    }


}
