// Stand-in for a kotlin-reflect internal (kotlin-reflect is no dependency here; the app names it pc.b_2):
// the marker of any Kotlin type in the type-system context (app.checks.CompositeHelper).
package kotlin.reflect.jvm.internal.impl.types.model;

public interface KotlinTypeMarker {
}
