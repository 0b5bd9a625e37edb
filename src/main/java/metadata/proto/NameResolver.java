/*
 * Maps table indexes to plain strings, to qualified names and to whether a name is local.
 */
package metadata.proto;

public interface NameResolver {
    boolean isLocal(int index);

    String getQualifiedName(int index);

    String getString(int index);
}
