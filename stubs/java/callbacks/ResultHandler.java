// Stand-in for a sign-in SDK's callback under an invented name (not served): told the answer of a
// request, or why it failed.
package callbacks;

public interface ResultHandler {

    void onSuccess(Object result);

    void f(Exception e);
}
