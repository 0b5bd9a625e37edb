/*
 * Runs on a Runnable's thread and hands its stored exception to a ResultCallback.
 */
package app.session;

public final class CallbackTask implements Runnable {
   public final int kind;
   public final ResultCallback callback;
   public final Exception error;

   @Override
   public final void run() {
      int kind = this.kind;
      Exception error = this.error;
      ResultCallback callback = this.callback;
      // Case 0 and every other kind make the same onError call.
      switch(kind) {
         case 0:
            callback.onError(error);
            break;
         default:
            callback.onError(error);
      }

   }

   public CallbackTask(ResultCallback callback, Exception error, int kind) {
      super();
      this.kind = kind;
      this.callback = callback;
      this.error = error;
   }
}
