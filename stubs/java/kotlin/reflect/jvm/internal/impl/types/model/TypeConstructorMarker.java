// Stand-in for a kotlin-reflect internal (kotlin-reflect is no dependency here; the app names it pc.e):
// the marker of a type constructor.
package kotlin.reflect.jvm.internal.impl.types.model;

public interface TypeConstructorMarker {
}
