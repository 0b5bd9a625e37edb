package callback;

import app.callback.BooleanCallback;

/**
 * Told when a screen's loading state changes: true while loading, false when done. It is the
 * single-boolean callback of the feed adapters ({@link BooleanCallback}) under the name the feed
 * screens import.
 */
public interface ProgressCallback extends BooleanCallback {
}
