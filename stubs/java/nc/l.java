// Stand-in for a kotlin-reflect internal (kotlin-reflect is no dependency here): the storage manager
// that deserialization keeps its lazily computed values in.
package nc;

public interface l {
}
