// Stand-in for a kotlin-reflect internal under an obfuscated name (kotlin-reflect is no dependency here):
// an interface the first commit names whose members nothing calls (app.checks.CompositeHelper implements it).
package kotlin.reflect.jvm.internal.impl.load.kotlin;

public interface a0_2 {
}
