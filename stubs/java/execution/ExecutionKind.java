// Stand-in for an AspectJ runtime internal (aspectjrt keeps its text styles package-private): the
// style a join point is printed in; only the default one is used.
package execution;

public final class ExecutionKind {
    public static final ExecutionKind DEFAULT = new ExecutionKind();

    private ExecutionKind() {
    }
}
