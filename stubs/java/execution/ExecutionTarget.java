// Stand-in for an AspectJ runtime internal (aspectjrt keeps its signature text package-private):
// what a join point runs, as text.
package execution;

public interface ExecutionTarget {

    String describe();
}
