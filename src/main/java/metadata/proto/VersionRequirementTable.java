/*
 * Wraps a list of values, keeping the given reference. EMPTY is one shared instance over an empty
 * list.
 */
package metadata.proto;

import java.util.List;

import kotlin.collections.EmptyList;

public final class VersionRequirementTable {
    public static final VersionRequirementTable EMPTY = new VersionRequirementTable(EmptyList.INSTANCE);
    public final List values;

    public VersionRequirementTable(List values) {
        this.values = values;
    }
}
