// Stand-in for a kotlin-reflect internal (kotlin-reflect is no dependency here): what adds class parts
// (members) to deserialized classes.
package wb;

public interface a_2 {
}
