/*
 * Single-method callback that receives a string, named uri, on success.
 */
package app.callback2;

public interface SuccessCallback {

    void onSuccess(String uri);
}
