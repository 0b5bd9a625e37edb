/*
 * A Runnable whose constructor ignores its float argument and whose run does nothing.
 */
package app.media;

public final class EmptyRunnable implements java.lang.Runnable {

	public EmptyRunnable(float value) {
	}

	@Override
    public final void run() {
	}
}
