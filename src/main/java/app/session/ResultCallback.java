/*
 * A callback that takes either an Exception or an arbitrary result Object.
 */
package app.session;

public interface ResultCallback {
   void onError(Exception error);

   void onSuccess(Object result);
}
