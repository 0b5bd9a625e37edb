/*
 * An empty abstract class in the home package, declaring no fields or methods.
 */
package app.home;

public abstract class AppHomeViewTypeMap {
}
