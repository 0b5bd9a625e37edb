// Stand-in for a kotlin-reflect internal under an obfuscated name (kotlin-reflect is no dependency here):
// the marker of a simple (not flexible) Kotlin type.
package pc;

public interface c_2 extends b_2 {
}
