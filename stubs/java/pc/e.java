// Stand-in for a kotlin-reflect internal under an obfuscated name (kotlin-reflect is no dependency here):
// the marker of a type constructor.
package pc;

public interface e {
}
