/*
 * Callback that receives one boolean result through onResult.
 */
package app.callback;

public interface BooleanCallback {
    void onResult(boolean value);
}
