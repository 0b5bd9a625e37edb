// Stand-in for a kotlin-reflect internal (kotlin-reflect is no dependency here; the app names it pc.a_2):
// the marker of a flexible Kotlin type (a range between a lower and an upper bound).
package kotlin.reflect.jvm.internal.impl.types.model;

public interface FlexibleTypeMarker extends KotlinTypeMarker {
}
