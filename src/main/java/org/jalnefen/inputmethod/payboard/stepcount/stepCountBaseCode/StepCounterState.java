/*
 * Mutable detector state: two 90-slot rings (raw axis samples and projected force), their
 * pre-incremented write counters, and the last step's time and summed force.
 */
package org.jalnefen.inputmethod.payboard.stepcount.stepCountBaseCode;

import android.content.SharedPreferences;

public final class StepCounterState {
	public int sampleIndex = 0;
	public final float[] accelX = new float[90];
	public final float[] accelY = new float[90];
	public final float[] accelZ = new float[90];
	public int filterIndex = 0;
	public final float[] magnitudeHistory = new float[90];
	public long lastStepTime = 0L;
	public float lastSum = 0.0F;
	public StepCallback listener;
	public SharedPreferences prefs;
}
