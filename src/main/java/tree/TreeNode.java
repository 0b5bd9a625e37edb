package tree;

/**
 * A named node of the scope tree; TreeRoot is the root's, named "-Root-". Its callers need only
 * the type: a node is told apart from another by its name (equals, hashCode, toString).
 */
public interface TreeNode {
}
