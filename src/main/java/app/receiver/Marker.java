/*
 * Empty interface with no members; it only marks implementing types.
 */
package app.receiver;

public interface Marker {}
