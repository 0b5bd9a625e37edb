// Stand-in for a Firebase Auth interop type (Firebase Auth is not served): what hands out the
// signed-in user's token.
package login;

public interface AuthProvider {
}
