// Stand-in for a Firebase Realtime Database internal (the library is not served): a listen's
// companion, told when the listen completes.
package core;

public interface ListenContainer {
}
