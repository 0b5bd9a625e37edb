// Stand-in for a library internal under an invented name: told the answer to a request, or why
// it failed.
package core;

public interface RequestCallback {

    void onResult(Object result, Exception error);
}
