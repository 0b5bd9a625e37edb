// Stand-in for a library internal under an invented name: told that something completed, with its
// value.
package core;

public interface Completion {

    void complete(Object value);
}
