// Stand-in for a kotlin-reflect internal (kotlin-reflect is no dependency here): the filter of a platform's
// dependent declarations.
package wb;

public interface c_2 {
}
