// Stand-in for an AspectJ runtime internal (aspectjrt's method signature under an invented name):
// the method whose execution a join point stands for.
package execution;

public interface ExecutionSignature extends ExecutionTarget {
}
