// Stand-in for a kotlin-reflect internal (kotlin-reflect is no dependency here): the metadata's table
// of qualified names; each entry names its short name (an index into the string table), its parent
// entry (-1 for none) and its kind.
package kotlin.reflect.jvm.internal.impl.metadata;

import java.util.ArrayList;
import java.util.List;

public final class ProtoBuf$QualifiedNameTable {
    private final List<QualifiedName> names;

    public ProtoBuf$QualifiedNameTable(List<QualifiedName> names) {
        this.names = new ArrayList<>(names);
    }

    public QualifiedName getQualifiedName(int index) {
        return names.get(index);
    }

    public static final class QualifiedName {
        private final int parentQualifiedName;
        private final int shortName;
        private final Kind kind;

        public QualifiedName(int parentQualifiedName, int shortName, Kind kind) {
            this.parentQualifiedName = parentQualifiedName;
            this.shortName = shortName;
            this.kind = kind;
        }

        public int getParentQualifiedName() {
            return parentQualifiedName;
        }

        public int getShortName() {
            return shortName;
        }

        public Kind getKind() {
            return kind;
        }

        public enum Kind {
            CLASS, PACKAGE, LOCAL
        }
    }
}
