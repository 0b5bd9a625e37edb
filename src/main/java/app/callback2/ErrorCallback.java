/*
 * Failure callback from callback.FailureCallback that also receives an error message string.
 */
package app.callback2;

public interface ErrorCallback extends callback.FailureCallback {

   void onError(String error);
}
