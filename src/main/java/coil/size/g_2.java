/*
 * Size source: a takes a coroutine continuation and returns the size.
 */
package coil.size;

public interface g_2 {
    Object a(kotlin.coroutines.Continuation continuation);
}
