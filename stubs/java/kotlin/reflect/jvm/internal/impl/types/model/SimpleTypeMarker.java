// Stand-in for a kotlin-reflect internal (kotlin-reflect is no dependency here; the app names it pc.c_2):
// the marker of a simple (not flexible) Kotlin type.
package kotlin.reflect.jvm.internal.impl.types.model;

public interface SimpleTypeMarker extends KotlinTypeMarker {
}
