/*
 * Background service that counts steps and keeps the running total in UserPrefs. onCreate picks
 * the source: the hardware step counter when one exists (except on HTC devices), and otherwise the
 * accelerometer with a gravity-projection detector whose buffers live in StepCounterState. Both
 * paths pass through the same gate. The first seven steps of a burst are held back and credited
 * together on the eighth. After that, each step adds one to the stored total and is sent as a
 * what=3 message through the service's own Messenger, which bound clients also receive through
 * onBind. In the accelerometer path, a TaskRunnable posted 3 s after each step reopens the gate
 * when no further step arrives.
 */
package org.jalnefen.inputmethod.payboard.stepcount.stepCountBaseCode;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.preference.PreferenceManager;

import com.elrevik.common.utils.UserPrefs;

import java.util.ArrayList;

import app.dispatch2.MessageHandler;

public class MessengerService extends Service
        implements StepCallback, SensorEventListener {
    public final ArrayList clients = new ArrayList<>();
    /**
     * onSensorChanged sends to this Messenger too, so what=3 step updates are handled by the
     * MessageHandler created with this service.
     */
    public final Messenger messenger = new Messenger(new MessageHandler(this, 3));
    public MessengerService context;
    /**
     * Bound to the looper of the thread that constructs the service; it runs only the reset task
     * in this class.
     */
    public final Handler handler = new Handler();
    public TaskRunnable resetTask;

    public SensorManager sensorManager;
    public Sensor stepSensor;
    /**
     * True only when the hardware step counter is the registered sensor; onSensorChanged uses it
     * to choose a branch.
     */
    public boolean usingStepCounter = false;
    /**
     * Stays false until a burst passes seven steps; TaskRunnable type 0 sets it false again and
     * zeroes stepsSinceSave.
     */
    public boolean stepsReady = false;
    public int stepsSinceSave;
    /**
     * Mirrors the UserPrefs total, which is re-read before each increment, so UserPrefs remains
     * the value that counts.
     */
    public int stepCount;
    public StepCounterState stepState;
    /**
     * -1 means no step counter reading has arrived yet; the sensor reports a running total, so the
     * first reading only sets a baseline.
     */
    private float lastCounterValue = -1;

    public void onCreate() {
        context = this;
        UserPrefs mInstance = UserPrefs.getInstance();
        // Loads the stored total so stepCount has a value before any sensor event arrives.
        stepCount = mInstance.getStepsIn(this);
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        stepSensor = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER);
        // HTC devices always take the accelerometer path, even when a step counter is present.
        if ("HTC".equalsIgnoreCase(Build.MANUFACTURER)) {
            usingStepCounter = false;
            stepSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            stepState = new StepCounterState();
            stepState.listener = this;
            stepState.prefs = PreferenceManager.getDefaultSharedPreferences(this);
            // Accelerometer samples are requested at the fastest rate; the step counter below uses
            // the UI rate.
            sensorManager.registerListener(this, stepSensor, SensorManager.SENSOR_DELAY_FASTEST);
        } else if (stepSensor != null) {
            usingStepCounter = true;
            stepState = new StepCounterState();
            stepState.listener = this;
            stepState.prefs = PreferenceManager.getDefaultSharedPreferences(this);
            sensorManager.registerListener(this, stepSensor, SensorManager.SENSOR_DELAY_UI);
        } else {
            usingStepCounter = false;
            stepSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            stepState = new StepCounterState();
            stepState.listener = this;
            stepState.prefs = PreferenceManager.getDefaultSharedPreferences(this);
            sensorManager.registerListener(this, stepSensor, SensorManager.SENSOR_DELAY_FASTEST);
        }
    }

    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_REDELIVER_INTENT asks the system to recreate the service after it is killed and
        // deliver the last start intent again; the intent itself is never read.
        return START_REDELIVER_INTENT;
    }

    public IBinder onBind(Intent intent) {
        return messenger.getBinder();
    }

    public void onDestroy() {
        // Removes this listener from every sensor it was registered with.
        sensorManager.unregisterListener(this);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // Each step counter event adds the rise of the sensor's cumulative value in
        // event.values since the previous event; the first event only sets the baseline.
        if (usingStepCounter) {
            if (event.sensor.getType() == Sensor.TYPE_STEP_COUNTER) {
                float total = event.values[0];
                // Example: readings of 1000 and then 1003 give a delta of 3, so the loop runs
                // three times. The first reading gives 0, and a drop in the reading gives a
                // negative delta and no steps.
                int delta = lastCounterValue < 0 ? 0 : (int) (total - lastCounterValue);
                lastCounterValue = total;
                // Each step passes through the gate one at a time; nothing in this branch posts
                // the reset task.
                for (int k = 0; k < delta; k++) {
                stepsSinceSave++;
                // Example: stored total 100. Steps 1 to 7 change nothing. Step 8 writes 107, then
                // the block below reads 107 and stores 108, and step 9 stores 109. The == 8 check
                // makes the credit happen only once per burst.
                if (stepsSinceSave > 7) {
                    stepsReady = true;
                    //WRITING initial 7 steps to preference
                    if (stepsSinceSave == 8 && context != null) {
                        UserPrefs mInstance = UserPrefs.getInstance();
                        mInstance.setStepsIn((7 + mInstance.getStepsIn(context)), context);
                    }
                }
                if (stepsReady) {
                    UserPrefs mInstance = UserPrefs.getInstance();
                    // Re-reads the total so that a value changed elsewhere in UserPrefs is built
                    // on instead of being overwritten.
                    stepCount = mInstance.getStepsIn(context);
                    stepCount = stepCount + 1;
                    if (context != null) {
                        mInstance.setStepsIn(stepCount, context);
                    }
                    try {
                        Message message = new Message();
                        message.what = 3;
                        message.arg1 = stepCount;
                        // Sent to the service's own Messenger, with arg1 carrying the new total.
                        messenger.send(message);
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                }
                }
            }

        } else if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            StepCounterState state = stepState;
            long timestamp = event.timestamp;
            float x_accel = event.values[0];
            float y_accel = event.values[1];
            float z_accel = event.values[2];
            float[] values = new float[]{x_accel, y_accel, z_accel};
            // The pre-increment puts the first sample in slot 1; slots wrap at 90, so once the
            // buffer is full the oldest sample is overwritten.
            int i = ++state.sampleIndex % 90;
            StepCounterState stepCounterState = state;
            stepCounterState.accelX[i] = values[0];
            state.accelY[i] = values[1];
            state.accelZ[i] = values[2];
            float[] weights = new float[3];
            int j;
            // Averages each axis to estimate gravity. Unfilled slots are still 0, and dividing by
            // min(sampleIndex, 90) averages only the samples seen so far: after 3 samples, the sum
            // of those 3 values divided by 3.
            for (i = 0; i < 3; i += 1) {
                switch (i) {
                    default:
                        break;
                    case 0:
                        j = 0;
                        while (j < stepCounterState.accelX.length) {
                            weights[i] += stepCounterState.accelX[j];
                            ++j;
                        }
                        weights[i] = weights[i] / (float) Math.min(stepCounterState.sampleIndex, 90);
                        break;
                    case 1:
                        j = 0;
                        while (j < stepCounterState.accelY.length) {
                            weights[i] += stepCounterState.accelY[j];
                            ++j;
                        }
                        weights[i] = weights[i] / (float) Math.min(stepCounterState.sampleIndex, 90);
                        break;
                    case 2:
                        j = 0;
                        while (j < stepCounterState.accelZ.length) {
                            weights[i] += stepCounterState.accelZ[j];
                            ++j;
                        }
                        weights[i] = weights[i] / (float) Math.min(stepCounterState.sampleIndex, 90);
                        break;
                }
            }
            float d = 0.F;
            for (i = 0; i < 3; i += 1) {
                d += (weights[i] * weights[i]);
            }
            // normXYZ is the estimated magnitude of gravity, and the loop below turns the average
            // into a unit vector; an all-zero average makes it 0 and each component NaN.
            float normXYZ = (float) Math.sqrt(d);
            for (i = 0; i < 3; i += 1) {
                weights[i] = weights[i] / normXYZ;
            }
            d = 0.F;
            for (i = 0; i < 3; i += 1) {
                // weights[i]: unit vector in the direction of gravity
                // values[i]: the acceleration vector at this sample
                // summing the dot products may occasionally
                // "subtract" acceleration from gravity,
                // but most of the time it adds the acceleration in the direction of gravity
                d += weights[i] * values[i];
            }
            // Subtracting the magnitude of gravity leaves the acceleration along gravity beyond
            // it: about 0 for a phone at rest, and positive for a push along gravity.
            d = d - normXYZ;
            StepCounterState state2 = stepState;
            // A second 90-slot ring, indexed the same way as the sample ring, that holds these
            // projected values.
            int bufferIdx = ++state2.filterIndex % 90;
            StepCounterState stepCounterState4 = state2;
            stepCounterState4.magnitudeHistory[bufferIdx] = d;
            float force = 0.F;
            // force sums the last 90 projected values, not just the current one.
            for (i = 0; i < stepCounterState4.magnitudeHistory.length; i += 1) {
                force += stepCounterState4.magnitudeHistory[i];
            }
            // a step is counted when the summed force rises above 10, at least 350 ms after the previous step
            if (force > 10
                    && state2.lastSum <= 10
                    && timestamp - state2.lastStepTime > 350000000L) {

                // Reached only on the event where force crosses above 10 (lastSum was at most 10)
                // and more than 350 ms after the last counted step; timestamps are in nanoseconds,
                // so 350000000 is 350 ms.
                state2.prefs.edit().putBoolean("saveSteps", true).commit();
                MessengerService service = (MessengerService) state2.listener;
                UserPrefs mInstance = UserPrefs.getInstance();
                SharedPreferences.Editor editor = service.getSharedPreferences("pay_board_user_data", Context.MODE_PRIVATE).edit();
                // SAVE_STEPS in "pay_board_user_data" is the flag the reset task reads; setting it
                // false here lets that task close the gate.
                editor.putBoolean("SAVE_STEPS", false);
                editor.apply();
                resetTask = new TaskRunnable(this, 0);
                // Clearing all pending callbacks first means only the latest reset survives, so
                // the gate closes 3 s after the last step of a burst rather than after the first.
                handler.removeCallbacksAndMessages(null);
                handler.postDelayed(resetTask, 3000);


                // Applies the same seven-step gate and total update as the step counter branch.
                stepsSinceSave++;
                if (stepsSinceSave > 7) {
                    stepsReady = true;
                    //WRITING initial 7 steps to preference
                    if (stepsSinceSave == 8 && context != null) {
                        UserPrefs mInstance1 = UserPrefs.getInstance();
                        mInstance1.setStepsIn((7 + mInstance1.getStepsIn(context)), context);
                    }
                }
                if (stepsReady) {
                    UserPrefs mInstance1 = UserPrefs.getInstance();
                    stepCount = mInstance1.getStepsIn(context);
                    stepCount = stepCount + 1;
                    if (context != null) {
                        mInstance1.setStepsIn(stepCount, context);
                    }
                    try {
                        Message message = new Message();
                        message.what = 3;
                        message.arg1 = stepCount;
                        messenger.send(message);
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                }


                // Updated only for counted steps, so the 350 ms gap is always measured from the
                // last counted step.
                state2.lastStepTime = timestamp;
            }
            // Stored on every event so the next event can tell a crossing apart from force that
            // stays above 10.
            state2.lastSum = force;
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {

    }
}
