/*
 * Abstract base whose only state is a public, mutable int priority.
 */
package app.threading;

public abstract class TaskBase {
    public int priority;
}
