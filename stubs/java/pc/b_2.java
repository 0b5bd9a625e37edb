// Stand-in for a kotlin-reflect internal under an obfuscated name (kotlin-reflect is no dependency here):
// the marker of any Kotlin type in the type-system context (app.checks.CompositeHelper).
package pc;

public interface b_2 {
}
