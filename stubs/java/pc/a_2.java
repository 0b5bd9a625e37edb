// Stand-in for a kotlin-reflect internal under an obfuscated name (kotlin-reflect is no dependency here):
// the marker of a flexible Kotlin type (a range between a lower and an upper bound).
package pc;

public interface a_2 extends b_2 {
}
