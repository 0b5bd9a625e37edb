/*
 * Resolves names stored as indexes into two protobuf tables: a string table, and a qualified-name
 * table whose entries point to a short name, a kind and a parent entry. getNameParts climbs from
 * an entry to its root and sorts the short names into package and class parts. getQualifiedName
 * and isLocal are both built on that walk, while getString reads the string table directly.
 */
package metadata.proto;

import java.util.LinkedList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Triple;
import kotlin.collections.CollectionsKt;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf$QualifiedNameTable;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf$StringTable;

public final class ProtoNameResolver implements NameResolver {
    public final ProtoBuf$StringTable strings;
    public final ProtoBuf$QualifiedNameTable qualifiedNames;

    @Override
    public final String getQualifiedName(int index) {
        Triple namePartExtractor =
                this.getNameParts(index);
        List packageParts = (List) namePartExtractor.getFirst();
        // Package [kotlin, collections] with classes [Map, Entry] yields
        // "kotlin/collections/Map.Entry". With no package parts, only "Map.Entry" is returned.
        String className = CollectionsKt.joinToString(
                (Iterable) ((List) namePartExtractor.getSecond()), ".", "",
                "", -1, "...", null);
        if (!packageParts.isEmpty()) {
            String packageName = CollectionsKt.joinToString((Iterable) packageParts, "/", "",
                    "", -1, "...", null);
            className = packageName + "/" + className;
        }
        return className;
    }

    public final Triple getNameParts(int index) {
        LinkedList packageParts = new LinkedList();
        LinkedList classParts = new LinkedList();
        boolean local = false;
        int nameIndex = index;
        // A parent index of -1 marks the root and ends the walk.
        while (nameIndex != -1) {
            ProtoBuf$QualifiedNameTable.QualifiedName proto =
                    this.qualifiedNames.getQualifiedName(nameIndex);
            Intrinsics.checkExpressionValueIsNotNull(proto, "proto");
            int stringIndex = proto.getShortName();
            String shortName = this.strings.getString(stringIndex);
            ProtoBuf$QualifiedNameTable.QualifiedName.Kind kind = proto.getKind();
            if (kind == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            switch (kind) {
                case CLASS:
                    // Entries are met leaf first, so addFirst leaves both lists in root-to-leaf
                    // order.
                    classParts.addFirst(shortName);
                    break;
                case PACKAGE:
                    packageParts.addFirst(shortName);
                    break;
                case LOCAL:
                    local = true;
                    classParts.addFirst(shortName);
                    break;
                // Other kinds add nothing, but their parent is still followed.
                default:
                    break;
            }
            nameIndex = proto.getParentQualifiedName();
        }
        return new Triple(packageParts, classParts, local);
    }

    public ProtoNameResolver(ProtoBuf$StringTable strings, ProtoBuf$QualifiedNameTable qualifiedNames) {
        this.strings = strings;
        this.qualifiedNames = qualifiedNames;
    }

    @Override
    public final boolean isLocal(int index) {
        // True when any entry on the chain is LOCAL.
        return (Boolean) this.getNameParts(index).getThird();
    }

    @Override
    public final String getString(int index) {
        String shortName = this.strings.getString(index);
        // A null entry in the table throws here instead of being returned.
        Intrinsics.checkExpressionValueIsNotNull(shortName, "strings.getString(index)");
        return shortName;
    }
}
