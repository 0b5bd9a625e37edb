// Stand-in for a kotlin-reflect internal under an obfuscated name (kotlin-reflect is no dependency here):
// an interface whose members nothing calls (app.checks.CompositeHelper implements it).
package kotlin.reflect.jvm.internal.impl.serialization.deserialization;

public interface k {
}
