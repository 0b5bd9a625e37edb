/*
 * Static lookup from qualified-name kind ordinals to small numbers, filled once when the class
 * loads.
 */
package metadata.proto;

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf$QualifiedNameTable;

public abstract class QualifiedNameKindMap {
    // Maps each QualifiedName.Kind ordinal to its switch case number.
    public static final int[] KIND_SWITCH_MAP = new int[ProtoBuf$QualifiedNameTable.QualifiedName.Kind.values().length];

    static {
        // CLASS, PACKAGE and LOCAL get 1 to 3, and any other kind stays 0.
        KIND_SWITCH_MAP[ProtoBuf$QualifiedNameTable.QualifiedName.Kind.CLASS.ordinal()] = 1;
        KIND_SWITCH_MAP[ProtoBuf$QualifiedNameTable.QualifiedName.Kind.PACKAGE.ordinal()] = 2;
        KIND_SWITCH_MAP[ProtoBuf$QualifiedNameTable.QualifiedName.Kind.LOCAL.ordinal()] = 3;
    }
}
